/*
 * Holds the latest motion state for a gauge; load replaces it with a typedCopy of the aircraft's
 * motion.
 */
package com.alvalia.panel.gauge;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.MotionState;

public class AirData {

	public MotionState value;

	public AirData() {
		this.value = new MotionState();
	}

	public void load(AircraftState aircraftState) {
		this.value = aircraftState.motion.typedCopy();
	}
}
