/*
 * Draws a combined trim and flap display: a base image, a marker for elevator trim on the left, a
 * second copy of that marker for the left flap, and a flap lever on the right. refresh feeds the
 * three values into the pointer's angles. tick turns the angles the Pointer base holds after its
 * own tick into vertical pixel offsets. draw only translates by those cached offsets, so a refresh
 * shows up on screen after the next tick.
 */
package com.alvalia.gauge.flap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.Pointer;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class TrimIndicator extends Pointer {

  final static private int GAUGE_SIZE = 192;
  final static private int INDICATOR_TRAVEL = 84;
  final static private int LEVER_TRAVEL = 168;

  protected CenteredBitmap trimBase, trimIndicator, trimLever;
  protected int indicatorTravel = INDICATOR_TRAVEL;
  protected int leverTravel = LEVER_TRAVEL;
  protected int gaugeSize = GAUGE_SIZE;

  protected int indicatorRightOffset, leverOffset;

  private float indicatorLeftY;
  private float indicatorRightY;
  private float leverY;

  public TrimIndicator(Context ctx, int x, int y, int duration) {
    super(x, y, 302, 302, duration, -1f, 1f, 0, 1, 0, 1);

    trimBase = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.cessnatrimflap));
    trimIndicator = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.cessnatrimflapind));
    trimLever = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.cessnaflaplever));

    // With these offsets an angle from 0 to 1 spans -84 to 84 pixels for the flap marker and -96
    // to 96 for the lever, centred on the gauge.
    indicatorRightOffset = -leverTravel / 2;
    leverOffset = -gaugeSize / 2;
  }

  @Override
  public void tick() {
    super.tick();

    // The trim marker has no offset: an angle of 0.5 places it 42 pixels below centre, and -0.5
    // places it 42 above.
    indicatorLeftY = getAngle() * indicatorTravel;
    indicatorRightY = getAngle2() * leverTravel + indicatorRightOffset;
    leverY = getAngle3() * gaugeSize + leverOffset;

  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.save();

    canvas.translate(getCenterX(), getCenterY());

    trimBase.draw(canvas, paint);

    canvas.save();
    canvas.translate(-81, indicatorLeftY);
    trimIndicator.draw(canvas, paint);
    canvas.restore();

    canvas.save();
    // The right marker reuses the trim marker bitmap, drawn 43 pixels right of centre.
    canvas.translate(45 - 2, indicatorRightY);
    trimIndicator.draw(canvas, paint);
    canvas.restore();

    canvas.save();
    canvas.translate(104 - 2, leverY);
    trimLever.draw(canvas, paint);
    canvas.restore();

    canvas.restore();
  }

  @Override
  public void refresh(Endpoint from) {

    if (getListenerTarget() != null) {
      setAngle(getListenerTarget().trims.elevator.getValue());
      setAngle2(getListenerTarget().flaps.getLeft());
      setAngle3(getListenerTarget().flaps.getHandle());
    }
  }
}
