/*
 * Holds one refresh's nav data for one index. loadSources takes the GPS config, nav2 for index 2
 * or nav1 for any other index, and whether GPS is selected. For index 1 with GPS selected, it then
 * sets the indicator's mode from the receiver status.
 */
package com.alvalia.gauges.vor;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.AltitudeBlock;
import com.alvalia.flight.calc.Config;
import com.alvalia.dial.view.IndexHolder;

public class VorState extends IndexHolder
{
  private boolean enabled;
  public Config navReceiver;
  public AltitudeBlock courseIndicator;

  public VorState(int id)
  {
    super(id);
  }

  public void loadSources(AircraftState currentState)
  {
    navReceiver = currentState.gps.copyConfig();
    switch(getIndex())
    {
      case 2:
        courseIndicator = currentState.nav2.typedCopy();
        break;
      default:
        courseIndicator = currentState.nav1.typedCopy();
        break;
    }
    // This flag decides both the mode override below and how VorGaugeBase picks its angles.
    enabled = currentState.radios.isGpsSelected();
    if((enabled) &&
       (getIndex() == 1))
    {
      // Ready, enabled or paused gives mode 1; any other receiver status gives mode 0.
      if(navReceiver.isReady() ||
         navReceiver.isEnabled() ||
         navReceiver.isPaused())
      {
        courseIndicator.setMode((byte) 1);
      }
      else
        courseIndicator.setMode((byte) 0);
    }
  }

  public boolean isEnabled()
  {
    return enabled;
  }
}
