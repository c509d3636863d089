package com.alvalia.gapanel;

import com.billing.util.BillingResult;
import com.billing.util.Inventory;
import com.billing.util.InventoryCallback;
import com.billing.util.Purchase;

class QueryInventoryListener implements InventoryCallback {
    final MainActivity actividad;

    QueryInventoryListener(MainActivity activity) {
        actividad = activity;
    }

    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {

        // Asegura que hay ayuda de compra.
        if (actividad.purchaseHelper == null) return;

        // No continúa si la consulta ha fallado.
        if (result.isFailure()) {
            return;
        }

        Purchase purchase = inventory.getPurchase("registered");

        // Registered only if the item exists, passes isRegistrationPurchase() and
        // purchase.getPurchaseState() is 0.
        boolean registered = (purchase != null && actividad.isRegistrationPurchase(purchase) &&
                purchase.getPurchaseState() == 0);

        // Flag, save and menu rebuild happen under the appState lock, so the menu matches the
        // stored state.
        synchronized (actividad.appState) {
            actividad.appState.registered = registered;
            actividad.saveSettings();

            // Actualiza los elementos del menú.
            actividad.buildMainMenu();

        }

    }
}
