/*
 * Focus listener used in the same form by all three popup buttons; on gaining focus it has
 * PremiumHelper repaint each button and its text.
 */
package player.tv.main.premium;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Marks the focused one of the popup's three buttons.
 */
public class UpgradeFocusListener implements View.OnFocusChangeListener {
    private final PremiumHelper premiumHelper;
    private final View[] buttons;
    private final TextView[] texts;

    public UpgradeFocusListener(PremiumHelper premiumHelper, TextView upgradeText, RelativeLayout upgradeButton,
                                RelativeLayout maybeLaterButton, RelativeLayout restoreButton,
                                TextView maybeLaterText, TextView restoreText) {
        this.premiumHelper = premiumHelper;
        // Both arrays use the fixed order upgrade, maybe later, restore, so index i pairs a button
        // with its text.
        this.buttons = new View[]{upgradeButton, maybeLaterButton, restoreButton};
        this.texts = new TextView[]{upgradeText, maybeLaterText, restoreText};
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus is ignored; the newly focused button repaints all three.
        if (hasFocus) {
            premiumHelper.highlightButton(view, buttons, texts);
        }
    }
}
