/*
 * Base for the vertical-speed dials. The constructor passes the range, sweep and image ids
 * straight to RotaryImage, and refresh feeds the listener target's vertical speed in as the value,
 * so subclasses only choose a range, a sweep and images.
 */
package com.alvalia.gauges.vario;

import android.content.Context;

import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;

/** This widget show vertical speed
 */
public abstract class VarioGaugeBase extends RotaryImage
{
  public VarioGaugeBase(Context context, int cX, int cY, int targetWidth, int targetHeight, int imageWidth, int duration,
                        float minSpeed, float maxSpeed, float minRotation, float maxRotation,
                        int carcasaR, int agujaR, Integer overlayR)
  {
    super(context, cX, cY, targetWidth, targetHeight, imageWidth, duration,
          minSpeed, maxSpeed, minRotation, maxRotation,
          carcasaR, agujaR, overlayR);
  }

  @Override
  public void refresh(Endpoint endpoint)
  {
    // With no listener target, the dial keeps its last value.
    if(getListenerTarget() != null)
    {
      setAngle(getListenerTarget().verticalSpeed.getValue());
    }
  }
}
