/*
 * Extends Distance with target speed, overspeed and mach, and owns two nested values, groundSpeed
 * and trueSpeed. Every copy method returns typedCopy, which copies the base and then gives the
 * copy fresh nested values.
 */
package com.alvalia.flight.calc;

public class MotionState extends Distance implements Cloneable {

    private boolean overspeed;

    private int targetSpeed;


    /**
     * Both are public and not final so typedCopy can replace them in the copy.
     */
    public Distance groundSpeed = new Distance();
    public Measure trueSpeed = new Measure();


    public void setTargetSpeed(int targetSpeed) {
        this.targetSpeed = targetSpeed;
    }

    public void setOverspeed(boolean overspeed) {
        this.overspeed = overspeed;
    }

    @Override
    public Distance copyDistance() {
        return typedCopy();
    }

    private float mach;

    public void setMach(float mach) {
        this.mach = mach;
    }

    /**
     * Calling super.copyDistance() is required, because every overridden copy method here calls
     * this one. groundSpeed and trueSpeed are then reassigned from their own copies.
     */
    public MotionState typedCopy() {
        MotionState result = (MotionState) super.copyDistance();
        result.groundSpeed = this.groundSpeed.copyDistance();
        result.trueSpeed= this.trueSpeed.copyMeasure();
        return result;
    }

    @Override
    public Object clone() {
        return typedCopy();
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }

    @Override
    public Measure copyMeasure() {
        return typedCopy();
    }

}
