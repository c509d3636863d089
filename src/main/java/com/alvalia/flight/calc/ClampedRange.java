/*
 * Keeps integer current and target values bounded by a minimum and maximum fixed at construction,
 * together with a step, a default and a float ratio.
 */
package com.alvalia.flight.calc;

public class ClampedRange extends Flags {

    private float ratio;
    private int minimum;
    private int maximum;
    private int step;
    private int defaultValue;
    private int current;
    private int target;

    /**
     * The constructor stores current and target as given, without the clamping that setCurrent and
     * setTarget apply, so a range built with current above maximum keeps it until setCurrent is
     * called.
     */
    public ClampedRange(int minimum, int maximum, int step, int defaultValue, int current, int target, float ratio) {

        this.minimum = minimum;
        this.maximum = maximum;
        this.step = step;
        this.defaultValue = defaultValue;
        this.current = current;
        this.target = target;
        setRatio(ratio);

    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }


    public void setStep(int step) {
        this.step = step;
    }


    // Clamps the value into [minimum, maximum]; null is ignored
    public void setCurrent(Integer current) {
        if (current != null) {
            if (current > maximum) {
                this.current = maximum;
            } else if (current < minimum) {
                this.current = minimum;
            } else {
                this.current = current;
            }
        }
    }

    /**
     * Same rule as setCurrent: with minimum 0 and maximum 100, a target of 150 becomes 100, -5
     * becomes 0, and null leaves target unchanged.
     */
    public void setTarget(Integer target) {
        if (target != null) {
            if (target > maximum) {
                this.target = maximum;
            } else if (target < minimum) {
                this.target = minimum;
            } else {
                this.target = target;
            }
        }
    }
}
