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

		// Indexes 2 to 4 pick sourceTwo to sourceFour. Index 1 and any other value fall back to
		// sourceOne.
		case 2:
			propeller = state.sourceTwo.typedCopy();
			break;
			
		case 3:
			propeller = state.sourceThree.typedCopy();
			break;
			
		case 4:
			propeller = state.sourceFour.typedCopy();
			break;

		case 1:
		default:
			propeller = state.sourceOne.typedCopy();
			break;
		}
	}
	
	
}
