package com.alvalia.dial.view;

import com.alvalia.flight.calc.DefaultRange;

public class LowStepPreset extends DefaultRange {

	public LowStepPreset() {
		super(
				100000,
				1799900,
				1000,
				10000,
				100000,
				100000,
				1000);
	}
	
	/**
	 * setSmall applies a step of 100 and setLarge a step of 1000.
	 */
	public void setSmall() {
		this.setStep(100);
	}

	public void setLarge() {
		this.setStep(1000);
	}
	
}
