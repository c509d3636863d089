/*
 * Gathers the state of one aircraft into public final sub-objects, one per instrument or system,
 * together with a name, scale, engine count and a few private flags that have plain setters.
 * Callers read and write the sub-objects directly; SourceIndicator, for example, copies one of the
 * four propellers by index. The power queries near the end build on one another: isSourceReady
 * reads the electrical source switch, isBusPowered adds the bus voltage, and isAvionicsPowered
 * adds the avionics master on top.
 */
package com.alvalia.flight.calc;

import com.alvalia.dial.view.ControlState;

import java.util.ArrayList;

public class AircraftState {

    /**
     * name starts as an empty string rather than null, so getName returns a non-null value until
     * setName is given null.
     */
    private String name = "";
    private float scale;
    private int engineCount = 1;

    public final ModeValue adf1 = new ModeValue();
    public final ModeValue adf2 = new ModeValue();
    public final Altimeter altimeter = new Altimeter();
    public final RateState attitude = new RateState();
    public final FlagRegister flags = new FlagRegister();
    public final Aircraft autopilot = new Aircraft();
    public final Schedule clocks = new Schedule();
    public final Panel electrical = new Panel();
    public final Profile engine1 = new Profile();
    public final Profile engine2 = new Profile();
    public final Profile engine3 = new Profile();
    public final Profile engine4 = new Profile();
    public final Toggles doors = new Toggles();
    public final Ratio flaps = new Ratio();
    public final Scale gForce = new Scale();
    public final Balance fuelTanks = new Balance();
    public final AxisState gear = new AxisState();
    public final Preset gps = new Preset();
    public final OffsetValue heading = new OffsetValue();
    /**
     * These are four separate propellers; SourceIndicator chooses one by index.
     */
    public final SensorState propeller1 = new SensorState();
    public final SensorState propeller2 = new SensorState();
    public final SensorState propeller3 = new SensorState();
    public final SensorState propeller4 = new SensorState();
    public final ModeFlags modeFlags = new ModeFlags();
    public final ToggleState toggles = new ToggleState();
    public final ControlState radios = new ControlState();
    public final Measure slip = new Measure();
    public final MotionState motion = new MotionState();
    public final SwitchState pitotHeat = new SwitchState();
    public final ValueRange airTemperature = new ValueRange();
    public final Measure turnRate = new Measure();
    public final SwitchGroup trims = new SwitchGroup();
    public final TrackedValue suction = new TrackedValue();

    public final EmptyInterval verticalSpeed = new EmptyInterval();

    public final AltitudeBlock nav1 = new AltitudeBlock();
    public final AltitudeBlock nav2 = new AltitudeBlock();
    public final Dimensions dimensions = new Dimensions();
    public final Measure ambient = new Measure();
    public final Distance compass = new Distance();

    public final TransponderState transponder = new TransponderState();

    public final VectorState vector;

    /**
     * slots is a raw ArrayList; the constructor fills it with 96 Slot objects, so indexes 0 to 95
     * are valid right after construction.
     */
    public final ArrayList slots = new ArrayList(96);

    public AircraftState() {

        for (int i = 0; i < 96; ++i) {
            slots.add(new Slot());
        }

        // vector is final but has no initializer, so the constructor must assign it exactly once.
        vector = new VectorState();
    }


    public String getName() {
        return name;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setEngineCount(int engineCount) {
        this.engineCount = engineCount;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setStallWarning(boolean stallWarning) {
        this.stallWarning = stallWarning;
    }

    public void setParkingBrake(boolean parkingBrake) {
        this.parkingBrake = parkingBrake;
    }


    /**
     * These four flags start false and change only through their setters.
     */
    private boolean lampTest;

    private boolean onGround;
    private boolean parkingBrake;
    private boolean stallWarning;

    public boolean isParkingBrake() {
        return parkingBrake;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    /**
     * Whether the source of the electrical panel is enabled.
     */
    public boolean isSourceReady() {
        // Reads the live source object of electrical on each call, so it reflects changes made
        // through setSourceEnabled or directly on electrical.source.
        return electrical.source.isEnabled();
    }

    /**
     * Enables or disables the source of the electrical panel.
     *
     * @param status the new state
     */
    public void setSourceEnabled(boolean status) {
        electrical.source.setEnabled(status);
    }

    /**
     * Whether the source is enabled and the avionics master is on.
     */
    public boolean isSourceActive() {
        // This ignores bus voltage, so it can return true while isBusPowered returns false.
        return electrical.source.isEnabled() && electrical.isAvionicsOn();
    }

    public void setLampTest(boolean lampTest) {
        this.lampTest = lampTest;
    }

    public boolean isLampTest() {
        return lampTest;
    }

    /**
     * This needs an enabled source and a bus voltage strictly above zero; a voltage of zero or
     * below counts as unavailable.
     */
    public boolean isBusPowered() {
        return isSourceReady() && electrical.busVoltage > 0;
    }

    /**
     * Unlike isSourceActive, this also requires a positive bus voltage.
     */
    public boolean isAvionicsPowered() {
        // For example, with the source enabled, the avionics master on and busVoltage 0,
        // isSourceActive returns true but this returns false; raising busVoltage to 12 makes both
        // true.
        return isBusPowered() && electrical.isAvionicsOn();
    }
}
