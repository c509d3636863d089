package com.alvalia.gauge.fuel;

import android.content.Context;

import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.IndexedFace;
import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class FuelFlowGauge extends RotaryImage {

  private final IndexedFace flowModel;

  public FuelFlowGauge(Context ctx, int x, int y, int duration, int side) {
    super(ctx,
      x, y, // Position
      192, 192, // Size
      192, duration * 3, // Shape
      3f, 30f, 0f, 240, // Range
      R.drawable.b58fflow, R.drawable.b58agujaminisup, R.drawable.b58tapaminigauge);
    // The side picks which engine is read.
    flowModel = new IndexedFace(side);
  }

  @Override
  public void refresh(Endpoint from) {

    if (getListenerTarget() != null) {
      flowModel.selectEngine(getListenerTarget());
      // The engine is selected before reading so the value comes from the current target. Flow is
      // converted to alternate units first.
      setAngle(UnitConverter.toAlternateUnits(flowModel.engine.getFuelRate()));
    }
  }
}
