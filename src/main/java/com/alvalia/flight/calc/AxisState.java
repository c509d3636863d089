package com.alvalia.flight.calc;

/**
 * Each deflection starts at 1.0, so a new instance reports full deflection rather than neutral.
 * The gear handle plays no part in any check.
 */
public class AxisState extends Flags implements Cloneable {

    private float aileron = 1.0f;
    private float elevator = 1.0f;
    private float rudder = 1.0f;

    private float handle;


    /**
     * The test is strictly below 0.01, so negative deflections also count as neutral.
     */
    private boolean isNearZero(float value) {
        return value < 0.01;
    }

    /**
     * The test is strictly above 0.98, so exactly 0.98 is not full.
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

    public void setAileron(float aileron) {
        this.aileron = aileron;
    }

    public void setElevator(float elevator) {
        this.elevator = elevator;
    }

    public boolean isNeutral() {
        return isAileronNeutral() && isElevatorNeutral() && isRudderNeutral();
    }

    public void setRudder(float rudder) {
        this.rudder = rudder;
    }

    public boolean isFullDeflection() {
        return isAileronFull() && isElevatorFull() && isRudderFull();
    }

    @Override
    public Object clone() {
        return typedCopy();    
    }

    public void setHandle(float handle) {
        this.handle = handle;
    }

    public boolean isAileronNeutral() {
        return isNearZero(aileron);
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }

    public boolean isElevatorNeutral() {
        return isNearZero(elevator);
    }

    public boolean isRudderNeutral() {
        return isNearZero(rudder);
    }

    public boolean isAileronFull() {
        return isNearOne(aileron);
    }

    public boolean isElevatorFull() {
        return isNearOne(elevator);
    }

    public boolean isRudderFull() {
        return isNearOne(rudder);
    }

    /**
     * Mixed settings count as partial. For example, aileron 1.0, elevator 0.0 and rudder 1.0 is
     * neither all full nor all neutral.
     */
    public boolean isPartial() {
        return !isFullDeflection() && !isNeutral();
    }
}
