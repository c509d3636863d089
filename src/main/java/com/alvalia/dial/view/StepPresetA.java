/*
 * A ClampedRange preset whose two setters switch its step between 25 and 50.
 */
package com.alvalia.dial.view;

import com.alvalia.flight.calc.ClampedRange;

public class StepPresetA extends ClampedRange {
	
	
	public StepPresetA() {
		super(
			118000,
			136975,
			25,
			1000,
			118000,
			118000,
			1000.0F
		);
	}
	
	
	public void setStepSmall() {
		this.setStep(25);
	}


	public void setStepLarge() {
		this.setStep(50);
	}
	
}
