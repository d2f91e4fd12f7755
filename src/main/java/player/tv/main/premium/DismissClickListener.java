/*
 * Click listener that dismisses the dialog it was given, whichever view was clicked; nothing else
 * happens.
 */
package player.tv.main.premium;

import android.app.Dialog;
import android.view.View;

/**
 * Maybe later: closes the premium popup.
 */
public class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
