package com.alvalia.cockpit.attitude;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.gapanel.R;

public class AttitudeGauge extends SensorGauge {
  private final CenteredBitmap caseSprite;
  private final Bitmap maskBitmap;
  private final Bitmap planeBitmap;
  private final Bitmap ballBitmap;
  private final Bitmap offBitmap;
  
  private final int maskX;
  private final int maskY;
  
  private final int planeOffsetY;
  private final int planeX;
  private final int planeY;
  
  private final int ballX;
  private final int ballBaseY;
  private final int ballY;
  
  private final int offX;
  private final int offY;
  
  private final LinearMap turnMapper;
  private final LinearMap slipMapper;
  private float ballAngle;
  private float planeAngle;

  public AttitudeGauge(Context context, int x, int y, int duration) {
    super(x, y, 302, 302, duration, -9, 9, -1, 1);
    
    caseSprite = new CenteredBitmap(BitmapLoader.load(context, R.drawable.turncarcasac172));
    maskBitmap = BitmapLoader.load(context, R.drawable.turnmaskc172);
    planeBitmap = BitmapLoader.load(context, R.drawable.turnavionc172);
    ballBitmap = BitmapLoader.load(context, R.drawable.turnbolac172);
    offBitmap = BitmapLoader.load(context, R.drawable.turnoffc172);
    
    maskX = -maskBitmap.getWidth() / 2; 
    maskY = 25;
    
    planeOffsetY = 8;
    planeX = -planeBitmap.getWidth() / 2; 
    planeY = -planeBitmap.getHeight() / 2 + 1;
    
    ballX = -ballBitmap.getWidth() / 2;
    ballBaseY = -300;
    // The ball hangs from a pivot 300 px above centre. Drawing it at 35 - (-300) = 335 puts
    // its top 35 px below centre when level, so it swings along an arc.
    ballY = 35 - ballBaseY;
    
    offX = 48;
    offY = -offBitmap.getHeight(); 
    
    // Primary range goes to ±57 degrees of plane rotation; the second range goes to 10..-10,
    // reversed in sign.
    turnMapper = new LinearMap(angle.getMinAngle(), angle.getMaxAngle(), -57, 57);
    slipMapper = new LinearMap(angle2.getMinAngle(), angle2.getMaxAngle(), 10, -10);
  }
  
  @Override
  public void tick() {
    super.tick();
    planeAngle = turnMapper.mapForward(getTurnRate());
    ballAngle = slipMapper.mapForward(getSlip());
  }
  
  @Override
  public void draw(Canvas canvas, Paint paint) {
    // Outer save: everything below is undone at the end, whatever the inner saves do.
    int backup = canvas.save();
    
    canvas.translate(getCenterX(), getCenterY());
    
    // === Draw attitude gauge parts
    int backupAlt = canvas.save();
    
    // Background sprite
    caseSprite.draw(canvas, paint);
    
    // Rotate the ball
    canvas.translate(0, ballBaseY);
    canvas.rotate(ballAngle);
    canvas.drawBitmap(ballBitmap, ballX, ballY, paint);
    // Drops the ball's translate and rotate so the mask and flag are placed from the plain centre.
    canvas.restoreToCount(backupAlt);
    
    
    // Draw foreground parts
    canvas.drawBitmap(maskBitmap, maskX, maskY, paint);
    
    // Draw "off" flag
    if (hasFailure() || ! isInverted()) {
 
      // Negative height puts the flag's bottom edge on the centre line, 48 px right of it.
      canvas.drawBitmap(offBitmap, offX, offY, paint);
    }
    
    // Rotate the plane
    canvas.translate(0, planeOffsetY);
    canvas.rotate(planeAngle);
    // Plane pivots 8 px below centre; the +1 nudges it a pixel down from exact centring.
    canvas.drawBitmap(planeBitmap, planeX, planeY, paint);
    
    // === Finished
    canvas.restoreToCount(backup);
  }
}
