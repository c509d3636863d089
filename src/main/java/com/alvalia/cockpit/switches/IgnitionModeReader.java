package com.alvalia.cockpit.switches;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.dial.view.IndexHolder;

public class IgnitionModeReader extends IndexHolder {
  public int reading;

  public IgnitionModeReader(int engineIndex) {
    super(engineIndex);
  }

  /**
   * Indexes 2, 3 and 4 pick a light group; any other index reads warningLights.
   */
  public void sampleFrom(AircraftState reader) {
    switch (index) {
    case 2:
      reading = reader.cautionLights.getStage();
      break;
    case 3:
      reading = reader.advisoryLights.getStage();
      break;
    case 4:
      reading = reader.statusLights.getStage();
      break;
    default:
      reading = reader.warningLights.getStage();
      break;
    }
  }
}
