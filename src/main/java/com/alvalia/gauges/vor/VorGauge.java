/*
 * Draws a single-needle VOR dial on the state kept by VorGaugeBase. draw paints, in order: the
 * fixed background; the TO, FROM or inop flag; the deviation needle turned by angle one; the OBS
 * card turned by obsRotation; the fixed mask; and the OBS digits. onRotate changes obsRotation by
 * a third of the gesture and sends it as the course for this nav index. While isReady holds, draw
 * replaces obsRotation with the indicator's value, so a gesture shows only until fresh data
 * arrives.
 */
package com.alvalia.gauges.vor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.Numbers;
import com.alvalia.gapanel.R;

/** Widget showing VOR data: (course deviation, To, From, OBS)
 *
 */
public class VorGauge extends VorGaugeBase
{
  // Variables
  private float obsRotation;

  // Constants
  private final int flagX = 38;
  private final int inopX = 34;
  private final int toFlagY = -16;
  private final int fromFlagY = 3;
  private final int inopY = -4;
  private final int needleOffsetX;
  /**
   * Angle one runs from -10 to 10, so the needle swings from 24 to -24 degrees.
   */
  private final float needleRotationFactor = -2.4f;

  public VorGauge(Context context, int cX, int cY, int duration, int index)
  {
    // The second range is 0 to 0 because this dial draws no second needle.
    super(context, cX, cY, 302, 302, duration, index, -10, 10, 0, 0);
    loadBackground(R.drawable.vorback);
    loadRose(R.drawable.navaidrosco);
    loadMask(R.drawable.vormaskobs);
    loadObs(R.drawable.navaidobs);
    loadNeedle(R.drawable.voraguja);
    loadInop(R.drawable.vorinop);
    loadTo(R.drawable.vorto);
    loadFrom(R.drawable.vorfrom);
    needleOffsetX = -needleBitmap.getWidth() / 2;
    this.setEnabled(true);
  }

  @Override
  public void onRotate(float centerX, float centerY, float degrees)
  {
    resetIdle();
    // A 30 degree gesture moves the OBS by 10 in the opposite sense before normalizing.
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
      // Mode one shows TO and mode two shows FROM; other modes show neither flag.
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

    // needle
    canvas.save();
    // The needle pivots 90 px above the centre and hangs downward at zero deflection.
    canvas.translate(0, -90);
    canvas.rotate(getNeedleAngle() * needleRotationFactor);
    canvas.drawBitmap(needleBitmap, needleOffsetX, 0, paint);
    canvas.restore();

    // rose
    canvas.save();
    // rotate for current obs value
    if(isReady()) obsRotation = getObsValue();
    // The card turns against the OBS value, so the selected course sits under the fixed index.
    canvas.rotate(-obsRotation);
    canvas.drawBitmap(roseImage.bitmap, roseImage.offsetX, roseImage.offsetY, paint);
    canvas.restore();

    // non rotated mask
    canvas.drawBitmap(maskImage.bitmap, maskImage.offsetX, maskImage.offsetY, paint);

    // obs digits
    canvas.save();
    // The digits pivot at 118 px left of and 119 px below the centre, and turn with the card.
    canvas.translate(-118, 119);
    canvas.rotate(-obsRotation);
    canvas.drawBitmap(obsImage.bitmap, obsImage.offsetX, obsImage.offsetY, paint);
    canvas.restore();

    canvas.restore();
  }
}
