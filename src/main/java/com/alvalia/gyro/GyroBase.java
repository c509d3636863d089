package com.alvalia.gyro;

import com.alvalia.dial.view.RotaryWidget;
import com.alvalia.gapanel.Endpoint;

public abstract class GyroBase extends RotaryWidget 
{
	protected final GyroModel state =
			new GyroModel();

	/**
	 * Constructs a compass widget.
	 * 
	 * @param xBase: Base X coordinate.
	 * @param yBase: Base Y coordinate.
	 */
	public GyroBase(int xBase, int yBase, int rasterWidth, int rasterHeight, int duration) {
		super(xBase, yBase, rasterWidth, rasterHeight, duration, 0.0f, 360.0f);
		// The 0 to 360 range wraps around, so a heading passing 359 to 0 does not sweep back round
		// the dial.
		angle.setWrapping(true);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if(getListenerTarget() != null) {
			state.updateFrom(getListenerTarget());
			// The card turns opposite to the heading value.
			setAngle(-state.data.getValue());
		}
	}

	/**
	 * Extra rotation added to the base angle.
	 */
	private float cardOffset;

	/**
	 * Sets the extra rotation.
	 */
	public void setCardOffset(float angle) {
		// Stored apart from the base angle; GyroDial adds it to the base angle when drawing the
		// card.
		this.cardOffset = angle;
	}

	/**
	 * Returns the extra rotation.
	 */
	public float getCardOffset() {
		return this.cardOffset;
	}

	public float getBaseAngle() {
		return getAngle();
	}
	
	public float getNeedleValue() {
		return this.state.data.getDistance();
	}
}
