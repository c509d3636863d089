package com.alvalia.flight.calc;

public class BoundedRecord extends Flags implements Cloneable {

    private String label;
    private String unit;
    private boolean enabled;

    private Integer count = null;

    /**
     * Because the field is final, it cannot be reassigned in a copy after the copy is made.
     */
    public final Quadruple limits = new Quadruple();


    public void setLabel(String label) {
        this.label = label;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    @Override
    public Object clone() {
        return duplicate();
    }

    /**
     * Subclasses override this method and must reach it through super.duplicate(); calling
     * duplicate() there would recurse.
     */
    public BoundedRecord duplicate() {
        return (BoundedRecord) super.copyFlags();
    }

    @Override
    public Flags copyFlags() {
        return duplicate();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
