/*
 * Holds one multiplier, starting at 1, which getScale returns. copyScale and clone give a shallow
 * Object.clone copy.
 */
package com.alvalia.flight.calc;

public class Scale implements Cloneable {

    private float factor = 1f;

    public Scale copyScale() {
        Scale s;
        try {
            s = (Scale) super.clone();
        } catch (CloneNotSupportedException e) {
            s = this;
        }
        return s;
    }

    public void setFactor(float f) {
        factor = f;
    }

    public float getScale(){
        return factor;
    }

    @Override
    public Object clone() {
        return copyScale();
    }
}
