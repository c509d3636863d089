package com.alvalia.instruments.dials;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.Measure;
import com.alvalia.dial.view.IndexHolder;

public class EgtNeedlePair extends IndexHolder
{ 
	public Measure primaryNeedle = new Measure();
	
	public Measure secondaryNeedle = new Measure();
	
	public EgtNeedlePair(final int needlePairIndex) { super(needlePairIndex); }
	
	public void updateFrom(final AircraftState source) 
	{
		// Same index mapping as NeedlePair: 2, 3 and 4 give caution, advisory and status, and
		// anything else gives warning.
		switch(this.index) {
		case 2:
			this.primaryNeedle = source.cautionLights.needleA.copyMeasure();
			// Both needles read needleA; the secondary takes it from the bank's secondBank.
			this.secondaryNeedle = source.cautionLights.secondBank.needleA.copyMeasure();
		break;
		case 3:
			this.primaryNeedle = source.advisoryLights.needleA.copyMeasure();
			this.secondaryNeedle = source.advisoryLights.secondBank.needleA.copyMeasure();
		break;
		case 4:
			this.primaryNeedle = source.statusLights.needleA.copyMeasure();
			this.secondaryNeedle = source.statusLights.secondBank.needleA.copyMeasure();
		break;		
		default:
			this.primaryNeedle = source.warningLights.needleA.copyMeasure();
			this.secondaryNeedle = source.warningLights.secondBank.needleA.copyMeasure();
		break;
		}
	}
}
