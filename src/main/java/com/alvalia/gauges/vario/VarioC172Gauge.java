package com.alvalia.gauges.vario;

import android.content.Context;

import com.alvalia.gapanel.R;

/** This widget show vertical speed
 *
 * Description:
 * - Linear scale.
 * - Range from −2000 to 2000 fpm.
 */
public class VarioC172Gauge extends VarioGaugeBase
{
    public VarioC172Gauge(Context context, int cX, int cY, int imageWidth, int duration)
    {
      // Linear mapping of -2000..2000 fpm onto -173..173 degrees, so 1000 fpm turns the hand 86.5
      // degrees.
      super(context, cX, cY, 302,302, imageWidth, duration,
            -2000, 2000, -173, 173,
            R.drawable.variocarcasac172, R.drawable.varioagujac172, null);
    }
}
