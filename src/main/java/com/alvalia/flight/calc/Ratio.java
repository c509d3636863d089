/*
 * Tracks a handle plus left and right values. The setters clamp left and right into 0..1, while
 * handle is stored as given. The predicates compare those values with fixed thresholds. There is
 * no copy override, so a Flags.duplicate copy shares the labels array with the original.
 */
package com.alvalia.flight.calc;

public class Ratio extends Flags {

    private float handle;
    private float left;
    private float right;


    private String[] labels;
    private boolean enabled = true;
    private int level = 1;


    public Ratio() {
        super();
        setLevel(1);
        allocateLabels(2);
    }

    private void allocateLabels(int l) {
        labels = new String[l];
        for (int i = 0; i < l; i++) {
            labels[i] = "";
        }
    }

    private boolean isNearZero(float v) {
        // The float is widened to double and tested strictly; for example, 0.005 counts as near
        // zero and 0.02 does not.
        return v < 0.01;
    }

    private boolean isNearOne(float v) {
        // Strictly above 0.98: 0.99 and 1 qualify, and 0.97 does not.
        return v > 0.98;
    }

    public void setHandle(float d) {
        handle = d;
    }

    public void setLevel(int i) {
        level = i;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public boolean isFull() {
        return isNearOne(left);
    }

    public void setLeft(float r) {
        // -0.2 becomes 0 and 1.5 becomes 1. NaN fails both comparisons and is stored as NaN.
        r =  (r < 0) ?  0 : r;
        r =  (r > 1) ?  1 : r;
        left =  r;
    }

    public boolean isEmpty() {
        return isNearOne(right);
    }

    public void setRight(float r) {
        r =  (r < 0) ?  0 : r;
        r =  (r > 1) ?  1 : r;
        right =  r;
    }

    public boolean isLow() {
        return isNearZero(left);
    }

    public boolean isHigh() {
        return isNearZero(right);
    }

    public boolean isFullRange() {
        // True only when left and right both exceed 0.98.
        return isFull() && isEmpty();
    }

    public boolean isZeroRange() {
        // True only when left and right are both below 0.01.
        return isLow() && isHigh();
    }

    /**
     * Exact float comparison. It is false only when handle equals both others. handle itself is
     * never clamped.
     */
    public boolean isChanged() {
        return (handle != left) || (handle != right);
    }

    public float getHandle() {
        return handle;
    }

    public float getLeft() {
        return left;
    }
}
