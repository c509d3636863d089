/*
 * Panel widget that prints three numeric readouts from a NavSource and draws a mode knob below
 * them. Taps on the lower half step the mode, left half backward and right half forward. setMode
 * tells the NavSource which radio to follow and rebuilds the text. refresh pulls new values from
 * the listener target into the source, then rebuilds the text. draw shows the readouts only when
 * the mode is not OFF, the selected limits are enabled and the source is valid.
 */
package com.alvalia.gauge.nav;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.Numbers;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

/**
 * KDI 573 indicator.
 */

public class NavIndicator extends TouchWidget {

  /**
   * Width the artwork is laid out for; any other size scales every drawing offset by size / WIDTH.
   */
  private final static int WIDTH = 302;
  private final static int HEIGHT = 115;
  private final static int KNOB_Y = 34;

  private float scale = 1.0f;

  private final NavSource model;

  private final CenteredBitmap backgroundBitmap;
  private final CenteredBitmap knobBitmap;
  private final Bitmap unitsBitmap;
  private final Bitmap nav1Bitmap;
  private final Bitmap nav2Bitmap;

  private final Typeface digitFont;

  private final Paint textPaint;
  private NavMode mode;

  private String primaryText, secondaryText, tertiaryText;

  public NavIndicator(Context ctx, int x, int y, int size) {
    super(x, y, size, HEIGHT);
    setEnabled(true);

    // For example, a size of 151 gives a scale of 0.5 and a height of 57, since 57.5 is truncated
    // by the int cast.
    if (size != WIDTH)
      scale = (float) size / WIDTH;

    setHeight((int)(HEIGHT * scale));

    model = new NavSource();

    backgroundBitmap = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.kdi573fondo));
    knobBitmap = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.kdi573knob));

    unitsBitmap = BitmapLoader.load(ctx, R.drawable.kdi573units);

    nav1Bitmap = BitmapLoader.load(ctx, R.drawable.kdi573_1);
    nav2Bitmap = BitmapLoader.load(ctx, R.drawable.kdi573_2);

    digitFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/digital-7monoitalic.ttf");

    textPaint = new Paint();
    textPaint.setTypeface(digitFont);
    textPaint.setColor(Color.RED);
    textPaint.setTextAlign(Paint.Align.RIGHT);
    textPaint.setTextSize(36);
    textPaint.setAntiAlias(true);

    setMode(NavMode.OFF);
    updateText();
  }

  /**
   * Each value is clamped before it is formatted: a min of 1234.7 becomes 1234 through intValue,
   * then 999. When the selected limits are disabled, dashes are shown instead.
   */
  private void updateText() {
    if (model.selected.isEnabled()) {
      primaryText = Numbers.formatValue(Numbers.clampFloat(0f, 999f, model.selected.getMax()));
      secondaryText = String.valueOf(Numbers.clampInt(0, 999, model.selected.getMin().intValue()));
      tertiaryText = String.valueOf(Numbers.clampInt(0, 199, model.selected.getNominal().intValue()));
    } else {
      primaryText = Numbers.formatValue(null);
      secondaryText = "---";
      tertiaryText = "--";
    }
  }

  /**
   * OFF goes to NAV1, and both NAV1 and HOLD go to NAV2; NAV2 stays put.
   */
  private void cycleForward() {
    switch (mode) {
      case OFF:
        setMode(NavMode.NAV1);
        break;
      case HOLD:
        // Falls through: HOLD moves to NAV2 like NAV1.
      case NAV1:
        setMode(NavMode.NAV2);
        break;
      default:
        ;
    }
  }

  /**
   * NAV2 and HOLD go to NAV1, and NAV1 goes to OFF; OFF stays put.
   */
  private void cycleBackward() {
    switch (mode) {
      case NAV2:
        setMode(NavMode.NAV1);
        break;
      case NAV1:
        setMode(NavMode.OFF);
        break;
      case HOLD:
        setMode(NavMode.NAV1);
        break;
      default:
        ;
    }
  }

  @Override
  public void onTap(int x, int y) {
    // Taps on the upper half are ignored, and x and y are compared with the widget centre in the
    // same coordinate space.
    if (y > getCenterY()) {
      if (x < getCenterX())
        cycleBackward();
      else
        cycleForward();
    }
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.save();

    canvas.translate(getCenterX(), getCenterY());

    // The scale is applied after translating to the centre, so the artwork shrinks or grows about
    // its middle.
    if (scale != 1.0f)
      canvas.scale(scale, scale);

    backgroundBitmap.draw(canvas, paint);

    if (mode != NavMode.OFF && model.selected.isEnabled() && model.isValid()) {
      canvas.drawBitmap(unitsBitmap, -52, -16, paint);

      switch (mode) {
        case NAV1:
          canvas.drawBitmap(nav1Bitmap, -40, -33, paint);
          break;
        case NAV2:
          canvas.drawBitmap(nav2Bitmap, -30, -33, paint);
          break;
        default:
          ;
      }

      // The paint is right-aligned, so each x value marks where its text ends.
      canvas.drawText(primaryText, -51, -11, textPaint);
      canvas.drawText(secondaryText, 36, -11, textPaint);
      canvas.drawText(tertiaryText, 102, -11, textPaint);
    }

    // The knob sits 34 unscaled pixels below centre and rotates from there: OFF to -45, HOLD to 45
    // and NAV2 to 90, while NAV1 stays at 0.
    canvas.translate(0, KNOB_Y);

    switch (mode) {
      case HOLD:
        canvas.rotate(45);
        break;
      case NAV2:
        canvas.rotate(90);
        break;
      case OFF:
        canvas.rotate(-45);
        break;
      default:
        ;
    }

    knobBitmap.draw(canvas, paint);

    canvas.restore();
  }

  public void setMode(NavMode mode) {
    this.mode = mode;
    // OFF and HOLD leave the source on whichever radio it last followed.
    switch (mode) {
      case NAV1:
        model.setMode(1);
        break;
      case NAV2:
        model.setMode(2);
        break;
      default:
        ;
    }
    updateText();
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if (getListenerTarget() != null) {
      model.update(getListenerTarget());
      updateText();
    }
  }
}
