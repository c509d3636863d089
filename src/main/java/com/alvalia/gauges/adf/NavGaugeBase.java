/*
 * Holds the bitmaps that ADF-style dials load and an AdfSourceSelector built from the widget
 * index. refresh picks adf1 or adf2 from the listener target and sets the widget angle to that
 * source's level. getRotation returns that angle and getBearing returns the source's mode, and
 * subclasses read both in draw. The load methods use the context stored by the constructor, and
 * each bitmap field stays null until its load method runs, so subclasses call them all before any
 * draw.
 */
package com.alvalia.gauges.adf;

import android.content.Context;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.RotaryWidget;
import com.alvalia.gapanel.Endpoint;

public abstract class NavGaugeBase extends RotaryWidget
{
  /**
   * selectSource replaces sourceData on each refresh, so getBearing and getRotation reflect the
   * most recent refresh.
   */
  protected final AdfSourceSelector source;
  private final Context context;
  protected CenteredBitmap backgroundImage;
  protected CenteredBitmap roseImage;
  protected CenteredBitmap maskImage;
  protected CenteredBitmap headingImage;
  protected CenteredBitmap needleImage;

  public NavGaugeBase(Context context, int cX, int cY, int w, int h, int duration, int index, float minAngle, float maxAngle)
  {
    super(cX, cY, w, h, duration, minAngle, maxAngle);
    this.context      = context;
    this.source       = new AdfSourceSelector(index);
    // The 0..360 needle wraps, so a bearing passing 359 to 0 does not sweep back round the dial.
    angle.setWrapping(true);
  }

  protected void loadBackground(int rid)
  {
    backgroundImage = new CenteredBitmap(BitmapLoader.load(context, rid));
  }

  @Override
  public void refresh(Endpoint endpoint)
  {
    // With no listener target, the angle and the source data keep their last values.
    if(getListenerTarget() != null)
    {
      this.source.selectSource(getListenerTarget());
      // The level is the needle angle in the 0..360 range set by the subclass.
      setAngle(this.source.sourceData.getLevel());
    }
  }

  protected void loadRose(int rid)
  {
    roseImage       = new CenteredBitmap(BitmapLoader.load(context, rid));
  }

  public float getRotation()
  {
    return getAngle();
  }

  public float getBearing()
  {
    return source.sourceData.getMode();
  }

  protected void loadMask(int rid)
  {
    maskImage       = new CenteredBitmap(BitmapLoader.load(context, rid));
  }

  /**
   * The ADF index is the selector index given at construction.
   */
  protected int getAdfIndex()
  {
    return source.getIndex();
  }

  protected void loadHeadingNeedle(int rid)
  {
    headingImage    = new CenteredBitmap(BitmapLoader.load(context, rid));
  }

  protected void loadNeedle(int rid)
  {
    needleImage     = new CenteredBitmap(BitmapLoader.load(context, rid));
  }
}
