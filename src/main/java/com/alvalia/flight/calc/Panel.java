package com.alvalia.flight.calc;

/**
 * The electrical panel: panelValue is the bus voltage, panelOn the avionics master and source the
 * battery master. Copies come only from Flags.duplicate, so the three final ranges and the source
 * switch stay shared with the original.
 */
public class Panel extends Flags {

    public float panelValue;
    private boolean panelOn;

    public final Range suction   = new Range();
    public final Range vacuum = new Range();
    public final Range reference = new Range();
    public final SwitchState source = new SwitchState();

    public void setPanelValue(float v) {
        panelValue = v;
    }

    public void setPanelOn(boolean b) {
        panelOn = b;
    }

    public boolean isPanelOn() {
        return panelOn;
    }

}
