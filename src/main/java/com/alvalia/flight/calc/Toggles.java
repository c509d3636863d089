/*
 * Holds four independent boolean toggles, all false at start, and setting one leaves the others
 * unchanged. No copy method is overridden, so copies are Flags.duplicate shallow copies carrying
 * all four values.
 */
package com.alvalia.flight.calc;

public class Toggles extends Flags {

    private boolean zero =  false;
    private boolean first =  false;
    private boolean second =  false;
    private boolean third =  false;

    public void setZero(boolean b) {
        zero = b;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean b) {
        first = b;
    }

    public boolean isSecond() {
        return second;
    }

    public void setSecond(boolean b) {
        second = b;
    }

    public boolean isThird() {
        return third;
    }

    public void setThird(boolean b) {
        third = b;
    }
}
