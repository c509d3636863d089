/*
 * Holds a single enabled flag that starts false and copies itself through Object.clone.
 */
package com.alvalia.flight.calc;

public class SwitchState implements Cloneable {

    private boolean enabled;

    // Falls back to this instance when cloning is not supported
    protected SwitchState typedCopy() {
        try {
            return (SwitchState) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * clone stays protected, so outside this package only subclasses can call it; typedCopy is
     * protected too.
     */
    @Override
    protected Object clone() {
        return typedCopy();

    }

}
