// Stand-in for the app store's billing helper: the store cannot be had here.
package com.billing.util;

/**
 * Told when the inventory query has finished.
 */
public interface InventoryCallback {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
