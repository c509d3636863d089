/*
 * Adds a float level and an int mode to BoundedRecord; clone, duplicate and copyFlags all return
 * typedCopy, so each copy is a ModeValue.
 */
package com.alvalia.flight.calc;

public class ModeValue extends BoundedRecord implements Cloneable {

    private float level;

    private int mode;

    public ModeValue typedCopy() {
        // This must call super.duplicate(), since duplicate here calls typedCopy and would loop.
        return (ModeValue) super.duplicate();
    }

    public void setLevel(float level) {
        this.level = level;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


    public int getMode() {
        return mode;
    }

    public float getLevel() {
        return level;
    }

    @Override
    public Object clone() {
        return typedCopy();
    }

    @Override
    public BoundedRecord duplicate() {
        return typedCopy();
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }
}
