/*
 * Pairs Measure's value with a second float in value, and modified records whether setValue2 was
 * called since the last setValue.
 */
package com.alvalia.flight.calc;

public class TrackedValue extends Measure implements Cloneable {

    private float value;

    private boolean modified = false;


    public float getValue2() {
        return value;
    }

    public void setValue2(float value) {
        this.value = value;
        modified = true;
    }

    public boolean isModified() {
        return modified;
    }

    public TrackedValue typedCopy() {
        return (TrackedValue) super.copyMeasure();
    }

    @Override
    public Object clone() {
        return typedCopy();
    }

    @Override
    public void setValue(float value) {
        super.setValue(value);
        // For example, setValue2(5) sets modified to true; a later setValue(3) clears it, and
        // getValue2 still returns 5.
        modified = false;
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
