package com.alvalia.gapanel;

class QueryInventoryListener implements com.b.a.j {
    final MainActivity actividad;

    QueryInventoryListener(MainActivity activity) {
        actividad = activity;
    }

    @Override
    public void a(com.b.a.k result, com.b.a.l inventory) {

        // Asegura que hay ayuda de compra.
        if (actividad.purchaseHelper == null) return;

        // No continúa si la consulta ha fallado.
        if (result.c()) {
            return;
        }

        com.b.a.m purchase = inventory.a("registered");

        // Registered only if the item exists, passes isRegistrationPurchase() and purchase.c() is
        // 0.
        boolean registered = (purchase != null && actividad.isRegistrationPurchase(purchase) &&
                purchase.c() == 0);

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
