/*
 * Keeps the DME limits of both nav radios and points selected at one of them: mode 2 picks the
 * second, and any other mode picks the first.
 */
package com.alvalia.gauge.nav;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.Limits;

/**
 * Holds two limit sets and exposes the one picked by the current mode.
 */

public class NavSource {

  private int mode = 1;
  private boolean valid;

  public Limits first = new Limits();
  public Limits second = new Limits();
  public Limits selected = new Limits();

  private void selectSource() {
    switch (mode) {
      case 2:
        selected = second;
        break;
      default:
        selected = first;
        break;
    }
  }

  public void setMode(int mode) {
    this.mode = mode;
    selectSource();
  }

  /**
   * first and second are reassigned here, so selectSource must run again for selected to point at
   * the new set; valid follows avionics power.
   */
  public void update(AircraftState state) {
    first = state.nav1.typedCopy().dme;
    second = state.nav2.typedCopy().dme;
    valid = state.isAvionicsPowered();
    selectSource();
  }

  public boolean isValid() {
    return valid;
  }

}
