/*
 * Same behaviour as UpgradeFocusListener; only the parameter order differs.
 */
package player.tv.main.premium;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Marks the focused one of the popup's three buttons.
 */
public class MaybeLaterFocusListener extends UpgradeFocusListener {
    public MaybeLaterFocusListener(RelativeLayout upgradeButton, RelativeLayout maybeLaterButton,
                                   RelativeLayout restoreButton, PremiumHelper premiumHelper, TextView upgradeText,
                                   TextView maybeLaterText, TextView restoreText) {
        // Reorders the arguments into the parent's order so the arrays still pair each button with
        // its own text.
        super(premiumHelper, upgradeText, upgradeButton, maybeLaterButton, restoreButton, maybeLaterText, restoreText);
    }
}
