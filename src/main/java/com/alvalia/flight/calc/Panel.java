package com.alvalia.flight.calc;

/**
 * The electrical panel: busVoltage is the bus voltage, avionicsOn the avionics master, source the
 * battery master. Copies come only from Flags.duplicate, so the three final ranges and the source
 * switch stay shared with the original.
 */
public class Panel extends Flags {

    public float busVoltage;
    private boolean avionicsOn;

    public final Range ammeter   = new Range();
    public final Range vacuum = new Range();
    public final Range reference = new Range();
    public final SwitchState source = new SwitchState();

    public void setBusVoltage(float v) {
        busVoltage = v;
    }

    public void setAvionicsOn(boolean b) {
        avionicsOn = b;
    }

    public boolean isAvionicsOn() {
        return avionicsOn;
    }

}
