/*
 * Split master switch: refresh shows the first engine's alternator state and the source-ready
 * state, and presses in the four quadrants set the halves so that a press never leaves the
 * alternator on with the battery off.
 */
package com.alvalia.cockpit.switches;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class MasterSwitch extends DualToggleSwitchBase {
  public MasterSwitch(Context context, int x, int y) {
    super(context,  x, y,
        R.drawable.cessnamasterback, 
        R.drawable.swcessnamasteraltoff, 
        R.drawable.swcessnamasteralton,
        R.drawable.swcessnamasterbatoff, 
        R.drawable.swcessnamasterbaton
    );
    setEnabled(true);
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if(getListenerTarget() != null) {
      if (isReady()) {
        setAltOn(getListenerTarget().engine1.alternator.isEnabled());
        setBatOn(getListenerTarget().isSourceReady());
      }
    }
  }

  @Override
  public void onPress(float x, float y) {
    resetIdle();
    // Left half is the alternator: switching it on also switches the battery on and both are
    // reported. Right half is the battery: switching it off also drops the alternator.
    if (x < getCenterX()) {
      if (y < getCenterY()) {
        setAltOn(true);
        setBatOn(true);
        listener.setBattery(isBatOn());
      } else {
        setAltOn(false);
      }
      listener.setAlternator(isAltOn());
    } else {
      if (y < getCenterY()) {
        setBatOn(true);
      } else {
        setBatOn(false);
        setAltOn(false);
        listener.setAlternator(isAltOn());
      }
      listener.setBattery(isBatOn());
    }
  }
}
