package com.alvalia.flight.calc;

public class EnableSwitch extends Measure {

    private boolean enabled;

    /**
     * The no-argument form starts enabled, so every trim in SwitchGroup begins enabled.
     */
    public EnableSwitch() {
        this(true);
    }

    public EnableSwitch(boolean enabled) {
        setEnabled(enabled);
    }


    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


}
