/*
 * Draws an ADF dial and lets a rotate gesture turn its card. draw paints a fixed background, a
 * needle turned by the widget angle, a card turned against the heading, a fixed mask and a small
 * heading disc. onRotate and draw share the heading field; while isReady holds, draw replaces it
 * with the source's mode, so gesture changes show only until ready data arrives.
 */
package com.alvalia.gauges.adf;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.Numbers;
import com.alvalia.gapanel.R;

public class AdfGauge extends NavGaugeBase
{
  private float heading;

  public AdfGauge(Context context, int cX, int cY, int duration, int index)
  {
    super(context, cX, cY, 302, 302, duration, index, 0, 360);
    loadBackground(R.drawable.adfback);
    loadRose(R.drawable.navaidrosco);
    loadMask(R.drawable.adfmaskhdg);
    loadHeadingNeedle(R.drawable.navaidhdg);
    loadNeedle(R.drawable.adfaguja);
    this.setEnabled(true);
  }

  @Override
  public void onRotate(float centerX, float centerY, float degrees)
  {
    resetIdle();
    // A gesture turns the card by a third of its degrees, in the opposite sense: 30 degrees from
    // heading 5 gives -5, which normalizeAngle then brings back into range.
    heading = Numbers.normalizeAngle(heading - (degrees / 3));
    // The heading is sent in whole degrees, truncated, for this gauge's selector index.
    listener.setAdfCard(getAdfIndex(), (int)heading);
  }

  @Override
  public void draw(Canvas canvas, Paint paint)
  {
    canvas.save();
    // translate to gauge center
    canvas.translate(getCenterX(), getCenterY());
    // background image is not rotated
    canvas.drawBitmap(backgroundImage.bitmap, backgroundImage.offsetX, backgroundImage.offsetY, paint);
    canvas.save();
    // rotate needle
    canvas.rotate(getRotation());
    canvas.drawBitmap(needleImage.bitmap, needleImage.offsetX, needleImage.offsetY, paint);
    canvas.restore();
    canvas.save();
    if(isReady()) heading = getBearing();
    canvas.rotate(-heading);
    canvas.drawBitmap(roseImage.bitmap, roseImage.offsetX, roseImage.offsetY, paint);
    canvas.restore();
    // mask
    canvas.drawBitmap(maskImage.bitmap, maskImage.offsetX, maskImage.offsetY, paint);
    canvas.save();
    // rotate heading
    // translate to heading center
    canvas.translate(-118, 119);
    canvas.rotate(heading);
    canvas.drawBitmap(headingImage.bitmap, headingImage.offsetX, headingImage.offsetY, paint);
    canvas.restore();
    canvas.restore();
  }
}
