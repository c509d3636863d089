package com.alvalia.dial.view.attitude;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.RateState;

/**
 * Model for attitude gauges
 *
 *
 */
public class AttitudeHolder {
	/**
	 * Non-null from the start, so gauges can read and set flags before the first update.
	 */
	public RateState model = new RateState();

	/**
	 * Update from aircraft model 
	 * 
	 * @param state Aircraft model 
	 */
	public void update(final AircraftState state) {
		this.model = state.attitude.typedCopy();
	}
}
