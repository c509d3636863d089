/*
 * Renders a flap panel: a base image, three lamps stacked at -42, 0 and 42 pixels, and a lever
 * image in one of three positions. refresh reads the listener target's flaps to set the lamp flags
 * and the lever state. tick copies the target's lamp-test flag into forced so that every lamp
 * lights during the test. draw turns these fields into pixels relative to the widget centre.
 */
package com.alvalia.gauge.flap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class FlapIndicator extends TouchWidget {

  protected CenteredBitmap flapBase, flapRed, flapBlue, flapYellow;

  protected Bitmap leverUp, leverApproach, leverDown;

  protected boolean upFlap, approachFlap, downFlap;

  /**
   * Horizontal shift shared by all three lamps, placing them left of the centre.
   */
  protected int flapOffset = -64;

  protected FlapState flapState = FlapState.UP;

  /**
   * When true, all three lamps are drawn whatever the flap flags say; only tick and setForced
   * change it.
   */
  private boolean forced = false;

  public FlapIndicator(Context ctx, int x, int y) {
    super(x, y, 192, 192);

    flapBase = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.b58flaps));
    flapRed = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.b58flapred));
    flapBlue = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.b58flapblue));
    flapYellow = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.b58flapyellow));

    leverUp = BitmapLoader.load(ctx, R.drawable.b58flapleverup);
    leverApproach = BitmapLoader.load(ctx, R.drawable.b58flapleverapp);
    leverDown = BitmapLoader.load(ctx, R.drawable.b58flapleverdown);

  }

  @Override
  public void tick() {
    super.tick();

    // With no listener target, forced keeps whatever value it last had.
    if (getListenerTarget() != null && getListenerTarget().isLampTest() != forced)
      setForced(getListenerTarget().isLampTest());
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.save();

    canvas.translate(getCenterX(), getCenterY());

    flapBase.draw(canvas, paint);

    if (upFlap || forced) {
      canvas.save();
      canvas.translate(flapOffset, -42);
      flapRed.draw(canvas, paint);
      canvas.restore();
    }

    if (approachFlap || forced) {
      canvas.save();
      canvas.translate(flapOffset, 0);
      flapBlue.draw(canvas, paint);
      canvas.restore();
    }

    if (downFlap || forced) {
      canvas.save();
      canvas.translate(flapOffset, 42);
      flapYellow.draw(canvas, paint);
      canvas.restore();
    }

    switch (flapState) {
      case UP:
        canvas.drawBitmap(leverUp, 6, -55, paint);
        break;
      case APR:
        canvas.drawBitmap(leverApproach, 6, -16, paint);
        break;
      case DN:
        canvas.drawBitmap(leverDown, 6, -22, paint);
        break;
      default:
        ;
    }

    canvas.restore();
  }

  @Override
  public void refresh(Endpoint from) {

    if (getListenerTarget() != null) {
      upFlap = getListenerTarget().flaps.isZeroRange();
      // The middle lamp lights only when the flaps are neither at zero nor at full range and
      // isChanged reports false, so while isChanged is true no lamp lights.
      approachFlap = !(getListenerTarget().flaps.isFullRange() || getListenerTarget().flaps.isChanged() || getListenerTarget().flaps.isZeroRange());
      downFlap = getListenerTarget().flaps.isFullRange();

      // A handle of 0.01 gives UP, 0.5 gives APR and 0.99 gives DN; exactly 0.02 or 0.98 both fall
      // through to APR.
      if (getListenerTarget().flaps.getHandle() < 0.02f)
        flapState = FlapState.UP;
      else if (getListenerTarget().flaps.getHandle() > 0.98f)
        flapState = FlapState.DN;
      else
        flapState = FlapState.APR;
    }
  }

  public void setForced(boolean forced) {
    this.forced = forced;
  }
}
