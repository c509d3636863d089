/*
 * Stores a code and a frequency, which starts at 1200, and maps a selector number to a display
 * label.
 */
package com.alvalia.flight.calc;

public class TransponderState extends Flags {

    /**
     * displayLabel is static, so every TransponderState shares one label and a select call on any
     * instance changes it for all.
     */
    private static String displayLabel = "STBY";

    private int frequency;
    private int code;


    public TransponderState() {
        setFrequency(1200);
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setDisplayLabel(String displayLabel) {
        TransponderState.displayLabel = displayLabel;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void selectMode(int selected) {
        // Values 1 and 4 both give STBY, 2 gives ON, 3 gives ALT, and anything else, such as 0 or
        // 5, gives OFF.
        switch(selected) {
            case 1: selectStandby(); break;
            case 2: selectOn(); break;
            case 3: selectAlt(); break;
            case 4: selectStandby(); break;
            default: selectOff();
        }

    }

    public void selectStandby() {
        setDisplayLabel("STBY");
    }

    public void selectOn() {
        setDisplayLabel("ON");
    }

    public void selectAlt() {
        setDisplayLabel("ALT");
    }

    public void selectOff() {
        setDisplayLabel("OFF");
    }
}
