/*
 * Wraps one float value, starting at 0. clone and duplicate both return the shallow copy made by
 * copyMeasure, which subclasses such as Distance reach through super.
 */
package com.alvalia.flight.calc;

public class Measure extends Flags implements Cloneable {
    private float value = 0f;

    public void setValue(float v) {
        value = v;
    }

    public float getValue() {
        return value;
    }

    public Measure copyMeasure() {
        return (Measure) super.duplicate();
    }


    @Override
    public Flags duplicate() {
        return copyMeasure();
    }

    @Override
    public Object clone() {
        return copyMeasure();
    }

}
