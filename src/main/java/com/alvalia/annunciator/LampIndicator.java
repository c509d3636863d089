/*
 * Draws a lamp from bitmaps centered on its position: the main image when lit, and the optional
 * alternate image when unlit. With no alternate image, an unlit lamp draws nothing.
 */
package com.alvalia.annunciator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;

public abstract class LampIndicator extends ToggleIndicator
{
	private CenteredBitmap altImage = null;
	private final CenteredBitmap image;

	public LampIndicator(Context context, int x, int y, boolean enabled, String label, Integer altImageResourceId, int imageResourceId)
	{
		// The 1 by 1 size is only a placeholder; it is replaced below by a bitmap's size, and the
		// alternate image's size is used when one is given.
		super(x, y, 1, 1, enabled, label);
		this. image = new CenteredBitmap(BitmapLoader.load(context, imageResourceId));
		if (altImageResourceId!=null)
		{
			this.altImage = new CenteredBitmap(BitmapLoader.load(context,altImageResourceId));
			setWidth(altImage.bitmap.getWidth());
			setHeight(altImage.bitmap.getHeight());
		}
		else
		{
			setWidth(image.bitmap.getWidth());
			setHeight(image.bitmap.getHeight());
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		canvas.save();
		// Moves the canvas to the lamp's center because the bitmaps are drawn centered.
		canvas.translate(getCenterX(), getCenterY());
		if (isLit())
		{
			this.image.draw(canvas,paint);
		}
		else if (this.altImage!=null)
		{
			this.altImage.draw(canvas,paint);
		}

		canvas.restore();
	}
}
