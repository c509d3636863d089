package com.alvalia.dial.view.altimeter;

import com.alvalia.flight.calc.Altimeter;
import com.alvalia.flight.calc.AircraftState;

public class PanelState {
	/**
	 * Starts non-null so tick and draw can read the altimeter before the first update.
	 */
	public Altimeter altimeter = new Altimeter();
	
	/**
	 * Update from aircraft model 
	 * 
	 * @param state Aircraft model 
	 */
	public void update(final AircraftState state) {
		this.altimeter = state.altimeter.typedCopy();
	}
}
