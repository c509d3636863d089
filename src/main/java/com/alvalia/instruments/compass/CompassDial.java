/*
 * Drives a compass card over 0 to 360 degrees: each refresh copies the listener target's heading
 * into a CompassHeading and sets the widget angle from it. getCompassHeading reads that angle back
 * for subclasses.
 */
package com.alvalia.instruments.compass;

import com.alvalia.dial.view.RotaryWidget;
import com.alvalia.gapanel.Endpoint;

public abstract class CompassDial extends RotaryWidget {
	protected final CompassHeading compassSource;

	public CompassDial(int centerX, int centerY, int backgroundWidth,
			int backgroundHeight, int duration) {
		super(centerX, centerY, backgroundWidth, backgroundHeight, duration,
				0.0f, 360.0f);

		angle.setInverted(true);
		// The 0..360 card wraps, so a heading passing 359 to 0 does not sweep back round the dial.
		angle.setWrapping(true);

		this.compassSource = new CompassHeading();
	}

	@Override
	public void refresh(Endpoint endpoint) {
		// With no listener target, refresh leaves the angle unchanged.
		if (this.getListenerTarget() != null) {
			compassSource.updateFrom(this.getListenerTarget());
			this.setAngle(compassSource.getHeading());
		}
	}

	public float getCompassHeading() {
		return getAngle();
	}
}
