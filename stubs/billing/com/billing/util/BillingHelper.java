// Stand-in for the app store's billing helper: the store cannot be had here.
package com.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Offline stand-in for the store's in-app billing helper. It answers "not purchased": setup
 * succeeds, the inventory holds no purchase, a purchase flow ends in failure and no activity
 * result is ever claimed. Every callback is posted to the main looper, as the store answers
 * later and never inside the call. Only a test calling {@link #answerPaid(String)} makes it
 * answer as if the item had been bought.
 */
public class BillingHelper {
    private static volatile String paidPayload = null;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * For tests only: a payload makes the inventory and the purchase flow answer with a purchase
     * carrying it; null (the start) answers unpaid.
     */
    public static void answerPaid(String payload) {
        paidPayload = payload;
    }

    public BillingHelper(Context context, String base64PublicKey) {
    }

    public void setDebugLogging(boolean enable) {
    }

    public void startSetup(final SetupCallback listener) {
        handler.post(new Runnable() {
            public void run() {
                listener.onSetupFinished(new BillingResult(0, "Setup successful"));
            }
        });
    }

    public void queryInventoryAsync(final InventoryCallback listener) {
        final Inventory inventory = new Inventory();
        final String payload = paidPayload;
        if (payload != null)
            inventory.addPurchase(new Purchase("registered", 0, payload));
        handler.post(new Runnable() {
            public void run() {
                listener.onQueryInventoryFinished(new BillingResult(0, "Inventory refresh successful"), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity activity, final String sku, int requestCode,
            final PurchaseCallback listener, String payload) {
        final String answer = paidPayload;
        handler.post(new Runnable() {
            public void run() {
                if (answer != null)
                    listener.onPurchaseFinished(new BillingResult(0, "Success"), new Purchase(sku, 0, answer));
                else
                    listener.onPurchaseFinished(new BillingResult(3, "Billing service unavailable on device"), null);
            }
        });
    }

    /** Never starts an activity, so no result is its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
