package com.alvalia.flight.calc;

public class MotionState extends Distance implements Cloneable {

    private boolean enabled;

    private int count;


    /**
     * These fields are not final, so typedCopy can replace them in the copy.
     */
    public Distance primary = new Distance();
    public Measure secondary = new Measure();


    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Distance copyDistance() {
        return typedCopy();
    }

    private float speed;

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Calling super.copyDistance() is required, because every overridden copy method here calls
     * this one. primary and secondary are then reassigned from their own copies.
     */
    public MotionState typedCopy() {
        MotionState result = (MotionState) super.copyDistance();
        result.primary = this.primary.copyDistance();
        result.secondary= this.secondary.copyMeasure();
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
