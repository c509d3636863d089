package com.alvalia.flight.calc;

/**
 * Each gear starts at 1.0, so a new instance reports all down rather than all up.
 * The gear handle plays no part in any check.
 */
public class AxisState extends Flags implements Cloneable {

    private float gear1 = 1.0f;
    private float gear2 = 1.0f;
    private float gear3 = 1.0f;

    private float handle;


    /**
     * The test is strictly below 0.01, so negative positions also count as up.
     */
    private boolean isNearZero(float value) {
        return value < 0.01;
    }

    /**
     * The test is strictly above 0.98, so exactly 0.98 is not down.
     */
    private boolean isNearOne(float value) {
        return value > 0.98;
    }


    /**
     * This must call super.copyFlags(), because copyFlags() and clone() here lead back to this
     * method.
     */
    public AxisState typedCopy() {
        return (AxisState) super.copyFlags();
    }

    public void setGear1(float gear1) {
        this.gear1 = gear1;
    }

    public void setGear2(float gear2) {
        this.gear2 = gear2;
    }

    public boolean isAllUp() {
        return isGear1Up() && isGear2Up() && isGear3Up();
    }

    public void setGear3(float gear3) {
        this.gear3 = gear3;
    }

    public boolean isAllDown() {
        return isGear1Down() && isGear2Down() && isGear3Down();
    }

    @Override
    public Object clone() {
        return typedCopy();    
    }

    public void setHandle(float handle) {
        this.handle = handle;
    }

    public boolean isGear1Up() {
        return isNearZero(gear1);
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }

    public boolean isGear2Up() {
        return isNearZero(gear2);
    }

    public boolean isGear3Up() {
        return isNearZero(gear3);
    }

    public boolean isGear1Down() {
        return isNearOne(gear1);
    }

    public boolean isGear2Down() {
        return isNearOne(gear2);
    }

    public boolean isGear3Down() {
        return isNearOne(gear3);
    }

    /**
     * Mixed positions count as in transit. For example, gear1 1.0, gear2 0.0 and gear3 1.0 is
     * neither all down nor all up.
     */
    public boolean isInTransit() {
        return !isAllDown() && !isAllUp();
    }
}
