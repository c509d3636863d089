/*
 * NAV/GPS selector: each tap flips the state and sends it to the listener, and refresh follows the
 * simulator's GPS selection; with no background the widget takes the size of the GPS image.
 */
package com.alvalia.cockpit.switches;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class GpsSwitch extends ToggleSwitchBase {
  public GpsSwitch(Context context, int x, int y) {
    super(context, x, y, 
        null,
        R.drawable.navgps_nav,
        R.drawable.navgps_gps
    );
    setEnabled(true);
  }

  @Override
  public void onTap(int x, int y) {
    resetIdle();
    setOn(! isOn());
    listener.setGpsSelected(isOn());
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if(getListenerTarget() != null) {
      if (isReady()) {
        setOn(getListenerTarget().radios.isGpsSelected());
      }
    }
  }
}
