package com.alvalia.gauge.fuel;

import android.content.Context;

import com.alvalia.dial.view.CenteredBitmapGauge;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class FuelTankGauge extends CenteredBitmapGauge {

  public FuelTankGauge(Context ctx, int x, int y, int imageWidth, int duration) {
    // Background height is 228, which is 240 less 6 on each duration.
    super(ctx,
      x, y, // Position
      458, 240 - 2 * 6, // Background size
      imageWidth, duration, // Shape
      0, 0.786f,
      0, 0.786f,
      -57, 57, // Internal shape
      -57, 57, // Internal shape
      118, // Internal caliber
      R.drawable.b58fuelback, R.drawable.b58fuelaguja, R.drawable.b58fuelaguja, R.drawable.b58fuelmask,
      20);
  }

  @Override
  public void refresh(Endpoint from) {

    if (getListenerTarget() != null) {
      // X-Plane sends quantities only, turned into fractions, for example 50 becomes 0.5. Otherwise
      // each tank's level is passed straight through.
      if (listener.isXPlane()) {
        setAngle(getListenerTarget().fuelTanks.leftMain.getQuantity() / 100f);
        setAngle2(getListenerTarget().fuelTanks.rightMain.getQuantity() / 100f);
      } else {
        setAngle(getListenerTarget().fuelTanks.leftMain.getLevel());
        setAngle2(getListenerTarget().fuelTanks.rightMain.getLevel());
      }
    }
  }
}
