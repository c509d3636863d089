// Stand-in for the app store's billing helper: the store cannot be had here.
package com.billing.util;

/**
 * One purchased item: its SKU, its state (0 = purchased) and the developer payload.
 */
public class Purchase {
    private final String sku;
    private final int purchaseState;
    private final String payload;

    public Purchase(String sku, int purchaseState, String payload) {
        this.sku = sku;
        this.purchaseState = purchaseState;
        this.payload = payload;
    }

    public String getSku() {
        return sku;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPayload() {
        return payload;
    }
}
