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
		// including 0, 1 or a negative, falls back to warningLights.
		switch(this.index) {
			case 2:
				// In every bank, the primary needle reads the CHT and the secondary the EGT.
				this.primaryNeedle = source.cautionLights.cylinderHeadTemperature.copyMeasure();
				this.secondaryNeedle = source.cautionLights.exhaustTemperature.copyMeasure();
			break;
			case 3:
				this.primaryNeedle = source.advisoryLights.cylinderHeadTemperature.copyMeasure();
				this.secondaryNeedle = source.advisoryLights.exhaustTemperature.copyMeasure();
			break;
			case 4:
				this.primaryNeedle = source.statusLights.cylinderHeadTemperature.copyMeasure();
				this.secondaryNeedle = source.statusLights.exhaustTemperature.copyMeasure();
			break;		
			default:
				this.primaryNeedle = source.warningLights.cylinderHeadTemperature.copyMeasure();
				this.secondaryNeedle = source.warningLights.exhaustTemperature.copyMeasure();
			break;
		}
	}
}
