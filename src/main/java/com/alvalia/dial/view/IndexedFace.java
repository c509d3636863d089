package com.alvalia.dial.view;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.Profile;

/**
 * Holds a profile copied from the
 * aircraft state slot selected by the index.
 */
public class IndexedFace extends IndexHolder {

	// Engine state
	public Profile engine = new Profile();
	
	/**
	 * Constructor. 
	 * @param index
	 */
	public IndexedFace(int index) {
		super(index);
	}
	
	/**
	 * Copies a profile from AircraftState to local state.
	 * @param state AircraftState object
	 */
	public void selectEngine(AircraftState state) {

		// Select the profile to copy
		switch(index) {

		// Indexes 2 to 4 pick caution, advisory and status lights. Index 1 and any other value
		// fall through to the warning lights.
		case 2:
			engine = state.engine2.copyEngine();
			break;
			
		case 3:
			engine = state.engine3.copyEngine();
			break;
			
		case 4:
			engine = state.engine4.copyEngine();
			break;

			
		case 1:
		default:
			engine = state.engine1.copyEngine();
			break;
		}
	}
	
	
}
