package com.alvalia.flight.calc;

/**
 * Base of the copyable value types. Subclasses override duplicate and clone so that both return a
 * copy of their own type.
 */
public class Flags implements Cloneable {

    private boolean flagA = false;
    private boolean flagB = false;
    private boolean flagC = false;

    public Flags() { }

    public void setFlagA(boolean b) {
        flagA = b;
    }


    /**
     * Object.clone makes a shallow field copy that keeps the runtime type, so subclasses can cast
     * the result. If cloning is refused, this same instance comes back instead.
     */
    public Flags duplicate() {
        Flags copy;
        try {
            copy = (Flags) super.clone();
        } catch (CloneNotSupportedException e) {
            copy = this;
        }
        return copy;
    }

    /**
     * The raw shallow copy, made here and not through duplicate(): subclasses whose duplicate()
     * calls super.copyFlags() would otherwise recurse.
     */
    public Flags copyFlags() {
        try {
            return (Flags) super.clone();
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    @Override
    public Object clone() {
        return duplicate();
    }

    public boolean hasAnyFlag() {
        return flagA || flagB || flagC;
    }
}
