/*
 * Models an engine's state as unchecked scalar readings and lever positions, boolean switches, and
 * thirteen public nested gauge and subsystem objects. Setters store values as given and getters
 * return them; isStageFour is the only derived query. Both clone and duplicate end in copyEngine,
 * which copies each nested object through that object's own copy method.
 */
package com.alvalia.flight.calc;

public class Profile extends Flags implements Cloneable {

    /**
     * These are plain floats with no range check; for example, setThrottleLever(2.5f) stores 2.5.
     */
    private float target;
    private float throttleLever;
    private float mixtureLever;
    private float n1;
    private float n2;
    private float torque;
    private float offset;
    private float rpmPercent;
    private float pressureRatio;


    private float rpmScale;
    private float fuelPressure;

    /**
     * health is the only double here; float arguments widen to it without loss.
     */
    private double health;
    /**
     * stage is a plain int with no bounds; isStageFour compares it with exactly 4.
     */
    private int stage;

    private float fuelRate;


    private boolean fuelPump;
    private boolean fuelValve;
    private boolean antiIce;
    private boolean combustion;
    private boolean reverserActive;
    private boolean engineChip;

    /**
     * These nested parts are public and reassignable. copyEngine must replace each one, and any
     * new nested field must be added there as well.
     */
    public Range ignition = new Range();
    /**
     * oil, hydraulics and fuelSystem are Triples, so copying each one also replaces its three
     * Measures.
     */
    public Triple oil = new Triple();
    /**
     * propeller is a Vector, whose copyVector also replaces its extra measure field.
     */
    public Vector propeller = new Vector();
    public Triple hydraulics = new Triple();
    public Triple fuelSystem = new Triple();
    public Measure exhaustTemperature = new Measure();
    public Measure cylinderHeadTemperature = new Measure();
    public Measure manifold = new Measure();
    public Measure torqueGauge = new Measure();
    public Measure temperatureGauge = new Measure();
    public Measure coolant = new Measure();
    public Measure carbAir = new Measure();
    public Alternator alternator = new Alternator();


    /**
     * Starts from a shallow copy via super.duplicate, because the overridden duplicate delegates
     * back here. It then replaces all nested range, triple, vector, measure and alternator
     * fields. The copy therefore shares no mutable part with this engine, and editing its
     * measures leaves the original intact.
     */
    public Profile copyEngine() {
        // The shallow copy already carries every primitive and boolean field. Only the reference
        // fields below still point at this engine's objects until they are replaced.
        Profile copy = (Profile) super.duplicate();
        // Each copyMeasure ends in a Flags.duplicate shallow clone, which carries over the value
        // and the inherited flags.
        copy.exhaustTemperature   = exhaustTemperature.copyMeasure();
        copy.cylinderHeadTemperature   = cylinderHeadTemperature.copyMeasure();
        copy.manifold  = manifold.copyMeasure();
        copy.ignition  = ignition.copyRange();
        copy.oil  = oil.copyTriple();
        copy.propeller  = propeller.copyVector();
        copy.hydraulics  = hydraulics.copyTriple();
        copy.fuelSystem  = fuelSystem.copyTriple();
        copy.torqueGauge   = torqueGauge.copyMeasure();
        copy.temperatureGauge     = temperatureGauge.copyMeasure();
        copy.coolant        = coolant.copyMeasure();
        copy.carbAir        = carbAir.copyMeasure();
        // alternator uses its own typedCopy, so the depth of that copy is decided by that class.
        copy.alternator     = alternator.typedCopy();
        return copy;
    }

    public void setHealth(double d ) {
        health = d;
    }

    public void setFuelRate(float f) {
        fuelRate = f;
    }

    public void setStage(int s) {
        stage = s;
    }

    public void setCombustion(boolean b) {
        combustion = b;
    }

    public float getFuelRate() {
        return fuelRate;
    }

    public void setPressureRatio(float pressureRatio) {
        this.pressureRatio = pressureRatio;
    }

    public void setReverserActive(boolean reverserActive) {
        this.reverserActive = reverserActive;
    }

    public int getStage() {
        return stage;
    }

    public void setTorque(float torque) {
        this.torque = torque;
    }

    public void setFuelPump(boolean fuelPump) {
        this.fuelPump = fuelPump;
    }

    @Override
    public Object clone() {
        return copyEngine();
    }

    public float getTorque() {
        return torque;
    }

    public void setRpmPercent(float rpmPercent) {
        this.rpmPercent = rpmPercent;
    }

    public void setAntiIce(boolean antiIce) {
        this.antiIce = antiIce;
    }

    /**
     * Both clone and duplicate route to copyEngine, so every copy path gives the same nested
     * copy.
     */
    @Override
    public Flags duplicate() {
        return copyEngine();
    }

    public void setRpmScale(float rpmScale) {
        this.rpmScale = rpmScale;
    }

    public void setFuelValve(boolean fuelValve) {
        this.fuelValve = fuelValve;
    }

    public float getRpmPercent() {
        return rpmPercent;
    }

    public void setFuelPressure(float fuelPressure) {
        this.fuelPressure = fuelPressure;
    }

    public float getTarget() {
        return target;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getThrottleLever() {
        return throttleLever;
    }

    public void setTarget(float target) {
        this.target = target;
    }

    public float getN1() {
        return n1;
    }

    public void setThrottleLever(float throttleLever) {
        this.throttleLever = throttleLever;
    }

    public float getMixtureLever() {
        return mixtureLever;
    }

    public void setN1(float n1) {
        this.n1 = n1;
    }

    public float getN2() {
        return n2;
    }

    public void setMixtureLever(float mixtureLever) {
        this.mixtureLever = mixtureLever;
    }

    public void setN2(float n2) {
        this.n2 = n2;
    }

    public float getFuelPressure() {
        return fuelPressure;
    }

    public boolean isCombustion() {
        return combustion;
    }

    public void setEngineChip(boolean engineChip) {
        this.engineChip = engineChip;
    }

    public boolean hasEngineChip() {
        return engineChip;
    }

    public boolean isStageFour() {
        // A stage of 4 gives true; 3 or 5 give false.
        return getStage() == 4;
    }

    public boolean isFuelValve() {
        return fuelValve;
    }
}
