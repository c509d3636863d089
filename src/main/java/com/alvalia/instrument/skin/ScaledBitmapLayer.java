/*
 * Draws one bitmap at the canvas origin, scaled uniformly by a fixed factor that defaults to 1.
 */
package com.alvalia.instrument.skin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.dial.view.Paintable;

public class ScaledBitmapLayer implements Paintable {

    private final Bitmap bitmap;
    private final float scale;

    public ScaledBitmapLayer(Bitmap bitmap) {
        this(bitmap, 1f);
    }

    public ScaledBitmapLayer(Bitmap bitmap, float scale) {
        this.bitmap = bitmap;
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // A null bitmap draws nothing.
        if (bitmap != null) {
            // save and restore keep the scale from affecting later drawing on the same canvas;
            // with scale 0.5, a 400-pixel-wide bitmap covers 200 canvas units.
            canvas.save();
            {
                canvas.scale(scale, scale);
                canvas.drawBitmap(bitmap, 0, 0, paint);
            }
            canvas.restore();
        }
    }
}
