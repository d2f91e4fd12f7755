/*
 * Same behaviour as MaybeLaterFocusListener, with the same parameters passed straight through.
 */
package player.tv.main.premium;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Marks the focused one of the popup's three buttons.
 */
public class RestoreFocusListener extends MaybeLaterFocusListener {
    public RestoreFocusListener(RelativeLayout upgradeButton, RelativeLayout maybeLaterButton,
                                RelativeLayout restoreButton, PremiumHelper premiumHelper, TextView upgradeText,
                                TextView maybeLaterText, TextView restoreText) {
        // Every button's listener gets the same three buttons, so any focus change repaints all
        // three.
        super(upgradeButton, maybeLaterButton, restoreButton, premiumHelper, upgradeText, maybeLaterText, restoreText);
    }
}
