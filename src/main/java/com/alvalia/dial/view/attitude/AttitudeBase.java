package com.alvalia.dial.view.attitude;

import com.alvalia.dial.view.CircularAngle;
import com.alvalia.dial.view.RotaryBase;
import com.alvalia.gapanel.Endpoint;

/**
 * Base class for attitude gauges
 *
 * <p>
 * Implements the rotation of the gyro scales.
 * </p>
 *
 *
 */
public abstract class AttitudeBase extends RotaryBase {
	protected final AttitudeHolder holder = new AttitudeHolder();
	protected CircularAngle rollScale, pitchScale;
	protected boolean dataValid;

	public AttitudeBase(int centerX, int centerY, int w, int h, int duration, float minPitch, float maxPitch, float rollRange) {
		// Scale angles run from -rollRange to rollRange; the second angle, which holds roll, is
		// inverted.
		super(centerX, centerY, w, h, duration, minPitch, maxPitch, -rollRange, rollRange);
		this.angle2.setInverted(true);
		this.rollScale = new CircularAngle(duration, -90.0f, 90.0f);
		this.pitchScale = new CircularAngle(duration, -90.0f, 90.0f);
	}

	@Override
	public void tick() {
		// Gyro scales step once per tick, after the base tick.
		super.tick();
		//  Advance the gyro scales
		this.rollScale.step();
		this.pitchScale.step();
	}

	@Override
	public void refresh(Endpoint endpoint) {
		// Without a listener target nothing changes and dataValid keeps its last value.
		if(getListenerTarget() != null) {
			// Update data
			this.holder.update(getListenerTarget());
			// New data is available here
			setPitch(this.holder.model.getPitch());			
			// Pitch holds the climb rate and roll holds the turn rate. Validity is assigned and
			// tested in one step. The gyro scales are set only while it holds; otherwise they keep
			// earlier targets.
			setRoll(this.holder.model.getBank());
			// Data is valid when the source reports it and is active
			if((this.dataValid = getListenerTarget().autopilot.flightDirector.isActive() && getListenerTarget().isSourceActive())) {
				//  Setup gyro scales
				this.rollScale.setAngle(getListenerTarget().autopilot.flightDirector.getBank());
				this.pitchScale.setAngle(getListenerTarget().autopilot.flightDirector.getPitch());
			}
		}
	}
	
	/**
	 * Set pitch (this is the angle variable)
	 */
	public void setPitch(float pitch) {
		// Set the angle
		setAngle(pitch);
	}
	
	/**
	 * Set roll (this is the scale angle)
	 */	
	public void setRoll(float roll) {
		// Set the second angle
		setAngle2(roll);
	}
	
	/*
	 * Return the pitch angle
	 */
	public float getPitch() {
		return getAngle();
	}

	/*
	 * Return the roll angle
	 */
	public float getRoll() {
		return getAngle2();
	}
	
	/*
	 * Valid data?
	 */
	public boolean isDataValid() {
		return this.dataValid;
	}
}
