package com.alvalia.dial.view;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.SensorState;

public class ColorSlot extends IndexHolder {

	// Color state
	public SensorState color = new SensorState();
	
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
	public void selectColor(AircraftState state) {

		// Select the state to copy
		switch(index) {

		// Indexes 2 to 4 pick sourceTwo to sourceFour. Index 1 and any other value fall back to
		// sourceOne.
		case 2:
			color = state.sourceTwo.typedCopy();
			break;
			
		case 3:
			color = state.sourceThree.typedCopy();
			break;
			
		case 4:
			color = state.sourceFour.typedCopy();
			break;

		case 1:
		default:
			color = state.sourceOne.typedCopy();
			break;
		}
	}
	
	
}
