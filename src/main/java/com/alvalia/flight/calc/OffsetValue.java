/*
 * Extends Distance with a minimum and a margin, and reports getValue reduced by the margin while
 * marginEnabled is set.
 */
package com.alvalia.flight.calc;

public class OffsetValue extends Distance implements Cloneable {

    private float minimum;
    private float margin;

    /**
     * marginEnabled starts true and nothing in this class changes it.
     */
    private boolean marginEnabled = true;

    /**
     * Must use super.copyDistance(), because this class's copyDistance calls typedCopy.
     */
    public OffsetValue typedCopy() {
        return (OffsetValue) super.copyDistance();
    }

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }


    public float getMinimum() {
        return minimum;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    @Override
    public Object clone() {
        return typedCopy();
    }

    public float getMargin() {
        return margin;
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }

    @Override
    public Distance copyDistance() {
        return typedCopy();
    }

    @Override
    public Measure copyMeasure() {
        return typedCopy();
    }

    // The margin is subtracted while it is enabled
    @Override
    public float getValue() {
        if (marginEnabled) {
            // For example, a base value of 250 with margin 10 returns 240; minimum plays no part.
            return super.getValue() - margin;
        } else {
            return super.getValue();
        }
    }
}
