/*
 * Tests the premium popup that MainActivity may show at start, and the offer screen. Whether the
 * popup shows depends on premPopUpTrackCount, a string counter that each non-premium start raises,
 * and on the subscription flags. BillingStore.setPaid decides whether an upgrade succeeds, and
 * unpaid resets it after every test so a paid state never carries into the next one.
 */
package com.rentavik.videoplayertv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.ListRow;

import com.rentavik.videoplayertv.Onboarding.OnBoardingMainActivity;
import com.rstream.piano.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.BillingStore;

public class PremiumTest extends Screens {

    @After
    public void unpaid() {
        BillingStore.setPaid(false);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void popupShowsOnTheThirdStartWithTheStorePrices() throws Exception {
        // The first two starts raise the count to 1 and 2 without a popup; the third start reaches
        // 3 and shows it.
        start();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        start();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The prices shown come from BillingStore, with the old prices struck through beside them.
        assertEquals("$2.99", text(popup, R.id.tvPriceSixthMonth));
        assertEquals("$4.99", text(popup, R.id.tvLifeTime));
        assertEquals("$10", text(popup, R.id.tvLifetimeOldPrice));
        assertEquals("$5", text(popup, R.id.tvSixMonthOldPrice));
        TextView oldPrice = popup.findViewById(R.id.tvSixMonthOldPrice);
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("3", preferences.getString("premPopUpTrackCount", ""));

        // After the popup is dismissed, a fourth start shows no new popup, so the latest dialog is
        // still the dismissed one.
        popup.dismiss();
        start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void premiumUserIsNeitherCountedNorShownThePopup() {
        // A six-month subscriber at count 2 is neither counted nor shown the popup: the count
        // stays 2 and no dialog appears.
        preferences.edit().putString("premPopUpTrackCount", "2").putBoolean("sixMonthSubscribed", true).apply();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("2", preferences.getString("premPopUpTrackCount", ""));
    }

    @Test
    public void focusSelectsThePlanAndUpgradeBuysItOnlyWhenPaid() throws Exception {
        // Count 2 makes this start the third, so the popup shows at once.
        preferences.edit().putString("premPopUpTrackCount", "2").apply();
        MainActivity activity = start();
        Dialog popup = ShadowDialog.getLatestDialog();
        View lifetimePlan = popup.findViewById(R.id.clickPlanLifeTime);
        // Focus, not a click, selects a plan, and the purchase text follows whichever plan is
        // focused.
        lifetimePlan.getOnFocusChangeListener().onFocusChange(lifetimePlan, true);
        assertTrue(text(popup, R.id.tvPurchaseInfo).contains("$4.99 once"));
        View sixMonthPlan = popup.findViewById(R.id.clickPlanSixMonth);
        sixMonthPlan.getOnFocusChangeListener().onFocusChange(sixMonthPlan, true);
        assertTrue(text(popup, R.id.tvPurchaseInfo).contains("$2.99 every six months"));
        View upgrade = popup.findViewById(R.id.buttonUpgradeNow);
        // Focusing Upgrade switches its label to the focused colour and leaves Maybe Later in the
        // plain colour.
        upgrade.getOnFocusChangeListener().onFocusChange(upgrade, true);
        assertEquals(activity.getColor(R.color.button_text_focused),
                ((TextView) popup.findViewById(R.id.textUpgradeNow)).getCurrentTextColor());
        assertEquals(activity.getColor(R.color.button_text),
                ((TextView) popup.findViewById(R.id.textMaybeLater)).getCurrentTextColor());

        // Unpaid, the click changes neither flag. Paid, it buys the six-month plan, the last one
        // focused, so only sixMonthSubscribed turns true.
        upgrade.performClick();
        assertFalse(preferences.getBoolean("sixMonthSubscribed", false));
        assertFalse(preferences.getBoolean("purchased", false));
        BillingStore.setPaid(true);
        upgrade.performClick();
        assertTrue(preferences.getBoolean("sixMonthSubscribed", false));
        assertFalse(preferences.getBoolean("purchased", false));

        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_browse_fragment);
        // After the purchase, the Settings row is checked. It is the last row, and its first card
        // reads Premium User.
        waitUntil(() -> fragment.getAdapter() != null);
        ListRow settings = (ListRow) fragment.getAdapter().get(fragment.getAdapter().size() - 1);
        assertEquals("Premium User", settings.getAdapter().get(0));
    }

    @Test
    public void offerScreenShowsThePlansAndMaybeLaterClosesIt() {
        Activity offer = Robolectric.buildActivity(OnBoardingMainActivity.class).setup().get();
        assertEquals("$2.99", ((TextView) offer.findViewById(R.id.tvPriceSixthMonth)).getText().toString());
        assertEquals("$10", ((TextView) offer.findViewById(R.id.tvLifetimeOldPrice)).getText().toString());
        View lifetimePlan = offer.findViewById(R.id.clickPlanLifeTime);
        // Clicking the lifetime plan then Upgrade without payment sets nothing. Maybe Later then
        // finishes the screen.
        lifetimePlan.performClick();
        offer.findViewById(R.id.buttonUpgradeNow).performClick();
        assertFalse(preferences.getBoolean("purchased", false));
        offer.findViewById(R.id.buttonMaybeLater).performClick();
        assertTrue(offer.isFinishing());
    }
}
