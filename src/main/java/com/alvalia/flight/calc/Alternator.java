/*
 * Holds one alternator's state as plain fields written through setters, and makes copies through
 * Flags.copyFlags, which both typedCopy and clone use.
 */
package com.alvalia.flight.calc;

/**
 * An engine's alternator (generator): its switch, whether it is on line, its amps, its voltage and
 * the charge lamp intensity. A failure is carried in the Flags.
 */
public class Alternator extends Flags implements Cloneable {

    private boolean enabled;
    private boolean lit;
    private float level;
    private int intensity;
    private float voltage;

    /**
     * The cast assumes copyFlags returns an object of this runtime class; any other class throws
     * ClassCastException here.
     */
    public Alternator typedCopy() {
        return (Alternator) super.copyFlags();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLit(boolean lit) {
        this.lit = lit;
    }

    public boolean isLit() {
        return lit;
    }

    public void setLevel(float level) {
        this.level = level;
    }

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public void setVoltage(float voltage) {
        this.voltage = voltage;
    }

    /**
     * Delegates to typedCopy, so clone and typedCopy always give the same kind of copy.
     */
    @Override
    public Object clone() {
        return typedCopy();
    }
}
