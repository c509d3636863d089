/*
 * Base for a pair of side-by-side rockers, alternator and battery, over one background. The widget
 * is sized to the background; draw puts the alternator sprite left of centre and the battery
 * sprite right of it, picking on or off images from the two flags that subclasses set.
 */
package com.alvalia.cockpit.switches;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.TouchWidget;

abstract public class DualToggleSwitchBase extends TouchWidget {
  private volatile boolean altOn;
  private volatile boolean batOn;
  
  protected CenteredBitmap backSprite;
  protected CenteredBitmap altOnSprite;
  protected CenteredBitmap altOffSprite;
  protected CenteredBitmap batOffSprite;
  protected CenteredBitmap batOnSprite;
  private final int altOffset;
  private final int batOffset;
  
  public DualToggleSwitchBase(Context context, int x, int y, int back, int altOff, int altOn, int batOff, int batOn) {
    // The 1 by 1 size is a placeholder replaced once the background is loaded.
    super(x, y, 1, 1);
    backSprite = new CenteredBitmap(BitmapLoader.load(context, back));
    altOffSprite = new CenteredBitmap(BitmapLoader.load(context, altOff));
    altOnSprite = new CenteredBitmap(BitmapLoader.load(context, altOn));
    batOffSprite = new CenteredBitmap(BitmapLoader.load(context, batOff));
    batOnSprite = new CenteredBitmap(BitmapLoader.load(context, batOn));
    setWidth(backSprite.bitmap.getWidth());
    setHeight(backSprite.bitmap.getHeight());
    
    // With 40 px wide sprites altOffset is -20 and batOffset 20, so each sprite's centre sits half
    // its width from the middle.
    altOffset = -altOnSprite.bitmap.getWidth() / 2; 
    batOffset = batOnSprite.bitmap.getWidth() / 2;
  }
  
  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.save();
    canvas.translate(getCenterX(), getCenterY());
    backSprite.draw(canvas, paint);
    
    canvas.translate(altOffset, 0);
    if (isAltOn()) {
      altOnSprite.draw(canvas, paint);
    } else {
      altOffSprite.draw(canvas, paint);
    }

    // Translations add up, so moving by batOffset - altOffset, e.g. 20 - (-20) = 40 px, goes from
    // the alternator position to batOffset from centre.
    canvas.translate(batOffset - altOffset, 0);
    if (isBatOn()) {
      batOnSprite.draw(canvas, paint);
    } else {
      batOffSprite.draw(canvas, paint);
    }

    canvas.restore();
  }
  
  public synchronized void setAltOn(boolean s){
    altOn = s;
  }
  
  public synchronized void setBatOn(boolean s){
    batOn = s;
  }
  
  public boolean isAltOn(){
    return altOn;
  }
  
  public boolean isBatOn(){
    return batOn;
  }
}
