package com.alvalia.gauges.vario;

import android.content.Context;

import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;

/** This widget show vertical speed
 */
public abstract class VarioGaugeBase extends RotaryImage
{
  public VarioGaugeBase(Context context, int cX, int cY, int w, int h, int mode, int index,
                        float mmin, float mmax, float min2, float max2,
                        int carcasaR, int agujaR, Integer overlayR)
  {
    // overlayR may be null; every subclass shown passes null.
    super(context, cX, cY, w, h, mode, index,
          mmin, mmax, min2, max2,
          carcasaR, agujaR, overlayR);
  }

  @Override
  public void refresh(Endpoint source)
  {
    if(getListenerTarget() != null)
    {
      // The hand follows the vertical speed of the listener target; without a target it keeps its
      // last value.
      setAngle(getListenerTarget().verticalSpeed.getValue());
    }
  }
}
