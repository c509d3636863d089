package com.alvalia.dial.view;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.SensorState;

public class ColorSlot extends IndexHolder {

	// Propeller state
	public SensorState propeller = new SensorState();
	
	/**
	 * Constructor. 
	 * @param index
	 */
	public ColorSlot(int index) {
		super(index);
	}
	
	/**
	 * Copies a state from AircraftState to local state.
	 * @param state AircraftState object
	 */
	public void selectPropeller(AircraftState state) {

		// Select the state to copy
		switch(index) {

		// Indexes 2 to 4 pick propeller2 to propeller4. Index 1 and any other value fall back to
		// propeller1.
		case 2:
			propeller = state.propeller2.typedCopy();
			break;
			
		case 3:
			propeller = state.propeller3.typedCopy();
			break;
			
		case 4:
			propeller = state.propeller4.typedCopy();
			break;

		case 1:
		default:
			propeller = state.propeller1.typedCopy();
			break;
		}
	}
	
	
}
