/*
 * Avionics power toggle: refresh mirrors the simulator's avionics state, while a press on the
 * upper half switches it on and one on the lower half switches it off, then the new state goes to
 * the listener.
 */
package com.alvalia.cockpit.switches;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class AvionicsSwitch extends ToggleSwitchBase {
  public AvionicsSwitch(Context context, int x, int y) {
    super(context, x, y, 
        R.drawable.cessnaavionicsback, 
        R.drawable.swcessnaavionicsoff, 
        R.drawable.swcessnaavionicson
    );
    setEnabled(true);
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if(getListenerTarget() != null) {
      if (isReady()) {
        setOn(getListenerTarget().electrical.isAvionicsOn());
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
    // The listener is told the state just set even when the press did not change it.
    listener.setAvionics(isOn());
  }
}
