/*
 * Draws a course indicator with two needles on the state kept by VorGaugeBase. draw paints, in
 * order: the fixed background; the TO, FROM or inop flag; a second inop flag; a deviation needle
 * turned by angle one; a crossing needle turned by angle two; the OBS card; the fixed mask; and
 * the OBS digits. The card and the digits are both turned by obsRotation. onRotate changes
 * obsRotation by a third of the gesture and sends it as the course. While isReady holds, draw
 * replaces obsRotation with the indicator's value.
 */
package com.alvalia.gauges.vor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.Numbers;
import com.alvalia.gapanel.R;

public class VorCdiGauge extends VorGaugeBase
{
  // Variables
  private float obsRotation;

  // Constants
  private final int flagX = -16;
  private final int toFlagY = 47;
  private final int fromFlagY = 65;
  private final int inopX = -20;
  private final int inopY = 58;
  private final int inop2X = 33;
  private final int inop2Y = -18;
  private final int needleOffsetX;
  /**
   * Angle one runs from -10 to 10, so the needle swings from 34 to -34 degrees.
   */
  private final float rotationFactor = -3.4f;
  /**
   * Angle two runs from -0.7 to 0.7, so 0.7 × 28.571428 gives about ±20 degrees of swing.
   */
  private final float headingFactor = 28.571428f;

  public VorCdiGauge(Context context, int cX, int cY, int duration, int index)
  {
    super(context, cX, cY, 302, 302, duration, index, -10, 10, -0.7f, 0.7f);
    loadBackground(R.drawable.vorilsback);
    loadRose(R.drawable.navaidrosco);
    loadMask(R.drawable.vormaskobs);
    loadObs(R.drawable.navaidobs);
    loadNeedle(R.drawable.voraguja);
    loadInop(R.drawable.vorinop);
    loadTo(R.drawable.vorto);
    loadFrom(R.drawable.vorfrom);
    // This centres the needle bitmap on its pivot; it needs loadNeedle to have run just above.
    needleOffsetX = -needleBitmap.getWidth() / 2;
    this.setEnabled(true);
  }

  @Override
  public void onRotate(float centerX, float centerY, float degrees)
  {
    resetIdle();
    obsRotation = Numbers.normalizeAngle(obsRotation - (degrees / 3));
    listener.setCourse(getNavIndex(), (int)obsRotation);
  }

  @Override
  public void draw(Canvas canvas, Paint paint)
  {
    canvas.save();
    canvas.translate(getCenterX(), getCenterY());

    // non rotated background
    canvas.drawBitmap(backgroundImage.bitmap, backgroundImage.offsetX, backgroundImage.offsetY, paint);

    // non rotated flags
    if(isFlagVisible())
    {
      // Mode one shows TO and mode two shows FROM; any other mode leaves the flag area empty.
      if(state.courseIndicator.isModeOne())
      {
        canvas.drawBitmap(toFlagBitmap, flagX, toFlagY, paint);
      }
      else if(state.courseIndicator.isModeTwo())
        canvas.drawBitmap(fromFlagBitmap, flagX, fromFlagY, paint);
    }
    else
    {
      canvas.drawBitmap(inopFlagBitmap, inopX, inopY, paint);
    }

    // A second inop flag appears when inverted2 is false, the indicator has failed or it is not
    // selected. refresh sets inverted2 from isAvionicsPowered.
    if(!isInverted2() ||
       state.courseIndicator.hasAnyFlag() ||
       !state.courseIndicator.isSelected()
      )
    {
      canvas.drawBitmap(inopFlagBitmap, inop2X, inop2Y, paint);
    }

    // needle
    canvas.save();
    // The deviation needle pivots 90 px above the centre and hangs downward at zero deflection.
    canvas.translate(0, -90);
    canvas.rotate(getNeedleAngle() * rotationFactor);
    canvas.drawBitmap(needleBitmap, needleOffsetX, 0, paint);
    canvas.restore();

    // perpendicular needle
    canvas.save();
    canvas.translate(-90, 0);
    // The -90 turns the bitmap, which points down, so that it points right from its pivot 90 px
    // left of the centre, crossing the dial; angle two then tilts it.
    canvas.rotate(getCourseAngle() * headingFactor - 90);
    canvas.drawBitmap(needleBitmap, needleOffsetX, 0, paint);
    canvas.restore();

    // rose
    if(isReady()) obsRotation = getObsValue();
    canvas.save();
    canvas.rotate(-obsRotation);
    canvas.drawBitmap(roseImage.bitmap, roseImage.offsetX, roseImage.offsetY, paint);
    canvas.restore();

    // non rotated mask
    canvas.drawBitmap(maskImage.bitmap, maskImage.offsetX, maskImage.offsetY, paint);

    // obs digits
    canvas.save();
    // The digits share the card's pivot offset and rotation, so both show the same OBS value.
    canvas.translate(-118, 119);
    canvas.rotate(-obsRotation);
    canvas.drawBitmap(obsImage.bitmap, obsImage.offsetX, obsImage.offsetY, paint);
    canvas.restore();

    canvas.restore();
  }
}
