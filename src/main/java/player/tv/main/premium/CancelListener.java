/*
 * Stateless, so the one shared INSTANCE serves every dialog; cancelling only writes a debug log
 * line tagged PremiumPopup.
 */
package player.tv.main.premium;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Back closes the premium popup by itself; this only logs it.
 */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.d("PremiumPopup", "cancelled");
    }
}
