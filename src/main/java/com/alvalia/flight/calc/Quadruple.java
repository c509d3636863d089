/*
 * Holds four floats with setters only and copies itself through Object.clone.
 */
package com.alvalia.flight.calc;

public class Quadruple implements Cloneable {

    private float alpha;
    private float beta;
    private float gamma;
    private float delta;


    public Quadruple typedCopy() {
        try {
            // All fields are primitives, so the clone shares no state with the original;
            // BoundedRecord.duplicate uses this to give each copy its own limits.
            return (Quadruple) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }


    public void setBeta(float beta) {
        this.beta = beta;
    }

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    public Object clone() {
        return typedCopy();    
    }

    public void setDelta(float delta) {
        this.delta = delta;
    }

}
