/*
 * Picks one engine from an aircraft state by the held index and stores its exhaust temperature and
 * fuel rate as two Measure values that a gauge reads for its needles.
 */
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
		switch(this.index) {
		case 2:
			// primaryNeedle is replaced by the result of copyMeasure on each update, while
			// secondaryNeedle keeps its object and only has its value set.
			this.primaryNeedle = source.engine2.exhaustTemperature.copyMeasure();
			// The primary needle reads the exhaust temperature and the secondary the fuel rate.
			this.secondaryNeedle.setValue(source.engine2.getFuelRate());
		break;
		case 3:
			this.primaryNeedle = source.engine3.exhaustTemperature.copyMeasure();
			this.secondaryNeedle.setValue(source.engine3.getFuelRate());
		break;
		case 4:
			this.primaryNeedle = source.engine4.exhaustTemperature.copyMeasure();
			this.secondaryNeedle.setValue(source.engine4.getFuelRate());
		break;		
		// Any index other than 2, 3 or 4, including 0 and negatives, reads engine1.
		default:
			this.primaryNeedle = source.engine1.exhaustTemperature.copyMeasure();
			this.secondaryNeedle.setValue(source.engine1.getFuelRate());
		break;
		}
	}
}
