package com.alvalia.gapanel;

class SetupFinishedListener implements com.b.a.i {
    final MainActivity actividad;

    SetupFinishedListener(MainActivity activity) {
        actividad = activity;
    }

    @Override
    public void a(com.b.a.k result) {

        // Setup must succeed before the inventory query is sent.
        if (!result.b()) {
            return;
        }

        // The query result arrives in purchaseResponseListener.
        if (actividad.purchaseHelper != null) {
            actividad.purchaseHelper.a(actividad.purchaseResponseListener);
        }
    }

}
