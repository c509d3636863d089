/*
 * Holds pitch and bank as protected floats on top of Flags, so subclasses can read them directly;
 * every copy route returns typedCopy.
 */
package com.alvalia.flight.calc;

public class RateState extends Flags implements Cloneable {

    protected float pitch;

    protected float bank;


    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getBank() {
        return bank;
    }

    public void setBank(float bank) {
        this.bank = bank;
    }


    public RateState typedCopy() {
        // Uses super.copyFlags() because this class's copyFlags calls typedCopy.
        return (RateState) super.copyFlags();
    }

    @Override
    public Object clone() {
        return typedCopy();
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }
}
