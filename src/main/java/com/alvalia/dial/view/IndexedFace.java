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
			face = state.cautionLights.copyProfile();
			break;
			
		case 3:
			face = state.advisoryLights.copyProfile();
			break;
			
		case 4:
			face = state.statusLights.copyProfile();
			break;

			
		case 1:
		default:
			face = state.warningLights.copyProfile();
			break;
		}
	}
	
	
}
