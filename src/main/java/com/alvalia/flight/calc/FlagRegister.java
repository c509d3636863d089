/*
 * Stores a flag byte and decodes it into eight booleans, one per bit, each time setFlags is
 * called.
 */
package com.alvalia.flight.calc;

public class FlagRegister extends Flags implements Cloneable {

    protected byte flags;

    private boolean bitEight;
    private boolean bitFour;
    private boolean bitHighest;
    private boolean bitOne;
    private boolean bitSixteen;
    private boolean bitSixtyFour;
    private boolean bitThirtyTwo;
    private boolean bitTwo;


    /**
     * value is the byte widened to int with sign extension, so mask -128 matches whenever bit 7 of
     * the byte is set.
     */
    private boolean hasBits(int value, int mask) {
        return (value & mask) == mask;
    }

    public FlagRegister typedCopy() {
        return (FlagRegister) super.copyFlags();
    }

    // Decodes each bit of the flag byte
    public void setFlags(byte flags) {

        this.flags = flags;

        bitOne = hasBits(this.flags, 0x01);
        bitThirtyTwo = hasBits(this.flags, 0x20);
        bitTwo = hasBits(this.flags, 0x02);
        bitFour = hasBits(this.flags, 0x04);
        // For example, flags 0x85 is byte -123; -123 & -128 gives -128, so bitHighest is true, and
        // bitOne and bitFour are true as well.
        bitHighest = hasBits(this.flags, -128);
        bitSixtyFour = hasBits(this.flags, 0x40);
        bitSixteen = hasBits(this.flags, 0x10);
        bitEight = hasBits(this.flags, 0x08);
    }

    public void setBitFour(boolean bitFour) {
        this.bitFour = bitFour;
    }

    @Override
    public Object clone() {
        return typedCopy();
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }
}
