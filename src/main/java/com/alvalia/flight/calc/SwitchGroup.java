package com.alvalia.flight.calc;

public class SwitchGroup extends Flags {

    private Float cachedValue = null;

    /**
     * These are three final switches, each enabled from creation.
     */
    public final EnableSwitch primarySwitch = new EnableSwitch();
    public final EnableSwitch secondarySwitch = new EnableSwitch();
    public final EnableSwitch tertiarySwitch = new EnableSwitch();

}
