package com.alvalia.dial.view;

/**
 * Base for widgets with an animated rotation angle.
 */
public abstract class RotaryWidget extends TouchWidget {

	// Rotation animation
	public final CircularAngle angle;

	
	
	// Configuration
	// Rotation angles
	private final float minAngle;
	/**
	 * getMinAngle and getMaxAngle return these copies, not the limits held by angle's range.
	 */
	private final float maxAngle;


	/**
	 * Constructor.
	 * @param centerX
	 * @param centerY
	 * @param width
	 * @param height
	 * @param duration Rotation animation duration (ms)
	 */
	public RotaryWidget(int centerX, int centerY, int width,
			int height, int duration, float minAngle,
			float maxAngle) {
		
		// Forward constructor
		super(centerX, centerY, width, height);

		
		// Save configuration
		this.minAngle = minAngle;
		this.maxAngle = maxAngle;
		
		// Create angle animation
		angle = new CircularAngle(duration, minAngle, maxAngle);
		
	}
	
	
	/**
	 * Updates the state
	 */
	@Override
	public void tick() {
		
		// Update base state
		super.tick();
		
		// Animate angle
		angle.step();
	}




	/**
	 * Sets rotation angle
	 * @param newAngle the angle to set
	 */
	public void setAngle(float newAngle) {
		// This sets only the target. The visible angle moves there over later tick calls.
		angle.setAngle(newAngle);
	}




	/**
	 * @param inverted the inverted to set
	 */
	public void setInverted(boolean inverted) {
		this.angle.setInverted(inverted);
	}




	/**
	 * @return the angle
	 */
	public float getAngle() {
		// Returns the wrapped or clamped angle, not the raw animated value.
		return angle.getAngle();
	}




	/**
	 * @return the inverted
	 */
	public boolean isInverted() {
		return angle.isInverted();
	}




	/**
	 * @return the minAngle
	 */
	public float getMinAngle() {
		return minAngle;
	}




	/**
	 * @return the maxAngle
	 */
	public float getMaxAngle() {
		return maxAngle;
	}
	
}
