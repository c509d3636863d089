/*
 * Rotary magneto key with positions 0 to 4. Presses on the left or right half step the position
 * down or up, a release from 4 springs back to 3, and each press or release sends the position to
 * the listener with the engine index, while refresh sets it from the engine's stage. setPosition
 * hands the key angle to a CircularAngle that tick steps each frame and draw reads.
 */
package com.alvalia.cockpit.switches;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.CircularAngle;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class IgnitionSwitch extends TouchWidget {
  protected int position;
  
  protected CenteredBitmap backSprite;
  protected CenteredBitmap keySprite;
  private CircularAngle keyAngle;

  private IgnitionModeReader modeReader;

  public IgnitionSwitch(Context c, int x, int y, int engineIndex, int duration) {
    super(x, y, 212, 212);
    backSprite = new CenteredBitmap(BitmapLoader.load(c, R.drawable.cessnamagnetosback));
    keySprite = new CenteredBitmap(BitmapLoader.load(c, R.drawable.cessnamagnetokey));
    modeReader = new IgnitionModeReader(engineIndex);
    keyAngle = new CircularAngle(duration, -60, 60);
    setEnabled(true);
    setPosition(0);
  }

  @Override
  public void tick() {
    super.tick();
    keyAngle.step();
  }

  public void setPosition(int p) {
    position = p;
    // Each step is 30 degrees from -60: 0 gives -60, 2 gives 0, 4 gives 60, matching the -60..60
    // range given to the CircularAngle.
    keyAngle.setAngle(-60 + 30 * p);
  }

  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.save();
    canvas.translate(getCenterX(), getCenterY());
    backSprite.draw(canvas, paint);
    
    canvas.translate(0, 12);
    canvas.rotate(keyAngle.getAngle());
    keySprite.draw(canvas, paint);

    canvas.restore();
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if (isReady() && getListenerTarget() != null) {
      modeReader.sampleFrom(getListenerTarget());
      setPosition(modeReader.reading);
    }
  }

  @Override
  public void onPress(float x, float y) {
    resetIdle();
    if (x < getCenterX()) {
      if (position > 0) setPosition(position - 1);
    } else {
      if (position < 4 ) {
        // On X-Plane the key cannot go from 3 to 4.
        if (! (position == 3 && listener.isXPlane()) ) setPosition(position + 1);
      }
    }
    // The listener gets the position even when the press was at an end stop and nothing changed.
    listener.setMagnetos(modeReader.getIndex(), position);
  }

  @Override
  public void onRelease(float x, float y) {
    resetIdle();
    // Spring back from the last position
    if (getPosition() == 4) {
      setPosition(3);
    }
    listener.setMagnetos(modeReader.getIndex(), position);
  }

  public int getPosition() {
    return position;
  }
}
