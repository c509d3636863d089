/*
 * A DefaultRange preset whose setters switch its step between 25 and 50, like StepPresetA.
 */
package com.alvalia.dial.view;

import com.alvalia.flight.calc.DefaultRange;

public class StepPresetB extends DefaultRange {
	
	
	public StepPresetB() {
		super(108000,
				117950,
				50,
				1000,
				108000,
				108000,
				1000);
	}
	
	
	public void setStepSmall() {
		this.setStep(25);
	}


	public void setStepLarge() {
		this.setStep(50);
	}
	
}
