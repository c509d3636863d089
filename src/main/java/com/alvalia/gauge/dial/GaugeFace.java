/*
 * Base for image-built dial faces: it loads the face, needle, bug, overlay, flag, knob and mask
 * bitmaps once. Each tick it turns the widget angle into a needle rotation through a piecewise
 * curve and decides whether the overlay shows. draw paints the face, bug and needle around an
 * offset centre, then hands the flag, mask, optional overlay and knob to subclass hooks in
 * widget-local coordinates. refresh copies the altitude offset and combustion state from the
 * listener target unless the gauge is touched. The overlay decision is also pushed to the target's
 * altimeter as its calibrated flag.
 */
package com.alvalia.gauge.dial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.common2.PiecewiseCurve;
import com.alvalia.common2.Range;
import com.alvalia.dial.view.RotaryWidget;
import com.alvalia.gapanel.Endpoint;

public abstract class GaugeFace extends RotaryWidget {
	private final Range range;
	private final CenteredBitmap needle;
	private final CenteredBitmap bug;
	private final CenteredBitmap overlayImage;
	private final CenteredBitmap knob;
	private final Bitmap faceImage;
	private final Bitmap flagImage;
	private final Bitmap maskImage;
	
	private final int offsetX;
	private final int offsetY;
	/**
	 * Stays null until setRange builds it. tick skips the needle update while it is null, and
	 * setPointerLimits needs it to be set already.
	 */
	protected PiecewiseCurve pointer = null;
	/**
	 * Holds the needle rotation in degrees produced by the curve; it is compared directly with
	 * bugAngle, so both are angles.
	 */
	private float currentValue = 0;
	private float bugAngle;
	private boolean animated = true;
	private boolean pressed = false;
	private boolean touched = false;
	private boolean showOverlay = false;

	public GaugeFace(Context context, int x, int y, int width, int height, 
			int refreshTime, float minValue, float maxValue,
			int faceId,
			int needleId, int bugId,
			int overlayImageId, int flagImageId,
			int knobImageId, int maskImageId,
			int offsetX, int offsetY,
			float minBug, float maxBug)
	{
		super(x, y, width, height, refreshTime, minValue, maxValue);
		this.faceImage = BitmapLoader.load(context, faceId);
		this.needle = new CenteredBitmap(BitmapLoader.load(context, needleId));
		this.bug = new CenteredBitmap(BitmapLoader.load(context, bugId));
		this.overlayImage = new CenteredBitmap(BitmapLoader.load(context, overlayImageId));
		this.flagImage = BitmapLoader.load(context, flagImageId);
		this.knob = new CenteredBitmap(BitmapLoader.load(context, knobImageId));
		this.maskImage = BitmapLoader.load(context, maskImageId);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.range = new Range(minBug, maxBug);
		// The initial bug of -6 goes through the bug range like any later setting.
		setBugAngle(-6);
	}
	
	@Override
	public void tick()
	{
		super.tick();
		if (pointer != null)
		{
			currentValue = pointer.evaluate(getAngle());
			// Once the needle passes above the bug, a pressed state is cleared, so the overlay can
			// show again when the needle drops back.
			if (currentValue > bugAngle)
				setPressed(false);
		}
		// overlay shows at or below the bug, unless pressed outside of test mode
		showOverlay = (currentValue <= bugAngle && !pressed && !isTouched()) 
				|| (isTouched() && bugAngle >= currentValue);
		if (getListenerTarget() != null)
			getListenerTarget().altimeter.setCalibrated(showOverlay); 
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		canvas.save();
		canvas.drawBitmap(faceImage, getLeft(), getTop(), paint);
		// Bug and needle pivot at the widget centre shifted by offsetX and offsetY. Each rotation
		// has its own save/restore, so the needle is not also turned by the bug angle.
		canvas.translate(getCenterX() + offsetX, getCenterY() + offsetY);
		canvas.save();
		canvas.rotate(bugAngle);
		bug.draw(canvas, paint);
		canvas.restore();
		canvas.save();
		canvas.rotate(currentValue);
		needle.draw(canvas, paint);
		canvas.restore();
		canvas.restore();
		canvas.save();
		// Subclass draw helpers work in coordinates relative to the widget's top-left corner,
		// drawn in order flag, mask, overlay, knob.
		canvas.translate(getLeft(), getTop());
		drawFlag(canvas, paint, flagImage, isAnimated());
		drawMask(canvas, paint, maskImage);
		if (showOverlay)
			drawOverlay(canvas, paint, overlayImage);
		drawKnob(canvas, paint, knob);
		canvas.restore();
	}
	
	protected abstract void drawMask(Canvas canvas, Paint paint, Bitmap bitmap);
	protected abstract void drawFlag(Canvas canvas, Paint paint, Bitmap bitmap, boolean animated);
	protected abstract void drawKnob(Canvas canvas, Paint paint, CenteredBitmap bitmap);

	/**
	 * The first call creates the curve and later calls append to it, so the order of calls sets
	 * the order of the segments.
	 */
	public void setRange(LinearMap map)
	{
		if (pointer == null)
			pointer = new PiecewiseCurve(map);
		else
			pointer.addSegment(map);
	}
	
	@Override
	public void refresh(Endpoint endpoint)
	{
		if (getListenerTarget() != null && !touched)
		{
			// Skipped while touched, so the test angle of 50 set by setTouched is not overwritten
			// by live data.
			setAngle(getListenerTarget().altimeter.getAltitudeOffset());
			setInverted(getListenerTarget().engine1.isCombustion());
			setAnimated(!isInverted());
		}
	}
	
	protected abstract void drawOverlay(Canvas canvas, Paint paint, CenteredBitmap bitmap);
	public void setBugAngle(float value)
	{
		bugAngle = range.clampFloat(value);
	}
	public void setPressed(boolean pressed)
	{
		this.pressed = pressed;
	}
	public void setTouched(boolean touched)
	{
		this.touched = touched;
		if (this.touched)
		{
			setAngle(50); 
			setAnimated(true);
		}
		else
			refresh(null);
	}
	public void setPointerLimits(float value, float angle)
	{
		pointer.extendTo(value, angle);
	}
	public void setAnimated(boolean enabled)
	{
		this.animated = enabled;
	}
	public float getBugAngle()
	{
		return bugAngle;
	}
	public boolean isPressed()
	{
		return pressed;
	}
	public boolean isTouched()
	{
		return touched;
	}
	public boolean isAnimated()
	{
		return animated;
	}
}
