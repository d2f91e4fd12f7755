/*
 * Turns the premium popup's layout into a full activity. Prices come from preferences that
 * PurchaseHelper fills when it is built, so it is created before they are read. PremiumHelper then
 * holds the selected plan: the plan click and focus listeners change it, and the Upgrade now
 * listener buys it. The three buttons share one highlighting scheme, and focus starts on Maybe
 * later.
 */
package com.rentavik.videoplayertv.Onboarding;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rstream.piano.R;

import player.tv.main.data.PurchaseHelper;
import player.tv.main.premium.LifetimeClickListener;
import player.tv.main.premium.LifetimeFocusListener;
import player.tv.main.premium.MaybeLaterFocusListener;
import player.tv.main.premium.PremiumHelper;
import player.tv.main.premium.RestoreFocusListener;
import player.tv.main.premium.SixMonthClickListener;
import player.tv.main.premium.SixMonthFocusListener;
import player.tv.main.premium.UpgradeClickListener;
import player.tv.main.premium.UpgradeFocusListener;

/**
 * The premium offer as a screen: the plans of the premium popup with the store's prices, and
 * Upgrade now. Maybe later closes it.
 */
public class OnBoardingMainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_premium_page);
        // Building it keeps the store's prices in preferences, so this must come before the reads
        // below.
        PurchaseHelper purchaseHelper = new PurchaseHelper(this, this);
        PremiumHelper premiumHelper = new PremiumHelper(this);
        SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        String sixMonthPrice = preferences.getString("6month", "");
        // The first character of the six-month price is taken as the currency sign, so a price of
        // $4.99 gives $. The price must already be stored.
        String currency = sixMonthPrice.substring(0, 1);
        text(R.id.tvPriceSixthMonth).setText(sixMonthPrice);
        text(R.id.tvLifeTime).setText(preferences.getString("lifetime", ""));
        // The struck-through old prices: lifetime twice its price, six months 1.7 times, as on the popup
        oldPrice(R.id.tvLifetimeOldPrice, currency, preferences.getString("lifetime_micro", ""), 2);
        oldPrice(R.id.tvSixMonthOldPrice, currency, preferences.getString("6month_micro", ""), 1.7);
        premiumHelper.styleTitle(text(R.id.textTitlePlan1));
        premiumHelper.styleTitle(text(R.id.textTitlePlan2));
        TextView purchaseInfo = text(R.id.tvPurchaseInfo);
        // Lifetime starts selected with its terms shown, so Upgrade now has a product even if no
        // plan box ever gains focus.
        purchaseInfo.setText(premiumHelper.getPurchaseInfo("lifetime"));
        premiumHelper.selectPlan("lifetime", preferences);

        LinearLayout sixMonthPlan = findViewById(R.id.clickPlanSixMonth);
        LinearLayout lifetimePlan = findViewById(R.id.clickPlanLifeTime);
        RelativeLayout upgradeNowButton = findViewById(R.id.buttonUpgradeNow);
        RelativeLayout maybeLaterButton = findViewById(R.id.buttonMaybeLater);
        RelativeLayout restoreButton = findViewById(R.id.buttonRestorePurchase);
        TextView upgradeNowText = text(R.id.textUpgradeNow);
        TextView maybeLaterText = text(R.id.textMaybeLater);
        TextView restoreText = text(R.id.textRestorePurchase);
        sixMonthPlan.setOnClickListener(new SixMonthClickListener(premiumHelper, preferences));
        lifetimePlan.setOnClickListener(new LifetimeClickListener(premiumHelper, preferences));
        upgradeNowButton.setOnClickListener(new UpgradeClickListener(purchaseHelper, premiumHelper));
        // Maybe later only closes this screen; nothing is stored.
        maybeLaterButton.setOnClickListener(view -> finish());
        // Focus on a plan selects it just as a click does, so moving the remote over a box is
        // enough to change what Upgrade now buys.
        sixMonthPlan.setOnFocusChangeListener(new SixMonthFocusListener(premiumHelper, sixMonthPlan,
                lifetimePlan, preferences, purchaseInfo));
        lifetimePlan.setOnFocusChangeListener(new LifetimeFocusListener(premiumHelper, lifetimePlan,
                sixMonthPlan, preferences, purchaseInfo));
        upgradeNowButton.setOnFocusChangeListener(new UpgradeFocusListener(premiumHelper, upgradeNowText,
                upgradeNowButton, maybeLaterButton, restoreButton, maybeLaterText, restoreText));
        maybeLaterButton.setOnFocusChangeListener(new MaybeLaterFocusListener(upgradeNowButton,
                maybeLaterButton, restoreButton, premiumHelper, upgradeNowText, maybeLaterText, restoreText));
        restoreButton.setOnFocusChangeListener(new RestoreFocusListener(upgradeNowButton,
                maybeLaterButton, restoreButton, premiumHelper, upgradeNowText, maybeLaterText, restoreText));
        // Focus starts on Maybe later rather than on a buying button.
        maybeLaterButton.requestFocus();
    }

    private TextView text(int id) {
        return findViewById(id);
    }

    /**
     * Stored micros divided by a million give whole units, which are multiplied by the factor and
     * rounded. For example, 9990000 micros with factor 2 give 19.98, shown struck through as $20
     * after the currency sign.
     */
    private void oldPrice(int id, String currency, String micros, double factor) {
        TextView view = text(id);
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        view.setText(currency + Math.round(Double.parseDouble(micros) / 1000000 * factor));
    }
}
