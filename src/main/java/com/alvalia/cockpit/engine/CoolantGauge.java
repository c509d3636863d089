/*
 * Shows the first engine's coolant value on a stock rotary image dial; the constructor picks the
 * face, needle and mask images and the ranges, and refresh passes each reading to setAngle when a
 * target is set.
 */
package com.alvalia.cockpit.engine;

import android.content.Context;

import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class CoolantGauge extends RotaryImage {
  public CoolantGauge(Context context, int x, int y, int duration) {
    super(context, x, y, 212, 212, 212, duration, 
        -70, 150, -85, 71, 
        R.drawable.p51coolant, 
        R.drawable.p51agujamini,      
        R.drawable.p51coolantmask
    );
    setOffsetY(26);
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if (getListenerTarget() != null) {
      setAngle(getListenerTarget().engine1.coolant.getValue());
    }
  }
}
