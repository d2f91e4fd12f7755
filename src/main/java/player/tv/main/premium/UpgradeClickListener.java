/*
 * Buys whatever plan and product the shared PremiumHelper last selected.
 */
package player.tv.main.premium;

import android.view.View;

import player.tv.main.data.PurchaseHelper;

/**
 * Upgrade now: buys the selected product.
 */
public class UpgradeClickListener implements View.OnClickListener {
    private final PurchaseHelper purchaseHelper;
    private final PremiumHelper premiumHelper;

    public UpgradeClickListener(PurchaseHelper purchaseHelper, PremiumHelper premiumHelper) {
        this.purchaseHelper = purchaseHelper;
        this.premiumHelper = premiumHelper;
    }

    @Override
    public void onClick(View view) {
        // Reads the selection at click time, so the latest click or focus on a plan box counts;
        // with no selection, both values are null.
        purchaseHelper.buy(premiumHelper.selectedProductId, premiumHelper.selectedPlan);
    }
}
