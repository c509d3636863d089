package com.alvalia.gauge.instrument;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.dial.view.RotaryImage;

public abstract class RpmGaugeBase extends RotaryImage
{
	
	public RpmGaugeBase(Context context, int x, int y, int width, int height, int duration, float start,
			float end, float startValue, float finalValue, int dialId, int needleId, Integer hubId)
	{
		// width is passed again for the third size argument.
		super(context, x, y, width, height, width, duration, start,
				end, startValue, finalValue, dialId, needleId, hubId);
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		// The dial is drawn unrotated and the needle turns by rotation; the cap is drawn last so it
		// sits on top.
		canvas.save();
		canvas.translate(getCenterX(), getCenterY());
		dial.draw(canvas, paint);
		drawExtras(canvas, paint);
		canvas.save();
		canvas.rotate(rotation);
		needle.draw(canvas, paint);
		canvas.restore();
		// No cap is drawn when hubId was null.
		if (cap != null)
			cap.draw(canvas, paint);
		canvas.restore();
	}
	
	protected abstract void drawExtras(Canvas canvas, Paint paint);
}
