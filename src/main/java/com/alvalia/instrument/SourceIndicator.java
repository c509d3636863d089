/*
 * Keeps a copy of one aircraft propeller state, chosen by the inherited index.
 */
package com.alvalia.instrument;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.SensorState;
import com.alvalia.dial.view.IndexHolder;

public class SourceIndicator extends IndexHolder {

    public SensorState source = new SensorState();

    public SourceIndicator(int index) {
        super(index);
    }

    public void loadFrom(AircraftState aircraft) {
        // Index 2, 3 or 4 picks that propeller; any other value, including 1, 0 or 5, falls back
        // to propeller1. Each call replaces source with a new copy.
        switch(index) {
            case 2: source = aircraft.propeller2.typedCopy(); break;
            case 3: source = aircraft.propeller3.typedCopy(); break;
            case 4: source = aircraft.propeller4.typedCopy(); break;
            default: source = aircraft.propeller1.typedCopy();
        }

    }

}
