package com.alvalia.dial.view;

import com.alvalia.flight.calc.Flags;

/**
 * Application control state data model.
 */
public class ControlState extends Flags {

	private final int maxLimit = 121500;
	
	
	// UI controls
	
	public final StepPresetA leftPresetA;
	public final StepPresetA rightPresetA;

	public final StepPresetB leftPresetB;
	public final StepPresetB rightPresetB;

	public final LowStepPreset leftLow;

	public final LowStepPreset rightLow;
	
	private int stateA = 1;
	private int stateB = 1;

	// Selects the preset used by applyLow
	private int mode = 1;

	/**
	 * Kept in [1..2] by setFaceIndex, starting at 1.
	 */
	private int faceIndex = 1;
	
	private int colorIndex = 1;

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

		// Range presets
		leftPresetA = new StepPresetA(); 
		// Each side has its own instances. applyPresetA and applyPresetB set both sides alike,
		// while applyLow changes only one.
		rightPresetA = new StepPresetA(); 
		leftPresetB = new StepPresetB();
		rightPresetB = new StepPresetB();
		
		// Low step presets
		leftLow = new LowStepPreset();
		rightLow = new LowStepPreset();
		
	}
	
	
	
	/**
	 * @return the faceIndex
	 */
	public int getFaceIndex() {
		return faceIndex;
	}



	/**
	 * @param index the faceIndex to set, 1 when out of [1..2]
	 */
	public void setFaceIndex(int index) {
		// Out-of-range values, including 0 and negatives, reset to 1 rather than being clamped: 3
		// gives 1, not 2.
		this.faceIndex = index < 1 || index > 2 ? 1 : index;
	}



	/**
	 * Applies step value on both A presets.
	 */
	public void applyPresetA(boolean accurate) {
		
		// Check accuracy
		if(accurate) {
			// The left and right presets always receive the same step.
			leftPresetA.setStepSmall();		
			rightPresetA.setStepSmall();		
	
		} else {
	
			leftPresetA.setStepLarge();		
			rightPresetA.setStepLarge();
		}		
	}

	
	/**
	 * @param index the colorIndex to set, 1 when out of [1..2]
	 */
	public void setColorIndex(int index) {
		// Same rule as setFaceIndex: any value outside [1..2] becomes 1.
		this.colorIndex = index < 1 || index > 2 ? 1 : index;
	}



	/**
	 * Applies step value on both B presets.
	 */
	public void applyPresetB(boolean accurate) {
		
		// Check accuracy
		if(accurate) {
			leftPresetB.setStepSmall();		
			rightPresetB.setStepSmall();		
	
		} else {
	
			leftPresetB.setStepLarge();		
			rightPresetB.setStepLarge();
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
	 * Applies step value on the low preset selected by the mode.
	 */
	public void applyLow(boolean largeStep) {
		
		// Mode 2 changes only rightLow. Mode 1 and any other value change only leftLow. The other
		// preset keeps its step.
		switch(mode) {

		case 1:
		default:

			// largeStep true calls setLarge, which applies a step of 1000.
			if(largeStep) {

				leftLow.setLarge();
				
			} else {
				
				leftLow.setSmall();
			}
			break;

		case 2:
		

			if((largeStep)) {

				rightLow.setLarge();

			} else {
				
				rightLow.setSmall();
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
