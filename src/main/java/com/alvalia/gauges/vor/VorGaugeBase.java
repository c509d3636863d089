/*
 * Base for the VOR dials; it owns a VorState built from the widget index, plus the bitmaps that
 * subclasses load. refresh loads the state from the listener target, then sets angle one and angle
 * two, and sets inverted2 from avionics power. Subclasses' draw methods read these through
 * getNeedleAngle, getCourseAngle, getObsValue and isFlagVisible.
 */
package com.alvalia.gauges.vor;

import android.content.Context;
import android.graphics.Bitmap;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.Numbers;
import com.alvalia.dial.view.RotaryBase;
import com.alvalia.gapanel.Endpoint;

public abstract class VorGaugeBase extends RotaryBase
{
  protected final VorState state;
  private final Context context;
  protected CenteredBitmap backgroundImage;
  protected CenteredBitmap roseImage;
  protected CenteredBitmap maskImage;
  protected CenteredBitmap obsImage;
  protected Bitmap needleBitmap;
  protected Bitmap toFlagBitmap;
  protected Bitmap fromFlagBitmap;
  protected Bitmap inopFlagBitmap;

  /**
   * setCourse drives angle one, which subclasses read back as getNeedleAngle. setBearing drives
   * angle two, which is read back as getCourseAngle.
   */
  public void setCourse(float value)
  {
    setAngle(value);
  }

  public void setBearing(float value)
  {
    setAngle2(value);
  }

  public VorGaugeBase(Context context, int cX, int cY, int w, int h, int duration, int index, float minAngle, float maxAngle, float minAngle2, float maxAngle2)
  {
    super(cX, cY, w, h, duration, minAngle, maxAngle, minAngle2, maxAngle2);
    this.state   = new VorState(index);
    this.context = context;
  }

  protected void loadNeedle(int rid)
  {
    needleBitmap = BitmapLoader.load(context, rid);
  }

  @Override
  public void refresh(Endpoint endpoint)
  {
    if(getListenerTarget() != null)
    {
      // This has to come first, because isEnabled, navReceiver and courseIndicator below all come
      // from it.
      state.loadSources(getListenerTarget());
      // Index 1 with an enabled source shows the receiver deviation and zeroes the second angle.
      // Otherwise both angles come from the course indicator.
      if((state.isEnabled()) &&
         (getNavIndex() == 1))
      {
        // The clamp matches the -10..10 range of angle one: a length of 14 gives 10, and -3 stays
        // -3.
        setCourse(Numbers.clampFloat(-10f, 10f, state.navReceiver.getLength()));
        setBearing(0);
      }
      else
      {
        // Angle one comes from the indicator's frequency field, and angle two from its bearing.
        setCourse(state.courseIndicator.getFrequency());
        setBearing(state.courseIndicator.getBearing());
      }
      // inverted2 holds availability (isAvionicsPowered). VorCdiGauge reads it for its second inop
      // flag.
      setInverted2(getListenerTarget().isAvionicsPowered());
    }
  }

  protected void loadBackground(int rid)
  {
    backgroundImage = new CenteredBitmap(BitmapLoader.load(context, rid));
  }

  protected void loadRose(int rid)
  {
    roseImage = new CenteredBitmap(BitmapLoader.load(context, rid));
  }

  protected void loadMask(int rid)
  {
    maskImage = new CenteredBitmap(BitmapLoader.load(context, rid));
  }

  protected void loadObs(int rid)
  {
    obsImage = new CenteredBitmap(BitmapLoader.load(context, rid));
  }

  protected void loadInop(int rid)
  {
    inopFlagBitmap = BitmapLoader.load(context, rid);
  }

  protected void loadTo(int rid)
  {
    toFlagBitmap = BitmapLoader.load(context, rid);
  }

  protected void loadFrom(int rid)
  {
    fromFlagBitmap = BitmapLoader.load(context, rid);
  }

  public Context getContext()
  {
    return context;
  }

  /**
   * The nav index is the state index given at construction.
   */
  public int getNavIndex()
  {
    return state.getIndex();
  }

  public float getNeedleAngle()
  {
    return getAngle();
  }

  public float getObsValue()
  {
    // The OBS value is the course indicator's elevation field.
    return state.courseIndicator.getElevation();
  }

  public float getCourseAngle()
  {
    return getAngle2();
  }

  /**
   * The TO/FROM flag needs power and no indicator flags, plus one of these: indicator enabled
   * while GPS is not selected; GPS selected at index 1 with the receiver enabled; or GPS selected
   * at index 2 with the indicator enabled. So GPS selected at index 1 with the receiver disabled
   * gives false, and the inop flag shows.
   */
  public boolean isFlagVisible()
  {
    return isInverted2() &&
           !state.courseIndicator.hasAnyFlag() &&
           ((state.courseIndicator.isEnabled() && !state.isEnabled()) ||
            (state.isEnabled() && state.getIndex() == 1 && state.navReceiver.isEnabled()) ||
            (state.isEnabled() && state.getIndex() == 2 && state.courseIndicator.isEnabled()));
  }
}
