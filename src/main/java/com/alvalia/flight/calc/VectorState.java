/*
 * Holds active, reversed and locked flags plus rate, offset and gain on top of Flags; only the
 * three flags can be read back, while the floats are write-only here.
 */
package com.alvalia.flight.calc;

public class VectorState extends Flags implements Cloneable {

    private boolean active;
    private boolean reversed;
    private boolean locked;

    private float rate;

    private float offset;
    private float gain;

    public void setOffset(float offset) {
        this.offset = offset;
    }


    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }


    public void setGain(float gain) {
        this.gain = gain;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }


    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public Object clone() {
        return typedCopy();    
    }


    public VectorState typedCopy() {
        // This must call super.copyFlags(), because copyFlags and clone here both return
        // typedCopy.
        return (VectorState) super.copyFlags();
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }
}
