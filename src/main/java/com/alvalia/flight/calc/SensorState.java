package com.alvalia.flight.calc;

public class SensorState extends Flags implements Cloneable {

    /**
     * The field is not final, so typedCopy can give the copy its own rpm.
     */
    public Measure rpm = new Measure();

    private double level;
    private boolean enabled;
    private double power;
    private boolean feathered;
    private double thrust;
    private double torque;
    private double efficiency;
    private boolean locked;


    /**
     * Calling super.copyFlags() is required, because copyFlags() and clone() here call this
     * method. The copy's rpm is then reassigned from rpm.copyMeasure().
     */
    public SensorState typedCopy() {
        SensorState result = (SensorState) super.copyFlags();
        result.rpm = this.rpm.copyMeasure();
        return result;
    }

    public void setThrust(double thrust) {
        this.thrust = thrust;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPower(double power) {
        this.power = power;
    }

    public void setFeathered(boolean feathered) {
        this.feathered = feathered;
    }

    public void setTorque(double torque) {
        this.torque = torque;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public Object clone() {
        return typedCopy();
    }

    public void setEfficiency(double efficiency) {
        this.efficiency = efficiency;
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }

    public void setLevel(double level) {
        this.level = level;
    }
}
