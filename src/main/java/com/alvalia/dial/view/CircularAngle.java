package com.alvalia.dial.view;

import com.alvalia.common2.Range;

/**
 * An animated angle that either wraps into [0..360) or is clamped to fixed limits. When wrapping,
 * setAngle takes the shorter way round. Example: current 350, target 10 gives a delta of -340,
 * corrected to 20, so the target becomes 370 and getAngle reports 10.
 */
public class CircularAngle {

	// Angle animator
	private final AngleAnimator animator;
	
	// Range limits
	private final Range range;

	
	// Circular wrapping flag
	private boolean wrapping = false;
	
	// Inversion flag
	private boolean inverted;
	
	/**
	 * Constructor.
	 * @param duration Animation duration.
	 */
	public CircularAngle(int duration) {
		this(duration, 0f, 360f);
		
		// This runs after the range constructor, so the default instance wraps but still holds a
		// 0..360 range.
		setWrapping(true);
	}
	
	/**
	 * Constructor.
	 * @param duration Animation duration.
	 * @param min lower angle limit
	 * @param max upper angle limit
	 */
	public CircularAngle(int duration, float min, float max) {
		
		// Create animator
		animator = new AngleAnimator(duration);
		
		// Create clamping range
		range = new Range(min, max);
	}

	
	/**
	 * Converts an angle to [0..360] range.
	 * @param angle
	 * @return normalized angle
	 */
	private float normalize(float angle) {
		// Example: -30 gives 360 - 30 = 330. -360 gives 360, which the final modulo turns into 0.
		if(angle < 0f)
			angle = 360f - (-angle % 360f);
		return angle % 360f;
	}
	
	/**
	 * Returns the animated value.
	 * @return animation value
	 */
	public float getAngle() {
		
		// Check circular wrapping mode
		if(wrapping) {
			
			// Apply angle in [0..360] range
			return normalize(animator.getValue());
			
		} else {
			// Apply angle between specified limits
			return range.clampFloat(animator.getValue());
		}
	}

	
	
	/**
	 * Sets the target angle.
	 * @param target static rotation angle.
	 */
	public void setAngle(float target) {

		// Check circular wrapping mode
		if(wrapping) {
			
			// Convert to [0..360] range
			target = normalize(target);
			
			
			// Get difference between current angle and target
			float delta = target - normalize(animator.getValue());
	
			// Check upper limit
			if(delta > 180f) delta -= 360f;
	
			// Check lower limit
			if(delta < -180f) delta += 360f;
	
			// Delta correction
			target = delta;
	
			// Apply delta to target angles
			target += animator.getValue();
		
		}

		// Set hand's target angle
		animator.setTarget(target);
	}

	
	
	/**
	 * Enables the inversion.
	 * @param inverted turn it on or off.
	 */
	public void setInverted(boolean inverted) {
		this.inverted = inverted;
	}
	
	/**
	 * Performs an animation step
	 */
	public void step() {
		
		// Animate
		animator.step();
	}

	/**
	 * Sets the circular wrapping mode.
	 */
	public void setWrapping(boolean wrapping) {
		this.wrapping = wrapping;
	}

	/**
	 * @return the inverted
	 */
	public boolean isInverted() {
		return inverted;
	}

	/**
	 * @return the minAngle
	 */
	public float getMinAngle() {
		return range.getMin();
	}

	/**
	 * @return the maxAngle
	 */
	public float getMaxAngle() {
		return range.getMax();
	}
	
}
