/*
 * A Config whose constructor sets the phase to Enroute and adds six fixed float constants. Copying
 * uses the inherited copyConfig, so the copy shares the phase reference.
 */
package com.alvalia.flight.calc;

public class Preset extends Config  {

    private FlightPhase phase;

    private final float scaleX  = 1.0f;
    private final float scaleY  = 1.0f;
    private final float gainLow  = 0.3f;
    private final float gainHigh  = 2.0f;
    private final float threshold  = 0.3f;
    private final float limit  = 1.0f;

    public Preset() {
        super();
        setPhase(FlightPhase.Enroute);
    }

    public void setPhase(FlightPhase phase) {
        this.phase = phase;
    }
}
