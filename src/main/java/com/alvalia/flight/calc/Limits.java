/*
 * Holds nullable min, max and nominal bounds as boxed Float plus an enabled flag. Nothing checks
 * that min is below max or that nominal lies between them. Copies are shallow via copyLimits, and
 * they share the immutable Float objects.
 */
package com.alvalia.flight.calc;

public class Limits extends Flags implements Cloneable {

    private Float min;
    private Float max;
    private Float nominal;
    private boolean enabled;

    public Float getMin() {
        return min;
    }

    public void setMin(Float min) {
        this.min = min;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Float getMax() {
        return max;
    }

    public void setMax(Float max) {
        this.max = max;
    }

    public Float getNominal() {
        return nominal;
    }

    public void setNominal(Float nominal) {
        this.nominal = nominal;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Flags duplicate() {
        return copyLimits();
    }

    public Limits copyLimits() {
        return (Limits) super.duplicate();
    }

    @Override
    public Object clone() {
        return copyLimits();
    }


}
