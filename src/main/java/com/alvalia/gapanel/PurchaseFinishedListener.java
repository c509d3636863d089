package com.alvalia.gapanel;

import android.util.Log;
import android.widget.Toast;

class PurchaseFinishedListener implements com.b.a.h {
    final MainActivity actividad;

    PurchaseFinishedListener(MainActivity activity) {
        actividad = activity;
    }

    @Override
    public void a(com.b.a.k result, com.b.a.m purchase) {
        if (actividad.purchaseHelper == null) return;

        // Checks run in order: result.c() first, then isRegistrationPurchase(), then the item
        // name. Each failure records a state and a message.
        if (result.c()) {
            actividad.appState.setPurchaseState(PurchaseState.RES_ERROR);
            actividad.appState.purchaseMessage = result.toString();
            return;
        } else if (!actividad.isRegistrationPurchase(purchase)) {
            actividad.appState.setPurchaseState(PurchaseState.RES_AUTH_FAIL);
            actividad.appState.purchaseMessage = actividad.getResourceString(R.string.purchase_err_auth);
            return;
        } else if (purchase.b().equals("registered")) {
            Log.d("GA Panel", "Purchase OK");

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
