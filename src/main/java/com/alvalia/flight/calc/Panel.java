package com.alvalia.flight.calc;

/**
 * Copies come only from Flags.duplicate, so all three final ranges stay shared with the original.
 */
public class Panel extends Flags {

    public float panelValue;
    private boolean panelOn;

    public final Range rangeOne   = new Range();
    public final Range rangeTwo = new Range();
    public final Range rangeThree = new Range();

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
