/*
 * Draws a compass as a horizontal strip bitmap that scrolls with the heading behind a clipped
 * window, with a wrapper bitmap drawn on top. tick turns the animated heading into the x positions
 * of two strip copies. draw then paints both copies inside the clip rectangle around the widget
 * centre, so the strip moves only when tick runs between draws.
 */
package com.alvalia.instruments.compass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;

public class CompassStrip extends CompassDial {

	private float stripLeft;
	private float stripRight;

	private final CenteredBitmap stripWrapper;
	private final Bitmap strip;
	private final int stripTop;
	private final Rect clipRect;
	private final float degreesScale;

	public CompassStrip(Context context, int centerX, int centerY,
			int backgroundWidth, int backgroundHeight, int duration,
			int wrapperBitmapId, int stripBitmapId, int clipWidth,
			int verticalDisplacement) {
		super(centerX, centerY, backgroundWidth, backgroundHeight, duration);
		this.stripWrapper = new CenteredBitmap(BitmapLoader.load(context,
				wrapperBitmapId));
		this.strip = BitmapLoader.load(context, stripBitmapId);
		// Centres the strip vertically on the widget centre, shifted down by verticalDisplacement;
		// a negative value moves it up.
		this.stripTop = -strip.getHeight() / 2 + verticalDisplacement;
		this.clipRect = new Rect(-clipWidth / 2, stripTop, clipWidth / 2,
				stripTop + strip.getHeight());
		// Pixels per degree. A 720 px strip gives 2.0, so a heading of 90 puts the left copy at
		// (90 - 360) * 2 = -540 and the right copy at 180.
		this.degreesScale = strip.getWidth() / 360.0f;
	}

	@Override
	public void tick() {
		super.tick();

		// two copies of the strip are placed side by side so the scale wraps around
		if (this.getCompassHeading() < 180.0f) {
			this.stripLeft = (this.getCompassHeading() - 360.0f) * degreesScale;
			this.stripRight = stripLeft + strip.getWidth();
		} else {
			this.stripRight = (this.getCompassHeading() - 360.0f) * degreesScale;
			this.stripLeft = stripRight - strip.getWidth();
		}

	}

	@Override
	public void draw(Canvas canvas, Paint surfacePaint) {
		canvas.save();
		canvas.translate(getCenterX(), getCenterY());

		canvas.save();
		canvas.clipRect(clipRect);

		canvas.drawBitmap(strip, stripLeft, stripTop, surfacePaint);

		canvas.drawBitmap(strip, stripRight, stripTop, surfacePaint);

		canvas.restore();

		stripWrapper.draw(canvas, surfacePaint);

		canvas.restore();
	}
}
