package com.alvalia.flight.calc;

public class SwitchGroup extends Flags {

    private Float cachedValue = null;

    /**
     * These are the three final trims, each enabled from creation.
     */
    public final EnableSwitch elevator = new EnableSwitch();
    public final EnableSwitch aileron = new EnableSwitch();
    public final EnableSwitch rudder = new EnableSwitch();

}
