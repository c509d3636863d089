/*
 * Base for a two-state switch drawn from an optional background, an on sprite and an optional off
 * sprite. The widget takes the background's size, or the on sprite's when there is none; draw
 * centres the sprites, and with no off sprite the off state shows only the background, or nothing
 * at all.
 */
package com.alvalia.cockpit.switches;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.TouchWidget;

abstract public class ToggleSwitchBase extends TouchWidget {
  private volatile boolean on;
  
  protected CenteredBitmap backSprite;
  protected CenteredBitmap onSprite;
  protected CenteredBitmap offSprite;
  
  public ToggleSwitchBase(Context context, int x, int y, Integer back, Integer off, int on) {
    super(x, y, 1, 1);
    onSprite = new CenteredBitmap(BitmapLoader.load(context, on));
    if (back != null) {
      backSprite = new CenteredBitmap(BitmapLoader.load(context, back));
      setWidth(backSprite.bitmap.getWidth());
      setHeight(backSprite.bitmap.getHeight());
    } else {
      setWidth(onSprite.bitmap.getWidth());
      setHeight(onSprite.bitmap.getHeight());
    }
    if (off != null) {
      offSprite = new CenteredBitmap(BitmapLoader.load(context, off));
    }
  }
  
  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.save();
    canvas.translate(getCenterX(), getCenterY());
    if (backSprite != null) backSprite.draw(canvas, paint);
    if (isOn()) {
      onSprite.draw(canvas, paint);
    } else if (offSprite != null) {
      offSprite.draw(canvas, paint);
    }
    canvas.restore();
  }

  /**
   * Writes are synchronized on a volatile flag; reads skip the lock and still see the latest
   * write.
   */
  public synchronized void setOn(boolean s){
    on = s;
  }
  
  public boolean isOn(){
    return on;
  }
}
