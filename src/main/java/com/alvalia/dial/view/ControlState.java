package com.alvalia.dial.view;

import com.alvalia.flight.calc.Flags;

/**
 * Application control state data model.
 */
public class ControlState extends Flags {

	private final int maxLimit = 121500;
	
	
	// UI controls
	
	public final StepPresetA com1;
	public final StepPresetA com2;

	public final StepPresetB nav1;
	public final StepPresetB nav2;

	public final LowStepPreset adf1;

	public final LowStepPreset adf2;
	
	private int stateA = 1;
	private int stateB = 1;

	// Selects the ADF radio used by applyAdfStep
	private int mode = 1;

	/**
	 * Kept in [1..2] by setNavSource, starting at 1.
	 */
	private int navSource = 1;
	
	private int dmeSource = 1;

	// Knob state switch
	private boolean locked = false;	

	// NAV/GPS select (FSX 0x132C, X-Plane set 107 HSI source 4)
	private boolean gpsSelected = false;

	// Audio panel words and switch bytes read from the simulator
	private boolean audioEnabled;
	private boolean transmitEnabled;
	private boolean receiveEnabled;
	private byte radioSwitches;
	private byte audioSwitches;
	
	/**
	 * Constructor.
	 */
	public ControlState() {

		// COM and NAV radios
		com1 = new StepPresetA(); 
		// Each side has its own instances. applyComStep and applyNavStep set both sides alike,
		// while applyAdfStep changes only one.
		com2 = new StepPresetA(); 
		nav1 = new StepPresetB();
		nav2 = new StepPresetB();
		
		// ADF radios
		adf1 = new LowStepPreset();
		adf2 = new LowStepPreset();
		
	}
	
	
	
	/**
	 * @return the navSource
	 */
	public int getNavSource() {
		return navSource;
	}



	/**
	 * @param index the navSource to set, 1 when out of [1..2]
	 */
	public void setNavSource(int index) {
		// Out-of-range values, including 0 and negatives, reset to 1 rather than being clamped: 3
		// gives 1, not 2.
		this.navSource = index < 1 || index > 2 ? 1 : index;
	}



	/**
	 * Applies step value on both COM radios.
	 */
	public void applyComStep(boolean accurate) {
		
		// Check accuracy
		if(accurate) {
			// The left and right presets always receive the same step.
			com1.setStepSmall();		
			com2.setStepSmall();		
	
		} else {
	
			com1.setStepLarge();		
			com2.setStepLarge();
		}		
	}

	
	/**
	 * @param index the dmeSource to set, 1 when out of [1..2]
	 */
	public void setDmeSource(int index) {
		// Same rule as setNavSource: any value outside [1..2] becomes 1.
		this.dmeSource = index < 1 || index > 2 ? 1 : index;
	}



	/**
	 * Applies step value on both NAV radios.
	 */
	public void applyNavStep(boolean accurate) {
		
		// Check accuracy
		if(accurate) {
			nav1.setStepSmall();		
			nav2.setStepSmall();		
	
		} else {
	
			nav1.setStepLarge();		
			nav2.setStepLarge();
		}
	}
	

	/**
	 * Gets the knob state switch
	 * @return <b>true</b> if locked,
	 * <b>false</b> otherwise.
	 */
	public boolean isLocked() {
		return locked;
	}
	
	
	/**
	 * Applies step value on the ADF radio selected by the mode.
	 */
	public void applyAdfStep(boolean largeStep) {
		
		// Mode 2 changes only adf2. Mode 1 and any other value change only adf1. The other
		// preset keeps its step.
		switch(mode) {

		case 1:
		default:

			// largeStep true calls setLarge, which applies a step of 1000.
			if(largeStep) {

				adf1.setLarge();
				
			} else {
				
				adf1.setSmall();
			}
			break;

		case 2:
		

			if((largeStep)) {

				adf2.setLarge();

			} else {
				
				adf2.setSmall();
			}
			break;
		}
	}

	/**
	 * Sets the locked state
	 * @param state the locked state to set
	 */
	public void setLocked(boolean state) {
		this.locked = state;
	}

	public boolean isGpsSelected() {
		return gpsSelected;
	}

	public void setGpsSelected(boolean selected) {
		this.gpsSelected = selected;
	}

	public void setAudioEnabled(boolean enabled) {
		this.audioEnabled = enabled;
	}

	public void setTransmitEnabled(boolean enabled) {
		this.transmitEnabled = enabled;
	}

	public void setReceiveEnabled(boolean enabled) {
		this.receiveEnabled = enabled;
	}

	public void setRadioSwitches(byte bits) {
		this.radioSwitches = bits;
	}

	public void setAudioSwitches(byte bits) {
		this.audioSwitches = bits;
	}
	
	
	

}
