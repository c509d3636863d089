package com.alvalia.gauges.vario;

import android.content.Context;

import com.alvalia.gapanel.R;

/** This widget show vertical speed
 *
 * Description:
 * - Linear scale.
 * - Range from −4000 to 4000 fpm.
 */
public class Vario4kGauge extends VarioGaugeBase
{
    public Vario4kGauge(Context context, int cX, int cY, int imageWidth, int duration)
    {
      // Linear mapping of -4000..4000 fpm onto -180..180 degrees, so both limits meet at the same
      // point and 2000 fpm gives 90 degrees.
      super(context, cX, cY, 302,302, imageWidth, duration,
            -4000.0f, 4000.0f, -180.0f, 180.0f,
            R.drawable.variocarcasa4k, R.drawable.varioagujac172, null);
    }
}
