package com.alvalia.flight.calc;

public class Ratio extends Flags {

    private float ratioA;
    private float ratioB;
    private float ratioC;


    private String[] labels;
    private boolean enabled = true;
    private int level = 1;


    /**
     * Starts at level 1 with two empty labels.
     */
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

    /**
     * Below 0.01 counts as zero and above 0.98 as one. The float is widened to double for the
     * comparison.
     */
    private boolean isNearZero(float v) {
        return v < 0.01;
    }

    private boolean isNearOne(float v) {
        return v > 0.98;
    }

    public void setRatioA(float d) {
        ratioA = d;
    }

    public void setLevel(int i) {
        level = i;
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }

    public boolean isFull() {
        return isNearOne(ratioB);
    }

    /**
     * Clamps to 0..1, so -0.2 becomes 0 and 1.5 becomes 1. NaN passes through unchanged, since
     * both comparisons are false.
     */
    public void setRatioB(float r) {
        r =  (r < 0) ?  0 : r;
        r =  (r > 1) ?  1 : r;
        ratioB =  r;
    }

    public boolean isEmpty() {
        return isNearOne(ratioC);
    }

    public void setRatioC(float r) {
        r =  (r < 0) ?  0 : r;
        r =  (r > 1) ?  1 : r;
        ratioC =  r;
    }

    public boolean isLow() {
        return isNearZero(ratioB);
    }

    public boolean isHigh() {
        return isNearZero(ratioC);
    }

    public boolean isFullRange() {
        return isFull() && isEmpty();
    }

    public boolean isZeroRange() {
        return isLow() && isHigh();
    }

    /**
     * Exact float comparison. It is false only when ratioA equals both others. ratioA itself is
     * never clamped.
     */
    public boolean isChanged() {
        return (ratioA != ratioB) || (ratioA != ratioC);
    }

    public float getRatioA() {
        return ratioA;
    }

    public float getRatioB() {
        return ratioB;
    }
}
