package com.alvalia.dial.view;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.Profile;

/**
 * Holds a profile copied from the
 * aircraft state slot selected by the index.
 */
public class IndexedFace extends IndexHolder {

	// Face state
	public Profile face = new Profile();
	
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
	public void selectFace(AircraftState state) {

		// Select the profile to copy
		switch(index) {

		// Indexes 2 to 4 pick caution, advisory and status lights. Index 1 and any other value
		// fall through to the warning lights.
		case 2:
			face = state.engine2.copyEngine();
			break;
			
		case 3:
			face = state.engine3.copyEngine();
			break;
			
		case 4:
			face = state.engine4.copyEngine();
			break;

			
		case 1:
		default:
			face = state.engine1.copyEngine();
			break;
		}
	}
	
	
}
