/*
 * Adds an active flag to RateState. typedCopy, clone and duplicate all return copySetting, which
 * casts the result of the parent class's typedCopy to Setting.
 */
package com.alvalia.flight.calc;

public class Setting extends RateState implements Cloneable {

    private boolean active;

    public void setActive(boolean b) {
        active = b;
    }

    @Override
    public RateState typedCopy() {
        return copySetting();
    }

    @Override
    public Object clone() {
        return copySetting();
    }

    public boolean isActive() {
        return active;
    }

    @Override
    public Flags duplicate() {
        return copySetting();
    }

    public Setting copySetting() {
        // super.typedCopy is needed here because this class's own typedCopy calls back into
        // copySetting.
        return (Setting) super.typedCopy();
    }
}
