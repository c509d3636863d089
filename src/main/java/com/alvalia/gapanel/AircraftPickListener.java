/*
 * Maps a tap in the aircraft dialog to a panel change: the tapped index picks an entry of
 * modelNames, and a name matching no model's display name is ignored.
 */
package com.alvalia.gapanel;

import android.content.DialogInterface;

/**
 * Escucha los clicks del selector de avioneta.
 */
class AircraftPickListener implements DialogInterface.OnClickListener {
    final MainActivity actividad;

    AircraftPickListener(MainActivity activity) {
        actividad = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String modelName = (String) actividad.modelNames[which];
        if (actividad.panelView.isKnownModel(modelName)) {
            // Turned off before the switch, so a hand-picked panel is recorded as not automatic.
            actividad.appState.autoPanel = false;
            actividad.panelView.selectModel(modelName);
        }
    }
}
