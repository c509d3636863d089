/*
 * Draws a turn coordinator from the shared sensor refresh. tick maps turn rate to a needle angle
 * within ±60 degrees and slip to a ball angle within ±6 degrees, reversed so positive slip tilts
 * the ball negative. draw stacks case, swinging ball, mask, optional off flag and rotated needle
 * in that order, so each later layer covers the earlier ones. An optional size rescales the whole
 * drawing about the centre.
 */
package com.alvalia.cockpit.attitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.gapanel.R;

public class TurnCoordinatorGauge extends SensorGauge {
  private final CenteredBitmap caseSprite;
  private final CenteredBitmap needleSprite;
  private final CenteredBitmap inopSprite;
  private final CenteredBitmap ballSprite;
  private final CenteredBitmap maskSprite;
  
  private final LinearMap turnMapper;
  private final LinearMap slipMapper;
  private final int ballOffsetY;
  private final int baseY = -400;
  
  private float ballAngle;
  private float needleAngle;
  
  protected float scale = 1.0f;
  
  public TurnCoordinatorGauge(Context context, int x, int y, int duration) {
    this(context, x, y, 212, duration);
  }
  
  public TurnCoordinatorGauge(Context context, int x, int y, int size, int duration) {
    // The widget area stays 212 by 212 whatever size is passed; only draw applies the scale.
    super(x, y, 212, 212, duration, -9, 9, -1, 1);
    
    caseSprite = new CenteredBitmap(BitmapLoader.load(context, R.drawable.turnpalo));
    needleSprite = new CenteredBitmap(BitmapLoader.load(context, R.drawable.turnpaloaguja));
    inopSprite = new CenteredBitmap(BitmapLoader.load(context, R.drawable.turnpaloinop));
    ballSprite = new CenteredBitmap(BitmapLoader.load(context, R.drawable.turnpalobola));
    maskSprite = new CenteredBitmap(BitmapLoader.load(context, R.drawable.turnpalomask));
    
    turnMapper = new LinearMap(angle.getMinAngle(), angle.getMaxAngle(), -60, 60);
    slipMapper = new LinearMap(angle2.getMinAngle(), angle2.getMaxAngle(), 6, -6);
    
    // With baseY at -400 the ball rests 440 - 400 = 40 px below centre when level and swings on a
    // 440 px radius.
    ballOffsetY = 440;
    
    if (size != 212) {
      // For example size 159 gives scale 0.75; size 212 keeps 1.0 so draw skips the scale call.
      scale = size / 212.0f;
    }
  }
  
  @Override
  public void tick() {
    super.tick();
    needleAngle = turnMapper.mapForward(getTurnRate());
    ballAngle = slipMapper.mapForward(getSlip());
  }
  
  @Override
  public void draw(Canvas canvas, Paint paint) {
    canvas.save();
    canvas.translate(getCenterX(), getCenterY());
    if (scale != 1.0f) canvas.scale(scale, scale);
    
    caseSprite.draw(canvas, paint);
    
    int backupAlt = canvas.save();
    
    // === Ball and mask
    canvas.translate(0, baseY);
    // Translate, rotate, translate: the rotation is about the pivot 400 px above centre, so the
    // ball moves along an arc instead of spinning in place.
    canvas.rotate(ballAngle);
    canvas.translate(0, ballOffsetY);
    ballSprite.draw(canvas, paint);
    
    canvas.restoreToCount(backupAlt);
    
    backupAlt = canvas.save();
    canvas.translate(0, 39);
    maskSprite.draw(canvas, paint);
    
    canvas.restoreToCount(backupAlt);
    
    // Draw "off" flag
    backupAlt = canvas.save();
    // The flag is shown when the primary reading carries any flag or when bus power is off.
    if (hasFailure() || ! isInverted()) {
      canvas.translate(-31, -58);
      inopSprite.draw(canvas, paint);
    }
    
    
    // === Needle
    canvas.restoreToCount(backupAlt);
    // The restore just above drops the flag's offset, so the needle turns about the centre, scaled
    // if size was given.
    canvas.rotate(needleAngle);
    needleSprite.draw(canvas, paint);
    
    // === End
    canvas.restore();
    
  }
}
