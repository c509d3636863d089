/*
 * Base for gauges whose needle angle is a curve of airspeed. Subclasses call setCurve and then
 * addPoint in their constructors. Each tick evaluates the curve at the current airspeed, and draw
 * paints the dial and then the needle rotated by that angle about the widget center.
 */
package com.alvalia.panel.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.PiecewiseCurve;

public abstract class AnalogGauge extends BaseGauge {

	protected PiecewiseCurve curve;
	protected CenteredBitmap dialBitmap;
	protected CenteredBitmap needleBitmap;
	protected float needleAngle = 0f;
	
	public AnalogGauge(Context context, int x, int y, int width, int height, int duration, float minAngle, float maxAngle, int dialResource, int needleResource) {
		super(x, y, width, height, duration, minAngle, maxAngle);
		this.dialBitmap = new CenteredBitmap(BitmapLoader.load(context, dialResource));
		this.needleBitmap = new CenteredBitmap(BitmapLoader.load(context, needleResource));
	}

	@Override
	public void tick() {
		super.tick();
		// setCurve must have run before the first tick, since curve is dereferenced here.
		needleAngle = curve.evaluate(this.getAirspeed());
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		int saveCount = canvas.save();
        canvas.translate(this.getCenterX(), this.getCenterY());
        canvas.drawBitmap(dialBitmap.bitmap, dialBitmap.offsetX, dialBitmap.offsetY, paint);
        
        canvas.save();
		canvas.rotate(needleAngle);
        canvas.drawBitmap(needleBitmap.bitmap, needleBitmap.offsetX, needleBitmap.offsetY, paint);

        // Restoring to the first save count also pops the inner save, undoing both translate and
        // rotate.
        canvas.restoreToCount(saveCount);
	}
	
	public void addPoint(float x, float y) {
		// Points added before setCurve are dropped while curve is still null.
		if (this.curve != null) {
			this.curve.extendTo(x, y);
		}
	}
	
	public void setCurve(float knot1X, float knot2X, float end1Y, float end2Y) {
		// Replaces any earlier curve, discarding points already added.
		this.curve = new PiecewiseCurve(knot1X, knot2X, end1Y, end2Y);
	}
}
