package com.alvalia.gapanel;

/**
 * Modelos de avioneta disponibles.
 *
 */
public enum AircraftModel {
    /**
     * Cessna 172.
     */
    C172("Cessna 172", -1),
    /**
     * Cessna 182.
     */
    C182("Cessna 182", -2),
    /**
     * Beech Baron 58.
     */
    B58("Beechcraft Baron 58", -21),
    /**
     * P-51D Mustang.
     */
    P51D("North American P-51D Mustang", -31),
    /**
     * Bell JetRanger 206B.
     */
    B206("Bell 206B JetRanger", -101),
    /**
     * Robinson 22 Beta.
     */
    R22("Robinson 22 Beta", -111);

    /**
     * Shown in the picker and matched exactly by modelFromName() and isKnownModel(), so renaming a
     * model changes both lookups.
     */
    private final String displayName;
    /**
     * Matched by modelFromCode(). Codes must stay unique, because the first match wins.
     */
    private final int code;

    /**
     * Crea una avioneta simulable.
     *
     * @param displayName Nombre mostrado en el selector.
     * @param code        Código representativo del modelo.
     */
    AircraftModel(String displayName, int code) {
        this.displayName = displayName;
        this.code = code;
    }

    /**
     * Obtiene el nombre mostrado en el selector.
     *
     * @return Nombre.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Obtiene el código representativo del modelo.
     *
     * @return Código.
     */
    public int getCode() {
        return code;
    }
}
