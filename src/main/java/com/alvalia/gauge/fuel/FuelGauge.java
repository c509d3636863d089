/*
 * Shows total fuel on one needle whose rotation comes from a piecewise curve rather than straight
 * from the angle. tick lets the RotaryImage base run first, then overwrites rotation with the
 * curve's value clamped to bounds.
 */
package com.alvalia.gauge.fuel;

import android.content.Context;

import com.alvalia.common2.PiecewiseCurve;
import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class FuelGauge extends RotaryImage {

  /**
   * Built from 0, 45, -12 and 139, then extended to 75 and 219 in the constructor, matching the 0
   * to 75 and -12 to 219 span given to the base.
   */
  private PiecewiseCurve fuelCurve = new PiecewiseCurve(0f, 45f, -12f, 147 - 8);

  public FuelGauge(Context ctx, int x, int y, int duration) {
    super(ctx, x, y, 212, 212, 212, duration, 0f, 75f, -12f, 219 , R.drawable.b206fuelback, R.drawable.b206fuelaguja, null);
    fuelCurve.extendTo(75f, 219f);
  }

  @Override
  public void tick() {
    super.tick();

    rotation = bounds.clampFloat(fuelCurve.evaluate(getAngle()));
  }

  @Override
  public void refresh(Endpoint from) {
    if (getListenerTarget() != null) {
      // Without bus power the reading is set to 0 instead of the tank total.
      if (getListenerTarget().isBusPowered())
        setAngle(getListenerTarget().fuelTanks.getTotalQuantity());
      else
        setAngle(0f);
    }
  }
}
