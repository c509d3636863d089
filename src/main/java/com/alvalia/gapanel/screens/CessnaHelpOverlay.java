/*
 * Draws the Cessna help image through HintOverlay, then writes the shared hint strings over it at
 * fixed canvas positions.
 */
package com.alvalia.gapanel.screens;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class CessnaHelpOverlay extends HintOverlay {

    /**
     * Copied from paint after the base constructor has set it up, so it starts antialiased, white
     * and at size 40 before the constructor recolors it.
     */
    private Paint titlePaint = new Paint(paint);

    public CessnaHelpOverlay(Context context) {
        super(context, 0, 0, R.drawable.overlay_help_cessna);
        titlePaint.setTextAlign(Paint.Align.RIGHT);
        titlePaint.setColor(accentColor);
    }

    @Override
    public void draw(Canvas canvas, Paint bitmapPaint) {
        super.draw(canvas, bitmapPaint);

        paint.setColor(0xFFFFFF00);
        paint.setTextSize(50);
        canvas.drawText(introText, 10, 940, paint);
        paint.setColor(textColor);
        paint.setTextSize(40);
        canvas.drawText(testText, 90, 50, paint);
        canvas.drawText(clickText, 380, 340, paint);
        canvas.drawText(dragText, 900, 620, paint);
        // Right-aligned, so the close text ends at x 1712 instead of starting there.
        canvas.drawText(closeText, 1712, 50, titlePaint);
    }

    @Override
    public void refresh(Endpoint target) {
    }
}
