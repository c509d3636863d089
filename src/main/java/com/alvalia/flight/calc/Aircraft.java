/*
 * Holds a flat set of boolean mode flags and float values plus two nested objects, flightDirector
 * and altitudeBlock. Each field is written through its own setter with no validation. Only some
 * fields have getters, and several similarly named fields are independent of one another. Copying
 * is deep for the nested objects: clone and duplicate both call typedCopy, which takes the shallow
 * field copy from Flags.duplicate and then gives the copy its own flightDirector and
 * altitudeBlock.
 */
package com.alvalia.flight.calc;

/**
 * Autopilot state (AircraftState.autopilot): mode and arm flags, selected values and the flight
 * director, as independent primitive fields plus two nested objects. Every copy path goes through
 * typedCopy.
 */
public class Aircraft extends Flags implements Cloneable {

    /**
     * No setter checks these flags against one another, so any combination, such as altitude hold
     * with altitude armed, can be stored.
     */
    private boolean altitudeLock;
    private boolean navLock;
    private boolean approachArmed;
    private boolean airspeedHold;
    private boolean altitudeAvailable;
    private boolean autothrottleActive;
    /**
     * No float setter clamps or checks its argument, so negative, infinite or NaN values are
     * stored exactly as given.
     */
    private float targetSpeed;
    /**
     * airspeed, targetSpeed and autothrottleTarget are separate fields; setting one leaves the
     * others unchanged.
     */
    private float airspeed;
    /**
     * verticalSpeed and verticalSpeedValue are separate fields written by separate setters, and
     * neither is derived from the other.
     */
    private float verticalSpeed;
    private float altitudeValue;
    private float headingValue;
    private float machValue;

    private boolean attitudeHold;
    private float autothrottleTarget;
    private float bankValue;
    private float pitchValue;
    private boolean autothrottleArm;
    /**
     * altitude is distinct from altitudeValue: setAltitude and getAltitude touch only this field,
     * and setAltitudeValue and getAltitudeValue touch only the other.
     */
    private float altitude;
    private float rpmValue;
    private boolean localizerHold;
    /**
     * master and available are independent plain flags: setting master false clears no mode flag,
     * and available keeps whatever value was last set.
     */
    private boolean master;
    private boolean available;
    private boolean speedAvailable;

    private boolean machHold;
    private boolean rpmHold;
    private boolean verticalSpeedAvailable;
    private boolean verticalSpeedHold;
    private boolean headingLock;
    private boolean headingAvailable;
    private boolean wingLeveler;

    private boolean yawDamper;
    private boolean backCourseHold;
    private float verticalSpeedValue;

    private boolean glideslopeHold;
    private boolean toga;
    private boolean verticalArmed;
    private boolean altitudeDeviation;
    private boolean lateralArmed;
    private boolean localizerArmed;

    /**
     * Both nested objects are public and reassignable, so typedCopy copies whichever instances are
     * present at copy time; if either were set to null, the copy call on it would throw a
     * NullPointerException.
     */
    public Setting flightDirector = new Setting();
    public AltitudeBlock altitudeBlock = new AltitudeBlock();

    public void setAttitudeHold(boolean attitudeHold) {
        this.attitudeHold = attitudeHold;
    }

    // Deep copy of all nested objects
    public Aircraft typedCopy() {
        // Calls Flags.duplicate through super rather than this.duplicate, because the override
        // below delegates back to typedCopy and would recurse without end. The result already
        // holds every primitive field of this object.
        Aircraft copy = (Aircraft) super.duplicate();
        // flightDirector and altitudeBlock are mutable, so each gets its own copy. Any nested
        // object field added to this class must also be copied here, or copies will share it
        // with the original.
        copy.flightDirector        = this.flightDirector.copySetting();
        // altitudeBlock is copied by its own typedCopy, so how deep that copy goes is decided by
        // that class; the order of these two assignments does not matter.
        copy.altitudeBlock    = this.altitudeBlock.typedCopy();
        return copy;
    }

    public void setBankValue(float bankValue) {
        this.bankValue = bankValue;
    }

    public void setAutothrottleArm(boolean autothrottleArm) {
        this.autothrottleArm = autothrottleArm;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setRpmValue(float rpmValue) {
        this.rpmValue = rpmValue;
    }

    public void setYawDamper(boolean yawDamper) {
        this.yawDamper = yawDamper;
    }

    public boolean isBackCourseHold() {
        return backCourseHold;
    }

    @Override
    public Object clone() {
        // Routes Object.clone through typedCopy, so clone returns the same deep copy as duplicate
        // and needs no CloneNotSupportedException handling.
        return typedCopy();
    }

    public void setAltitudeValue(float altitudeValue) {
        this.altitudeValue = altitudeValue;
    }

    public float getAltitudeValue() {
        return altitudeValue;
    }

    public void setBackCourseHold(boolean backCourseHold) {
        this.backCourseHold = backCourseHold;
    }

    public boolean isVerticalArmed() {
        return verticalArmed;
    }

    @Override
    public Flags duplicate() {
        // Overriding duplicate means a caller holding an Aircraft as a Flags still gets the nested
        // copies rather than a shallow one.
        return typedCopy();
    }

    public void setAutothrottleTarget(float autothrottleTarget) {
        this.autothrottleTarget = autothrottleTarget;
    }

    public void setVerticalArmed(boolean verticalArmed) {
        this.verticalArmed = verticalArmed;
    }

    public void setTargetSpeed(float targetSpeed) {
        this.targetSpeed = targetSpeed;
    }

    public void setLocalizerHold(boolean localizerHold) {
        this.localizerHold = localizerHold;
    }

    public boolean isLocalizerHold() {
        return localizerHold;
    }

    public void setMachValue(float machValue) {
        this.machValue = machValue;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isMaster() {
        return master;
    }

    public float getAltitude() {
        return altitude;
    }

    public void setVerticalSpeedValue(float verticalSpeedValue) {
        this.verticalSpeedValue = verticalSpeedValue;
    }

    public void setVerticalSpeedHold(boolean verticalSpeedHold) {
        this.verticalSpeedHold = verticalSpeedHold;
    }

    public void setHeadingValue(float headingValue) {
        this.headingValue = headingValue;
    }

    public void setMachHold(boolean machHold) {
        this.machHold = machHold;
    }

    public boolean isAltitudeLock() {
        return altitudeLock;
    }

    public void setPitchValue(float pitchValue) {
        this.pitchValue = pitchValue;
    }

    public void setAirspeedHold(boolean airspeedHold) {
        this.airspeedHold = airspeedHold;
    }

    public boolean isNavLock() {
        return navLock;
    }

    public void setAirspeed(float airspeed) {
        this.airspeed = airspeed;
    }

    public void setWingLeveler(boolean wingLeveler) {
        this.wingLeveler = wingLeveler;
    }

    public boolean isApproachArmed() {
        return approachArmed;
    }

    public void setVerticalSpeed(float verticalSpeed) {
        this.verticalSpeed = verticalSpeed;
    }

    public void setLocalizerArmed(boolean localizerArmed) {
        this.localizerArmed = localizerArmed;
    }

    public boolean isHeadingLock() {
        return headingLock;
    }

    public void setAltitudeLock(boolean altitudeLock) {
        this.altitudeLock = altitudeLock;
    }

    public boolean isToga() {
        return toga;
    }

    public void setNavLock(boolean navLock) {
        this.navLock = navLock;
    }

    public boolean isGlideslopeHold() {
        return glideslopeHold;
    }

    public float getPitchValue() {
        return pitchValue;
    }

    public void setApproachArmed(boolean approachArmed) {
        this.approachArmed = approachArmed;
    }

    public void setAutothrottleActive(boolean autothrottleActive) {
        this.autothrottleActive = autothrottleActive;
    }

    public void setHeadingLock(boolean headingLock) {
        this.headingLock = headingLock;
    }

    public void setSpeedAvailable(boolean speedAvailable) {
        this.speedAvailable = speedAvailable;
    }

    public void setHeadingAvailable(boolean headingAvailable) {
        this.headingAvailable = headingAvailable;
    }

    public void setVerticalSpeedAvailable(boolean verticalSpeedAvailable) {
        this.verticalSpeedAvailable = verticalSpeedAvailable;
    }

    public void setLateralArmed(boolean lateralArmed) {
        this.lateralArmed = lateralArmed;
    }

    public void setAltitudeAvailable(boolean altitudeAvailable) {
        this.altitudeAvailable = altitudeAvailable;
    }

    public void setRpmHold(boolean rpmHold) {
        this.rpmHold = rpmHold;
    }

    public void setToga(boolean toga) {
        this.toga = toga;
    }

    public void setGlideslopeHold(boolean glideslopeHold) {
        this.glideslopeHold = glideslopeHold;
    }

    public void setAltitudeDeviation(boolean altitudeDeviation) {
        this.altitudeDeviation = altitudeDeviation;
    }
}
