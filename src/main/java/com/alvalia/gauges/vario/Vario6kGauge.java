/*
 * Shows vertical speed on a non-linear scale. The base gets a -6000 to 6000 fpm range, and each
 * tick passes the value through a curve with break points at -6000/-170, -2000/-90, -1000/-50,
 * 1000/50, 2000/90 and 6000/170 degrees. This gives the ±1000 fpm band 100 degrees of sweep, while
 * 2000 to 6000 gets 80.
 */
package com.alvalia.gauges.vario;

import android.content.Context;

import com.alvalia.common2.PiecewiseCurve;
import com.alvalia.gapanel.R;

/** This widget show vertical speed
 *
 * Description:
 * - Non-linear scale.
 */
public class Vario6kGauge extends VarioGaugeBase
{
  // Variables
  private PiecewiseCurve scaleCurve;

  public Vario6kGauge(Context context, int cX, int cY, int duration)
  {
    this(context, cX, cY, 302, duration);
  }

  public Vario6kGauge(Context context, int cX, int cY, int imageWidth, int duration)
  {
      super(context, cX, cY, 302,302, imageWidth, duration,
            -6000.0f, 6000.0f, -170.0f, 170.0f,
            R.drawable.variocarcasa6k, R.drawable.varioagujac172, null);

    scaleCurve = new PiecewiseCurve(-6000.0f, -2000.0f, -170.0f, -90.0f);
    // down arm
    scaleCurve.extendTo(-1000.0f, -50.0f);
    // center arm
    scaleCurve.extendTo(1000.0f, 50.0f);
    // up arm
    scaleCurve.extendTo(2000.0f, 90.0f);
    scaleCurve.extendTo(6000.0f, 170.0f);
  }

  @Override
  public void tick()
  {
    super.tick();
    // rotation is set after super.tick, so the curve's output is what remains in it.
    rotation = scaleCurve.evaluate(getAngle());
  }
}
