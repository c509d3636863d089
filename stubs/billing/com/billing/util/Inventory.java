// Stand-in for the app store's billing helper: the store cannot be had here.
package com.billing.util;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's purchases by SKU, as the inventory query returns them.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    /** Returns the purchase of this SKU, or null when the user does not own it. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
