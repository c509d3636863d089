package com.alvalia.flight.calc;

public class Profile extends Flags implements Cloneable {

    private float target;
    private float limit;
    private float threshold;
    private float gain;
    private float bias;
    private float peak;
    private float offset;
    private float floor;
    private float ceiling;


    private float rampRate;
    private float rampDown;

    private double duration;
    private int stage;

    private float fuelRate;


    private boolean enabled;
    private boolean active;
    private boolean hold;
    private boolean locked;
    private boolean ramping;

    /**
     * These nested parts are public and reassignable. copyProfile must replace each one, and any
     * new nested field must be added there as well.
     */
    public Range range = new Range();
    public Triple tripleA = new Triple();
    public Vector vector = new Vector();
    public Triple tripleB = new Triple();
    public Triple tripleC = new Triple();
    public Measure inputMeasure = new Measure();
    public Measure limitMeasure = new Measure();
    public Measure outputMeasure = new Measure();
    public Measure startMeasure = new Measure();
    public Measure endMeasure = new Measure();


    /**
     * Starts from a shallow copy via super.duplicate, because the overridden duplicate delegates
     * back here. It then replaces all ten nested range, triple, vector and measure fields. The
     * copy therefore shares no mutable part with this profile, and editing its measures leaves the
     * original intact.
     */
    public Profile copyProfile() {
        Profile copy = (Profile) super.duplicate();
        copy.inputMeasure   = inputMeasure.copyMeasure();
        copy.limitMeasure   = limitMeasure.copyMeasure();
        copy.outputMeasure  = outputMeasure.copyMeasure();
        copy.range  = range.copyRange();
        copy.tripleA  = tripleA.copyTriple();
        copy.vector  = vector.copyVector();
        copy.tripleB  = tripleB.copyTriple();
        copy.tripleC  = tripleC.copyTriple();
        copy.startMeasure   = startMeasure.copyMeasure();
        copy.endMeasure     = endMeasure.copyMeasure();
        return copy;
    }

    public void setDuration(double d ) {
        duration = d;
    }

    public void setFuelRate(float f) {
        fuelRate = f;
    }

    /**
     * Any int is accepted with no range check. isStageFour is true only for exactly 4.
     */
    public void setStage(int s) {
        stage = s;
    }

    public void setLocked(boolean b) {
        locked = b;
    }

    public float getFuelRate() {
        return fuelRate;
    }

    public void setCeiling(float ceiling) {
        this.ceiling = ceiling;
    }

    public void setRamping(boolean ramping) {
        this.ramping = ramping;
    }

    public int getStage() {
        return stage;
    }

    public void setPeak(float peak) {
        this.peak = peak;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object clone() {
        return copyProfile();
    }

    public float getPeak() {
        return peak;
    }

    public void setFloor(float floor) {
        this.floor = floor;
    }

    public void setHold(boolean hold) {
        this.hold = hold;
    }

    /**
     * Both clone and duplicate route to copyProfile, so every copy path gives the same nested
     * copy.
     */
    @Override
    public Flags duplicate() {
        return copyProfile();
    }

    public void setRampRate(float rampRate) {
        this.rampRate = rampRate;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public float getFloor() {
        return floor;
    }

    public void setRampDown(float rampDown) {
        this.rampDown = rampDown;
    }

    public float getTarget() {
        return target;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getLimit() {
        return limit;
    }

    public void setTarget(float target) {
        this.target = target;
    }

    public float getGain() {
        return gain;
    }

    public void setLimit(float limit) {
        this.limit = limit;
    }

    public float getThreshold() {
        return threshold;
    }

    public void setGain(float gain) {
        this.gain = gain;
    }

    public float getBias() {
        return bias;
    }

    public void setThreshold(float threshold) {
        this.threshold = threshold;
    }

    public void setBias(float bias) {
        this.bias = bias;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isStageFour() {
        return getStage() == 4;
    }

    public boolean isActive() {
        return active;
    }
}
