/*
 * Configures a two-needle BitmapGauge for the left and right main tank quantities, with rotation
 * and range both running from 0 to 40. The mask drawable is shared with the C172 gauge. refresh
 * sets the first angle from the left tank and the second from the right.
 */
package com.alvalia.gauge.fuel;

import android.content.Context;

import com.alvalia.dial.view.BitmapGauge;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class C182FuelGauge extends BitmapGauge {
  public C182FuelGauge(Context ctx, int x, int y, int duration) {
    super(ctx,
      x, y, // Position
      // Gauge size.
      212, 212,
      212, duration, // Shape
      0f, 40f, // Rotation
      0f, 40f, // Range
      // Internal shape
      49, -49, -49, 49,
      70, // Internal caliber
      R.drawable.fuelfondoc182, R.drawable.gauge2extagujaizqlarga, R.drawable.gauge2extagujaderlarga, R.drawable.fuelmaskc172);
  }

  @Override
  public void refresh(Endpoint from) {

    if (getListenerTarget() != null) {
      setAngle(getListenerTarget().fuelTanks.leftMain.getQuantity());
      setAngle2(getListenerTarget().fuelTanks.rightMain.getQuantity());
    }
  }
}
