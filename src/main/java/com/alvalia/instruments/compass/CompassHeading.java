/*
 * Holds a copy of an aircraft's heading value; updateFrom replaces it wholesale and getHeading
 * returns the minimum of that copy.
 */
package com.alvalia.instruments.compass;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.OffsetValue;

public class CompassHeading 
{
	private OffsetValue sensor = new OffsetValue();
	
	public float getHeading() 
	{
		return sensor.getMinimum();
	}	
	
	public void updateFrom(AircraftState aircraftState) 
	{
		sensor = aircraftState.heading.typedCopy();
	}	
}
