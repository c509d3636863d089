/*
 * Routes a main menu tap by its index: 0 opens the model picker, 1 the settings and 2 calls
 * update(); any other index does nothing.
 */
package com.alvalia.gapanel;

import android.content.DialogInterface;

/**
 * Gestiona los eventos de los elementos del menú.
 */
class MenuClickListener implements DialogInterface.OnClickListener {
    final MainActivity actividad;

    MenuClickListener(MainActivity activity) {
        actividad = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // These indexes must follow the item order of the list the dialog shows.
        switch (which) {
            case 0:
                actividad.showModelDialog();
                break;
            case 1:
                actividad.openSettings();
                break;
            case 2:
                actividad.update();
                break;
        }
    }
}
