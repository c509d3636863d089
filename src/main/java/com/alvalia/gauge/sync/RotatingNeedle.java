/*
 * A needle whose spin speed, rather than its position, follows the second propeller's rpm minus
 * the first's. refresh converts that difference into degrees per tick, and each tick adds it to
 * the rotation. The widget itself is only 2 by 2 pixels; drawing centres the optional back image
 * and the needle on that point, and only the needle is rotated.
 */
package com.alvalia.gauge.sync;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.Paintable;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;

public abstract class RotatingNeedle extends TouchWidget
implements Paintable
{
	private final float degreesPerUnit;
	private final float scale = 200.0f;	
	protected float angle;
	private float rotation;
	private float firstRpm;
	private float secondRpm;
	protected CenteredBitmap backImage = null;
	protected CenteredBitmap needleImage;
	
	public RotatingNeedle(Context context, int x, int y, 
			int unitsPerTurn, int needleImageId, Integer backImageId
			)
	{
		super(x, y, 2, 2);
		if (backImageId != null)
			backImage = new CenteredBitmap(BitmapLoader.load(context, backImageId));
		needleImage = new CenteredBitmap(BitmapLoader.load(context, needleImageId));
		// Because scale is a float, the product is computed in float. With unitsPerTurn 2, 360 /
		// (2 * 200) = 0.9, so a 10 rpm difference turns the needle 9 degrees per tick.
		degreesPerUnit = 360.0f / (unitsPerTurn * scale);
	}
	
	@Override
	public void tick()
	{
		super.tick();
		rotation += angle;
		// Java's % keeps the sign of the dividend, so a negative spin stays between -360 and 0
		// instead of wrapping to a positive angle.
		rotation %= 360;
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		canvas.save();
		canvas.translate(getCenterX(), getCenterY());
		if (backImage != null)
			backImage.draw(canvas, paint);
		canvas.rotate(rotation);
		needleImage.draw(canvas, paint);
		canvas.restore();
	}
	
	@Override
	public void refresh(Endpoint endpoint)
	{
		if (getListenerTarget() != null)
		{
			firstRpm = getListenerTarget().propeller1.rpm.getValue();
			secondRpm = getListenerTarget().propeller2.rpm.getValue();
			// the needle turns per tick by the difference of the two readings
			angle = (secondRpm - firstRpm) * degreesPerUnit;
		}
	}
}
