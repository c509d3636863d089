/*
 * Holds a value with min and max bounds; setValue stores the value as given without checking it
 * against them, and every copy route returns typedCopy.
 */
package com.alvalia.flight.calc;

public class ValueRange extends Flags implements Cloneable {

    private float value;
    private float min;
    private float max;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public ValueRange typedCopy() {
        // Must use super.copyFlags(), since copyFlags here calls typedCopy.
        return (ValueRange) super.copyFlags();
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setMax(float max) {
        this.max = max;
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
