/*
 * Records how a purchase flow ended in appState. A failed result or a purchase rejected by
 * isRegistrationPurchase() stores an error state and message. A valid purchase of the "registered"
 * item marks the user registered, saves settings, rebuilds the menu and shows a toast. A valid
 * purchase of any other item changes nothing.
 */
package com.alvalia.gapanel;

import android.util.Log;
import android.widget.Toast;

import com.billing.util.BillingResult;
import com.billing.util.Purchase;
import com.billing.util.PurchaseCallback;

class PurchaseFinishedListener implements PurchaseCallback {
    final MainActivity actividad;

    PurchaseFinishedListener(MainActivity activity) {
        actividad = activity;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // A null purchaseHelper ends the callback before any state is touched.
        if (actividad.purchaseHelper == null) return;

        // Checks run in order: result.isFailure() first, then isRegistrationPurchase(), then the
        // item name. Each failure records a state and a message.
        if (result.isFailure()) {
            actividad.appState.setPurchaseState(PurchaseState.RES_ERROR);
            actividad.appState.purchaseMessage = result.toString();
            return;
        } else if (!actividad.isRegistrationPurchase(purchase)) {
            actividad.appState.setPurchaseState(PurchaseState.RES_AUTH_FAIL);
            actividad.appState.purchaseMessage = actividad.getResString(R.string.purchase_err_auth);
            return;
        } else if (purchase.getSku().equals("registered")) {
            Log.d("GA Panel", "Purchase OK");

            // Holds the appState monitor, as QueryInventoryListener does, so the two callbacks
            // cannot interleave the flag, the save and the menu rebuild.
            synchronized (actividad.appState) {
                actividad.appState.registered = true;
                actividad.saveSettings();

                // Actualiza los elementos del menú.
                actividad.buildMainMenu();
            }

            Toast.makeText(actividad.getContext(), R.string.purchaseOK,
                    Toast.LENGTH_LONG).show();
        }
    }
}
