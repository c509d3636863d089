/*
 * Once billing setup succeeds, starts the asynchronous inventory query; a failed setup or a null
 * purchaseHelper means no query is made.
 */
package com.alvalia.gapanel;

import com.billing.util.BillingResult;
import com.billing.util.SetupCallback;

class SetupFinishedListener implements SetupCallback {
    final MainActivity actividad;

    SetupFinishedListener(MainActivity activity) {
        actividad = activity;
    }

    @Override
    public void onSetupFinished(BillingResult result) {

        if (!result.isSuccess()) {
            return;
        }

        if (actividad.purchaseHelper != null) {
            // The inventory result arrives later through purchaseResponseListener.
            actividad.purchaseHelper.queryInventoryAsync(actividad.purchaseResponseListener);
        }
    }

}
