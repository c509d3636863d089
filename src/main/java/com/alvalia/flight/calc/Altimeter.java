/*
 * Extends Measure with altitude, altitude offset, pressure and calibrated and locked flags, each
 * stored as set. clone, copyFlags and copyMeasure all return typedCopy, so every copy route yields
 * an Altimeter.
 */
package com.alvalia.flight.calc;

public class Altimeter extends Measure implements Cloneable {

    private float altitude;

    private float altitudeOffset;

    private boolean calibrated;
    /**
     * pressure starts at 1013.25; the other fields start at zero or false.
     */
    private float pressure = 1013.25f;

    private boolean locked = false;

    public float getPressure() {
        return pressure;
    }

    public void setPressure(float pressure) {
        this.pressure = pressure;
    }


    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }


    public void setCalibrated(boolean calibrated) {
        this.calibrated = calibrated;
    }

    public void setAltitudeOffset(float altitudeOffset) {
        this.altitudeOffset = altitudeOffset;
    }

    public float getAltitudeOffset() {
        return altitudeOffset;
    }


    public boolean isLocked() {
        return locked;
    }

    @Override
    public Object clone() {
        return typedCopy();
    }

    public Altimeter typedCopy() {
        // This must call super.copyMeasure(), since this class's copyMeasure calls typedCopy and
        // would loop.
        return (Altimeter) super.copyMeasure();
    }

    @Override
    public Flags copyFlags() {
        return typedCopy();
    }

    public boolean isCalibrated() {
        return calibrated;
    }

    @Override
    public Measure copyMeasure() {
        return typedCopy();
    }
}
