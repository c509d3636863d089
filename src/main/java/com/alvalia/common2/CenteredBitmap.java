/*
 * Pairs a bitmap with negative half-size offsets so that drawing it puts its centre at the canvas
 * origin, e.g. a 100×60 image draws from (-50, -30).
 */
package com.alvalia.common2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class CenteredBitmap {
   public final Bitmap bitmap;
   public final int offsetX;
   public final int offsetY;

   public CenteredBitmap(Bitmap img) {
      bitmap = img;
      offsetX = -img.getWidth() / 2;
      offsetY = -img.getHeight() / 2;
   }

   public void draw(Canvas c, Paint p) {
      c.drawBitmap(bitmap, offsetX, offsetY, p);
   }
}
