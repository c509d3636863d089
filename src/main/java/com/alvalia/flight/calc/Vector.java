/*
 * A Triple with magnitude, angle, valid and flagged values and a fourth measure. copyTriple and
 * clone both route to copyVector, so every copy also gets its own fourth measure.
 */
package com.alvalia.flight.calc;

public class Vector extends Triple implements Cloneable {

    private double magnitude;
    private double angle;
    public Measure measure = new Measure();
    private boolean valid;
    private boolean flagged;

    public Vector copyVector() {
        // Triple's copy uses Object.clone, which keeps the runtime class, so this cast to Vector
        // holds. Calling through super avoids recursing through the overridden copyTriple.
        Vector v = (Vector) super.copyTriple();
        v.measure = measure.copyMeasure();
        return v;
    }

    public void setMagnitude(double mag) {
        magnitude = mag;
    }

    public void setValid(boolean b) {
        valid = b;

    }

    public void setAngle(double a) {
        angle = a;
    }

    public void setFlagged(boolean b) {
        flagged = b;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public Triple copyTriple() {
        return copyVector();
    }

    @Override
    public Object clone() {
        return copyVector();
    }
}
