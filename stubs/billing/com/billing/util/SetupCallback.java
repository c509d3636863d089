// Stand-in for the app store's billing helper: the store cannot be had here.
package com.billing.util;

/**
 * Told when the billing setup has finished.
 */
public interface SetupCallback {
    void onSetupFinished(BillingResult result);
}
