/*
 * Reads the ignition stage of the engine picked by the index given at construction and keeps it in
 * reading for IgnitionSwitch to apply.
 */
package com.alvalia.cockpit.switches;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.dial.view.IndexHolder;

public class IgnitionModeReader extends IndexHolder {
  /**
   * Java leaves this at 0 until sampleFrom is first called.
   */
  public int reading;

  public IgnitionModeReader(int engineIndex) {
    super(engineIndex);
  }

  /**
   * Indexes 2, 3 and 4 pick an engine; any other index reads engine1.
   */
  public void sampleFrom(AircraftState reader) {
    switch (index) {
    case 2:
      reading = reader.engine2.getStage();
      break;
    case 3:
      reading = reader.engine3.getStage();
      break;
    case 4:
      reading = reader.engine4.getStage();
      break;
    default:
      reading = reader.engine1.getStage();
      break;
    }
  }
}
