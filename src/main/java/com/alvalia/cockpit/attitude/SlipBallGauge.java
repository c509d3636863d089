/*
 * Shows only a slip ball. refresh stores the slip reading as the single angle, tick maps that
 * angle to a small rotation, and draw swings the ball bitmap over a centred background.
 */
package com.alvalia.cockpit.attitude;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.dial.view.RotaryWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class SlipBallGauge extends RotaryWidget {
  private final SensorPair sensors = new SensorPair();
  /**
   * Field initializers run after the super constructor, so the range passed to it is already set
   * here; max maps to 5 and min to -5, so the ball tilts at most 5 degrees either way.
   */
  private final LinearMap angleMapper = new LinearMap(getMaxAngle(), getMinAngle(), 5, -5);
  
  private final CenteredBitmap backSprite;
  private final Bitmap ballBitmap;
  private final int ballX;
  private float ballAngle;
  
  public SlipBallGauge(Context context, int x, int y, int duration) {
    super(x, y, 246, 108, duration, -1, 1);
    
    backSprite = new CenteredBitmap(BitmapLoader.load(context, R.drawable.r22ballback)); 
    ballBitmap = BitmapLoader.load(context, R.drawable.r22ball);
    ballX = -ballBitmap.getWidth() / 2; 
  }
  
  @Override
  public void tick() {
    super.tick();
    ballAngle = angleMapper.mapForward(getAngle());
  }
  
  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.save();
    canvas.translate(getCenterX(), getCenterY());
    backSprite.draw(canvas, paint);
    // The ball swings around a pivot far above the gauge
    canvas.rotate(ballAngle, 0, -870);
    canvas.drawBitmap(ballBitmap, ballX, 3, paint);
    canvas.restore();
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if (getListenerTarget() != null) {
      sensors.readFrom(getListenerTarget());
      setAngle(sensors.secondaryReading.getValue());
    }
  }
}
