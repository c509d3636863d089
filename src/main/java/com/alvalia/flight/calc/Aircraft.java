package com.alvalia.flight.calc;

/**
 * Aircraft state as independent primitive fields plus two nested objects. Every copy path goes
 * through typedCopy.
 */
public class Aircraft extends Flags implements Cloneable {

    /**
     * No setter checks these flags against one another, so any combination, such as gear up with
     * flaps extended, can be stored.
     */
    private boolean gearDown;
    private boolean flapsExtended;
    private boolean spoilersArmed;
    private boolean reverserOn;
    private boolean autoBrakeArmed;
    private boolean brakesOn;
    /**
     * Stored exactly as given, with no range or unit checks.
     */
    private float targetSpeed;
    private float airspeedBug;
    private float elevatorTrim;
    private float aileronTrim;
    private float rudderPosition;
    private float throttleSetting;

    private boolean ignitionOn;
    private float engineTemp;
    private float manifoldPressure;
    private float oilPressure;
    private boolean fuelPumpOn;
    private float fuelQuantity;
    private float cowlFlap;
    private boolean hydraulicOn;
    private boolean batteryOn;
    private boolean apuRunning;
    private boolean pitotHeat;

    private boolean mainBusPowered;
    private boolean navLightsOn;
    private boolean beaconOn;
    private boolean strobeOn;
    private boolean lightsOn;
    private boolean radarOn;
    private boolean tcasOn;

    private boolean cabinPressurized;
    private boolean doorOpen;
    private float trimPosition;

    private boolean stallWarning;
    private boolean overspeedWarning;
    private boolean lowFuelAlert;
    private boolean engineFire;
    private boolean parkingBrake;
    private boolean alarmSilenced;

    /**
     * Public and not final: callers can swap these references, and typedCopy replaces them in each
     * copy.
     */
    public Setting setting = new Setting();
    public AltitudeBlock altitude = new AltitudeBlock();

    public void setIgnitionOn(boolean ignitionOn) {
        this.ignitionOn = ignitionOn;
    }

    // Deep copy of all nested objects
    public Aircraft typedCopy() {
        // Calls Flags.duplicate through super. This class's duplicate override returns typedCopy,
        // so calling it here would recurse without end. The shallow clone copies every primitive
        // field by value.
        Aircraft copy = (Aircraft) super.duplicate();
        // Setting and altitude are mutable, so each gets its own copy. Any nested object field
        // added to this class must also be copied here, or copies will share it with the original.
        copy.setting        = this.setting.copySetting();
        copy.altitude         = this.altitude.typedCopy();
        return copy;
    }

    public void setManifoldPressure(float manifoldPressure) {
        this.manifoldPressure = manifoldPressure;
    }

    public void setFuelPumpOn(boolean fuelPumpOn) {
        this.fuelPumpOn = fuelPumpOn;
    }

    public void setFuelQuantity(float fuelQuantity) {
        this.fuelQuantity = fuelQuantity;
    }

    public void setApuRunning(boolean apuRunning) {
        this.apuRunning = apuRunning;
    }

    public boolean isApuRunning() {
        return apuRunning;
    }

    public void setCowlFlap(float cowlFlap) {
        this.cowlFlap = cowlFlap;
    }

    public void setCabinPressurized(boolean cabinPressurized) {
        this.cabinPressurized = cabinPressurized;
    }

    public boolean isDoorOpen() {
        return doorOpen;
    }

    /**
     * clone and duplicate both return typedCopy, so every copy path gives the same deep copy.
     */
    @Override
    public Object clone() {
        return typedCopy();
    }

    public void setAileronTrim(float aileronTrim) {
        this.aileronTrim = aileronTrim;
    }

    public void setDoorOpen(boolean doorOpen) {
        this.doorOpen = doorOpen;
    }

    public boolean isLowFuelAlert() {
        return lowFuelAlert;
    }

    @Override
    public Flags duplicate() {
        return typedCopy();
    }

    public void setEngineTemp(float engineTemp) {
        this.engineTemp = engineTemp;
    }

    /**
     * Independent of fuelQuantity: neither setter updates the other.
     */
    public void setLowFuelAlert(boolean lowFuelAlert) {
        this.lowFuelAlert = lowFuelAlert;
    }

    public void setTargetSpeed(float targetSpeed) {
        this.targetSpeed = targetSpeed;
    }

    public void setHydraulicOn(boolean hydraulicOn) {
        this.hydraulicOn = hydraulicOn;
    }

    public boolean isHydraulicOn() {
        return hydraulicOn;
    }

    public void setThrottleSetting(float throttleSetting) {
        this.throttleSetting = throttleSetting;
    }

    public void setBatteryOn(boolean batteryOn) {
        this.batteryOn = batteryOn;
    }

    public boolean isBatteryOn() {
        return batteryOn;
    }

    public float getFuelQuantity() {
        return fuelQuantity;
    }

    public void setTrimPosition(float trimPosition) {
        this.trimPosition = trimPosition;
    }

    public void setStrobeOn(boolean strobeOn) {
        this.strobeOn = strobeOn;
    }

    public void setRudderPosition(float rudderPosition) {
        this.rudderPosition = rudderPosition;
    }

    public void setMainBusPowered(boolean mainBusPowered) {
        this.mainBusPowered = mainBusPowered;
    }

    public boolean isGearDown() {
        return gearDown;
    }

    public void setOilPressure(float oilPressure) {
        this.oilPressure = oilPressure;
    }

    public void setReverserOn(boolean reverserOn) {
        this.reverserOn = reverserOn;
    }

    public boolean isFlapsExtended() {
        return flapsExtended;
    }

    public void setAirspeedBug(float airspeedBug) {
        this.airspeedBug = airspeedBug;
    }

    public void setTcasOn(boolean tcasOn) {
        this.tcasOn = tcasOn;
    }

    public boolean isSpoilersArmed() {
        return spoilersArmed;
    }

    public void setElevatorTrim(float elevatorTrim) {
        this.elevatorTrim = elevatorTrim;
    }

    public void setAlarmSilenced(boolean alarmSilenced) {
        this.alarmSilenced = alarmSilenced;
    }

    public boolean isLightsOn() {
        return lightsOn;
    }

    public void setGearDown(boolean gearDown) {
        this.gearDown = gearDown;
    }

    public boolean isOverspeedWarning() {
        return overspeedWarning;
    }

    public void setFlapsExtended(boolean flapsExtended) {
        this.flapsExtended = flapsExtended;
    }

    public boolean isStallWarning() {
        return stallWarning;
    }

    public float getOilPressure() {
        return oilPressure;
    }

    public void setSpoilersArmed(boolean spoilersArmed) {
        this.spoilersArmed = spoilersArmed;
    }

    public void setBrakesOn(boolean brakesOn) {
        this.brakesOn = brakesOn;
    }

    public void setLightsOn(boolean lightsOn) {
        this.lightsOn = lightsOn;
    }

    public void setPitotHeat(boolean pitotHeat) {
        this.pitotHeat = pitotHeat;
    }

    public void setRadarOn(boolean radarOn) {
        this.radarOn = radarOn;
    }

    public void setBeaconOn(boolean beaconOn) {
        this.beaconOn = beaconOn;
    }

    public void setParkingBrake(boolean parkingBrake) {
        this.parkingBrake = parkingBrake;
    }

    public void setAutoBrakeArmed(boolean autoBrakeArmed) {
        this.autoBrakeArmed = autoBrakeArmed;
    }

    public void setNavLightsOn(boolean navLightsOn) {
        this.navLightsOn = navLightsOn;
    }

    public void setOverspeedWarning(boolean overspeedWarning) {
        this.overspeedWarning = overspeedWarning;
    }

    public void setStallWarning(boolean stallWarning) {
        this.stallWarning = stallWarning;
    }

    public void setEngineFire(boolean engineFire) {
        this.engineFire = engineFire;
    }
}
