/*
 * Loads a hint bitmap and the five localized hint strings once. Subclasses draw the bitmap through
 * draw and then lay text over it with the shared paint.
 */
package com.alvalia.gapanel.screens;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.R;

public abstract class HintOverlay extends TouchWidget {

    private final Bitmap bitmap;
    protected final Paint paint;
    protected final int textColor = 0xFFFFFFFF;
    protected final int accentColor = 0xFF33AFDD;
    protected String testText;
    protected String clickText;
    protected String dragText;
    protected String closeText;
    protected String introText;

    public HintOverlay(Context context, int x, int y, int bitmapId) {
        // Width and height start at 1 because the bitmap cannot be loaded before the super call;
        // they are set to the bitmap's size right after loading.
        super(x, y, 1, 1);
        bitmap = BitmapLoader.load(context, bitmapId);
        setWidth(bitmap.getWidth());
        setHeight(bitmap.getHeight());

        // Protected and shared with subclasses, which may change its color and size during draw;
        // the values set here are only its starting state.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(textColor);
        paint.setTextSize(40);

        Resources resources = context.getResources();
        introText = resources.getString(R.string.overlay_intro);
        clickText = resources.getString(R.string.overlay_click);
        dragText = resources.getString(R.string.overlay_pressanddrag);
        testText = resources.getString(R.string.overlay_test);
        closeText = resources.getString(R.string.overlay_close);
    }

    @Override
    public void draw(Canvas canvas, Paint bitmapPaint) {
        // centerX and centerY are passed as drawBitmap's left and top.
        canvas.drawBitmap(bitmap, centerX, centerY, bitmapPaint);
    }

}
