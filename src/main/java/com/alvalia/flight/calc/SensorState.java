package com.alvalia.flight.calc;

public class SensorState extends Flags implements Cloneable {

    /**
     * The field is not final, so typedCopy can give the copy its own trend.
     */
    public Measure trend = new Measure();

    private double level;
    private boolean enabled;
    private double temperature;
    private boolean valid;
    private double pressure;
    private double speed;
    private double rate;
    private boolean locked;


    /**
     * Calling super.copyFlags() is required, because copyFlags() and clone() here call this
     * method. The copy's trend is then reassigned from trend.copyMeasure().
     */
    public SensorState typedCopy() {
        SensorState result = (SensorState) super.copyFlags();
        result.trend = this.trend.copyMeasure();
        return result;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public Object clone() {
        return typedCopy();
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }

    public void setLevel(double level) {
        this.level = level;
    }
}
