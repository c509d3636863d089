/*
 * Adds one unchecked distance value to Measure. Every copy path, including copyMeasure called on a
 * Distance, ends in copyDistance.
 */
package com.alvalia.flight.calc;

public class Distance extends Measure implements Cloneable {

    private float distance;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float d) {
        distance = d;
    }

    public Distance copyDistance() {
        // super.copyMeasure is needed here because this class's own copyMeasure calls back into
        // copyDistance.
        return (Distance) super.copyMeasure();
    }


    @Override
    public Object clone() {
        return copyDistance();
    }

    @Override
    public Flags duplicate() {
        return copyDistance();
    }

    @Override
    public Measure copyMeasure() {
        return copyDistance();
    }

}
