package com.alvalia.gapanel;

/**
 * Elementos a los que se les puede orquestrar las actualizaciones.
 */
public interface Updatable {
    /**
     * Actualiza el objeto
     */
    public void update();
}
