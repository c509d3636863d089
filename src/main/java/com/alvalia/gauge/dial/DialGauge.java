/*
 * Builds a concrete 302-by-302 dial on GaugeFace, fixing its image set, its value-to-angle curve
 * and where the flag, mask, overlay and knob sit. On each tick the parent updates first; then the
 * flag's target angle is chosen from the animated state (0 when animated, -50 otherwise), the
 * animator is stepped, and drawFlag rotates the flag by the animator's value. A rotation gesture
 * moves the bug by a quarter of its delta. Taps toggle touched or pressed through two 80-pixel
 * corner squares, but only while the gauge is inverted.
 */
package com.alvalia.gauge.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.dial.view.AngleAnimator;
import com.alvalia.gapanel.R;

public class DialGauge extends GaugeFace
{
	private final AngleAnimator animator;
	private final Rect buttonRect;
	private final Rect switchRect;
	private final int restAngle = 0;
	private final int offAngle = -50;

	public DialGauge(Context context, int x, int y, int refreshTime)
	{
		super(context, x, y, 302, 302, refreshTime, -20, 2600, 
				R.drawable.rakni415fondo, 
				R.drawable.rakni415aguja,
				R.drawable.rakni415bug,
				R.drawable.rakni415dhon, 
				R.drawable.rakni415flag,
				R.drawable.rakni415knob,
				R.drawable.rakni415mask,
				1, 13,
				-7, 246
			);
		setEnabled(true);
		// The first curve segment covers -20..500 and -7..166. setPointerLimits must run after
		// this call because it extends the curve created here, which is still null before
		// setRange.
		setRange(new LinearMap(-20, 500, -7, 166));
		setPointerLimits(2600, 270);
		// Both squares are offset by the widget's left and top so that tap coordinates can be
		// tested directly. The switch square starts 302 - 80 = 222 pixels down, at the bottom-left
		// corner.
		buttonRect = new Rect(getLeft(), getTop(), getLeft() + 80, getTop() + 80);
		switchRect = new Rect(getLeft(), getTop() + 302 - 80, getLeft() + 80, getTop() + 302);
		animator = new AngleAnimator(refreshTime);
	}
	
	@Override
	public void tick()
	{
		super.tick();
		if (isAnimated())
			animator.setTarget(restAngle);
		else
			animator.setTarget(offAngle);
		animator.step();
	}
	
	@Override
	public void onRotate(float x, float y, float delta)
	{
		// Dividing by 4 slows the bug down: a delta of 40 moves it by 10, and setBugAngle then
		// passes the result through the range built from -7 and 246.
		setBugAngle(getBugAngle() + (delta / 4));
	}
	
	@Override
	public void onTap(int x, int y)
	{
		// Taps do nothing unless the gauge is inverted, a state that GaugeFace.refresh copies from
		// engine combustion.
		if (isInverted())
		{
			if (switchRect.contains(x, y))
				setTouched(!isTouched());
			else if (buttonRect.contains(x, y))
				setPressed(!isPressed());
		}
	}
	
	@Override
	protected void drawMask(Canvas canvas, Paint paint, Bitmap bitmap)
	{
		canvas.drawBitmap(bitmap, 22, 33, paint);
	}

	@Override
	protected void drawFlag(Canvas canvas, Paint paint, Bitmap bitmap, boolean animated)
	{
		canvas.save();
		canvas.rotate(animator.getValue(), 105.0f, 119.0f);
		canvas.drawBitmap(bitmap, 78, 54, paint);
		canvas.restore();
	}

	@Override
	protected void drawKnob(Canvas canvas, Paint paint, CenteredBitmap knob)
	{
		canvas.save();
		canvas.translate(266.0f, 266.0f);
		knob.draw(canvas, paint);
		canvas.restore();
	}
	
	@Override
	protected void drawOverlay(Canvas canvas, Paint paint, CenteredBitmap overlayImage)
	{
		canvas.save();
		canvas.translate(41.0f, 42.0f);
		overlayImage.draw(canvas, paint);
		canvas.restore();
	}
}
