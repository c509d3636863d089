package com.alvalia.dial.view;

import com.alvalia.common2.LowPassFilter;

/**
 * Moves a float value toward a target a little on each step, through a low-pass filter whose
 * frequency comes from the duration. The current value never jumps to the target by itself.
 */
public class AngleAnimator {

	// Target animation value
	private float target;

	// Animation duration in milliseconds
	private int duration;

	// Current animation value
	private float value;
	

	// Filter that moves the current value towards the target
	private final LowPassFilter filter;
	
	/**
     * Constructor.
     * @param duration Animation duration in milliseconds.
     */
	public AngleAnimator(int duration) {
		this(duration, 0f, 0f);
	}


	/**
	 * Constructor.
	 * @param duration Animation duration in milliseconds.
	 * @param startValue Initial current value
	 * @param endValue Initial target value
	 */
	public AngleAnimator(int duration, float startValue, float endValue) {
		
		// Save state
		this.value = startValue;
		this.target = endValue;
		
		// Save duration
		setDuration(duration);
		
		
		// setDuration must run before this line, because getFrequency divides by duration. A later
		// setDuration passes the new frequency on to the filter.
		filter = new LowPassFilter(getFrequency(),
				0.01f,
				0.008f,
				0f);
		
		filter.setSetpoint(target);
	}
	
	public float getFrequency() {
		// Example: 250 ms gives 4.0. Float division means a duration of 0 gives positive infinity,
		// not an exception.
		return 1000f/duration;
	}
	
	
	/**
	 * Sets the animation target value.
	 *
	 * <p>
	 * This method does not directly change the current value.
	 * The current value follows the target on each {@link #step()}.
	 * </p>
	 * 
	 * @param endValue Animation target value
	 */
	public void setTarget(float endValue) {

		// Sanity check
		if(this.target != endValue) {

			// Assign target value
			this.target = endValue;

			filter.setSetpoint(target);
		}
	}

	
	/**
	 * Assigns animation duration in milliseconds.
	 * @param duration the duration to set
	 */
	public void setDuration(int duration) {
		this.duration = duration;
		// Still null while the constructor runs, which builds the filter right after.
		if (filter != null)
			filter.setDt(getFrequency());
	}


	/**
	 * Returns the current animation value.
	 * @return current animation value
	 */
	public float getValue() {
		return value;
	}

	
	/**
	 * Assigns animation current value.
	 * @param value animation current value
	 */
	public void setValue(float value) {
		this.value = value;
	}
	
	
	
	/**
	 * Advances the animator.
	 *
	 * <p>
	 * This method passes the current value through the filter.
	 * </p>
	 */
	public void step() {

		// The filter is fed the current value, so a setValue between steps becomes the starting
		// point of the next step.
		setValue(
				filter.update(
						 getValue()
						)
		 );
	}
}
