package com.alvalia.instruments.dials;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.Measure;
import com.alvalia.dial.view.IndexHolder;

public class NeedlePair extends IndexHolder
{
	public Measure primaryNeedle = new Measure();
	
	public Measure secondaryNeedle = new Measure();
		
	public NeedlePair(final int needlePairIndex) { super(needlePairIndex); }
	
	public void updateFrom(final AircraftState source)
	{
		// Indexes 2, 3 and 4 pick the caution, advisory and status banks. Any other index,
		// including 0, 1 or a negative, falls back to engine1.
		switch(this.index) {
			case 2:
				// In every bank, the primary needle reads the CHT and the secondary the EGT.
				this.primaryNeedle = source.engine2.cylinderHeadTemperature.copyMeasure();
				this.secondaryNeedle = source.engine2.exhaustTemperature.copyMeasure();
			break;
			case 3:
				this.primaryNeedle = source.engine3.cylinderHeadTemperature.copyMeasure();
				this.secondaryNeedle = source.engine3.exhaustTemperature.copyMeasure();
			break;
			case 4:
				this.primaryNeedle = source.engine4.cylinderHeadTemperature.copyMeasure();
				this.secondaryNeedle = source.engine4.exhaustTemperature.copyMeasure();
			break;		
			default:
				this.primaryNeedle = source.engine1.cylinderHeadTemperature.copyMeasure();
				this.secondaryNeedle = source.engine1.exhaustTemperature.copyMeasure();
			break;
		}
	}
}
