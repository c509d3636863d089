/*
 * Stores one record of tuning values, indicator flags and a mode byte, as used for nav1 and nav2
 * in AircraftState, on top of BoundedRecord's ident, name, course and limits. It also owns a
 * Limits object in dme. Every copy route (clone, duplicate and copyFlags) goes through typedCopy,
 * so a copy gets its own limits from BoundedRecord.duplicate and its own dme from copyLimits.
 */
package com.alvalia.flight.calc;

/**
 * Copies of this class also replace dme with dme.copyLimits().
 */
public class AltitudeBlock extends BoundedRecord implements Cloneable {

    /**
     * mode is read only by isModeOne and isModeTwo; any value other than 1 or 2, for example 0 or
     * 3, makes both return false.
     */
    private byte mode;

    private boolean backCourse;
    private boolean autoTune;
    private boolean glideslopeActive;

    private boolean armed;

    private boolean glideslopeAvailable;
    private boolean selected;

    private float spacing;
    private float elevation;
    private boolean flagged;

    private float radial;

    private boolean blinking;

    private float frequency;
    private float bearing;
    /**
     * codeFlags is only stored; no method here decodes it.
     */
    private byte codeFlags;

    /**
     * dme is public and not final so typedCopy can give the copy a new Limits after the base copy
     * is made.
     */
    public Limits dme = new Limits();


    /**
     * This must call super.duplicate(), because duplicate(), clone() and copyFlags() here all call
     * this method. dme is then replaced in the copy.
     */
    public AltitudeBlock typedCopy() {
        AltitudeBlock result = (AltitudeBlock) super.duplicate();
        result.dme = this.dme.copyLimits();
        return result;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    public float getFrequency() {
        return frequency;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public float getBearing() {
        return bearing;
    }

    public void setRadial(float radial) {
        this.radial = radial;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }


    @Override
    public Object clone() {
        // clone, duplicate and copyFlags all delegate to typedCopy, so the dme replacement happens
        // whichever copy method a caller uses.
        return typedCopy();    
    }

    @Override
    public BoundedRecord duplicate() {
        return typedCopy();
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }


    public void setBackCourse(boolean backCourse) {
        this.backCourse = backCourse;
    }

    public boolean isModeOne() {
        return mode == 0x01;
    }

    public boolean isModeTwo() {
        return mode == 0x02;
    }


    @Override
    public Flags copyFlags() {
        return typedCopy();
    }


    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setGlideslopeActive(boolean glideslopeActive) {
        this.glideslopeActive = glideslopeActive;
    }

    public void setAutoTune(boolean autoTune) {
        this.autoTune = autoTune;
    }

    public void setGlideslopeAvailable(boolean glideslopeAvailable) {
        this.glideslopeAvailable = glideslopeAvailable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setArmed(boolean armed) {
        this.armed = armed;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public float getElevation() {
        return elevation;
    }

    public void setCodeFlags(byte codeFlags) {
        this.codeFlags = codeFlags;
    }

    public void setBlinking(boolean blinking) {
        this.blinking = blinking;
    }
}
