/*
 * Groups three Measures. copyTriple clones the object and then replaces each Measure with its own
 * copy, so a copy's measures change independently. Subclasses such as Vector reach this through
 * super.copyTriple.
 */
package com.alvalia.flight.calc;

public class Triple implements Cloneable {

    public Measure first = new Measure();
    public Measure second = new Measure();
    public Measure third = new Measure();

    public Triple copyTriple() {
        Triple t;
        try {
            t = (Triple) super.clone();
            t.first     = first.copyMeasure();
            t.second   = second.copyMeasure();
            t.third = third.copyMeasure();
        } catch (CloneNotSupportedException e) {
            t = this;
        }
        return t;
    }

    @Override
    public Object clone() {
        return copyTriple();
    }
}
