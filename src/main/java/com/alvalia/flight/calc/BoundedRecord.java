/*
 * Adds an ident, name, enabled flag, an optional course and a Quadruple of limits to Flags, and
 * makes duplicate the copy method subclasses override.
 */
package com.alvalia.flight.calc;

public class BoundedRecord extends Flags implements Cloneable {

    private String ident;
    private String name;
    private boolean enabled;

    /**
     * course is an Integer that starts null, so callers can tell an unset course from a course of
     * 0.
     */
    private Integer course = null;

    /**
     * Not final, so duplicate can give the copy limits of its own.
     */
    public Quadruple limits = new Quadruple();


    public void setIdent(String ident) {
        this.ident = ident;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCourse(Integer course) {
        this.course = course;
    }


    @Override
    public Object clone() {
        return duplicate();
    }

    public BoundedRecord duplicate() {
        BoundedRecord copy = (BoundedRecord) super.copyFlags();
        copy.limits = limits.typedCopy();
        return copy;
    }

    @Override
    public Flags copyFlags() {
        // copyFlags and clone both go to duplicate, so a subclass that overrides duplicate changes
        // all three.
        return duplicate();
    }

    public boolean isEnabled() {
        return enabled;
    }
}
