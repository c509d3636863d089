/*
 * Holds an engine index and, on selectSource, points engineSource at the oil triple of the
 * matching engine in an AircraftState, which the oil gauges then read.
 */
package com.alvalia.panel.engine;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.Triple;
import com.alvalia.dial.view.IndexHolder;

public class EngineSourceSelector extends IndexHolder {
    /**
     * Starts as an empty Triple, so engineSource is not null before the first selectSource call.
     */
    protected Triple engineSource = new Triple();

    public EngineSourceSelector(int index) {
        super(index);
    }

    public void selectSource(AircraftState state) {
        switch (index) {
            // Index 0, index 1 and any value not listed below all read engine1; for example, index
            // 7 or -1 shows engine 1.
            case 0:
            case 1:
            default:
                engineSource = state.engine1.oil.copyTriple();
                break;
            case 2:
                engineSource = state.engine2.oil.copyTriple();
                break;
            case 3:
                engineSource = state.engine3.oil.copyTriple();
                break;
            case 4:
                engineSource = state.engine4.oil.copyTriple();
                break;
        }
    }
}
