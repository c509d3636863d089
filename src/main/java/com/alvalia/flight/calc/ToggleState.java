/*
 * Holds visible, active and flashing flags, each starting false, with a getter and a setter for
 * each.
 */
package com.alvalia.flight.calc;

public class ToggleState extends Flags implements Cloneable {

    private boolean visible;
    private boolean active;
    private boolean flashing;

    public ToggleState typedCopy() {
        // This must call super.copyFlags(); calling copyFlags here would reach typedCopy again and
        // loop.
        return (ToggleState) super.copyFlags();
    }

    public void setActive(boolean active) {
        this.active = active;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isActive() {
        return active;
    }


    public void setFlashing(boolean flashing) {
        this.flashing = flashing;
    }


    public boolean isVisible() {
        return visible;
    }

    @Override
    public Object clone() {
        // clone and copyFlags both return typedCopy, so either gives a ToggleState.
        return typedCopy();    
    }

    public boolean isFlashing() {
        return flashing;
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }
}
