/*
 * Holds the latest heading, replaced by a fresh typedCopy of it on each updateFrom call.
 */
package com.alvalia.gyro;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.OffsetValue;

public class GyroModel
{
	public OffsetValue data =
		new OffsetValue();

	public void updateFrom(AircraftState state)
	{
		data = state.heading.typedCopy();
	}
}
