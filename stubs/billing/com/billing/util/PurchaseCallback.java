// Stand-in for the app store's billing helper: the store cannot be had here.
package com.billing.util;

/**
 * Told when a purchase flow has finished; purchase is null when it failed.
 */
public interface PurchaseCallback {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
