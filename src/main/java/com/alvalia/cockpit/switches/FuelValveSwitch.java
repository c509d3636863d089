/*
 * Fuel valve toggle with no background image: refresh follows the first engine's valve state, and
 * a press on the upper half opens it and one on the lower half closes it before the listener is
 * told.
 */
package com.alvalia.cockpit.switches;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class FuelValveSwitch extends ToggleSwitchBase {
  public FuelValveSwitch(Context context, int x, int y) {
    // With a null background the widget takes the on sprite's size.
    super(context, x, y, null, R.drawable.b206fuelvalveoff, R.drawable.b206fuelvalveon);
    setEnabled(true);
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if(getListenerTarget() != null) {
      if (isReady()) {
        setOn(getListenerTarget().engine1.isFuelValve());
      }
    }
  }

  @Override
  public void onPress(float x, float y) {
    resetIdle();
    if (y < getCenterY()) {
      setOn(true);
    } else {
      setOn(false);
    }
    listener.setFuelValve(1, isOn());
    
    if (listener.isXPlane()) {
      // Valve 1 is always notified. Valve 2 follows it only on X-Plane.
      listener.setFuelValve(2, isOn());
    }
  }
}
