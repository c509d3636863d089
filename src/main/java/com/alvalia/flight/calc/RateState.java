package com.alvalia.flight.calc;

public class RateState extends Flags implements Cloneable {

    protected float climbRate;

    protected float turnRate;


    public float getClimbRate() {
        return climbRate;
    }

    public void setClimbRate(float climbRate) {
        this.climbRate = climbRate;
    }

    public float getTurnRate() {
        return turnRate;
    }

    public void setTurnRate(float turnRate) {
        this.turnRate = turnRate;
    }


    /**
     * This must call super.copyFlags(), because copyFlags() and clone() here lead back to this
     * method.
     */
    public RateState typedCopy() {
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
