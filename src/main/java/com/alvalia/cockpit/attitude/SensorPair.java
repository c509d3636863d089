/*
 * Holds the turn-rate and slip Measures; readFrom replaces both with copyMeasure results from the
 * aircraft state.
 */
package com.alvalia.cockpit.attitude;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.Measure;

public class SensorPair {
  public Measure primaryReading = new Measure();
  public Measure secondaryReading = new Measure();

  public void readFrom(AircraftState reader) {
    primaryReading = reader.turnRate.copyMeasure();
    secondaryReading = reader.slip.copyMeasure();
  }
}
