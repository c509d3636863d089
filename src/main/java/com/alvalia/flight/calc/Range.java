/*
 * Stores an open flag, a closed flag, and a mid and span pair, all set without checks, so open and
 * closed may both be true. Copies are shallow, made through copyRange.
 */
package com.alvalia.flight.calc;

public class Range extends Flags implements Cloneable {

    private boolean open;
    private boolean closed;
    private float mid;
    private float span;

    public Range copyRange() {
        // Calls super.duplicate to avoid recursion, since duplicate in this class calls copyRange.
        return (Range) super.duplicate();
    }

    public void setMid(float m) {
        mid = m;
    }

    public void setOpen(boolean o) {
        open = o;
    }

    public void setSpan(float s) {
        span = s;
    }

    public void setClosed(boolean c) {
        closed = c;
    }

    public boolean isOpen() {
        return open;
    }

    public float getMid() {
        return mid;
    }

    public float getSpan() {
        return span;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public Object clone() {
        return copyRange();
    }

    @Override
    public Flags duplicate() {
        return copyRange();
    }
}
