/*
 * Builds a ClampedRange from the same seven values, taking ratio as an int that widens to float.
 */
package com.alvalia.flight.calc;

public class DefaultRange extends ClampedRange {

    public DefaultRange(int minimum, int maximum, int step, int defaultValue, int current, int target, int ratio) {
        super(minimum, maximum, step, defaultValue, current, target, ratio);
    }


}
