/*
 * Airspeed gauge with a rotatable TAS ring beneath a fixed IAS face and a needle. tick turns the
 * stored airspeed into a needle angle through a polynomial, and onRotate moves the ring. draw
 * stacks ring, face and needle about the widget center.
 */
package com.alvalia.panel.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.PolynomialCurve;
import com.alvalia.common2.Range;
import com.alvalia.gapanel.R;

public class IasGauge extends BaseGauge {

	private final PolynomialCurve curve;
	private final Range needleRange;
	private final Range dialRange;
	
	private final CenteredBitmap tasDial;
	private final CenteredBitmap iasDial;
	private final CenteredBitmap needle;
	
	private float dialAngle = 0f;
	private float needleAngle = 0f;
	
	public IasGauge(Context context, int x, int y, int duration) {
		super(x, y, 302, 302, duration, 0f, 220f);
		this.setEnabled(true);
		this.curve = new PolynomialCurve(6.7416846E-7f, -0.00023375936f, 0.02087755f, 1.6948292f, 28.042208f);
		this.needleRange = new Range(0f, 346f);
		this.dialRange = new Range(-135f, 65f);
		this.tasDial = new CenteredBitmap(BitmapLoader.load(context, R.drawable.anemtasc172));
		this.iasDial = new CenteredBitmap(BitmapLoader.load(context, R.drawable.anemiasc182));
		this.needle = new CenteredBitmap(BitmapLoader.load(context, R.drawable.anemagujac172));
	}

	@Override
	public void tick() {
		super.tick();
		// Below 2 the needle is pinned at 0 rather than evaluating the polynomial at an input near
		// -40.
		if (this.getAirspeed() < 2f) {
			this.needleAngle = needleRange.clampInt(0);
		} else {
			// The polynomial takes airspeed less 40, and its result is clamped to 0..346 degrees.
			this.needleAngle = needleRange.clampFloat(curve.evaluate(this.getAirspeed() - 40f));
		}
	}

	@Override
	public void onRotate(float x, float y, float angle) {
		// Each gesture angle is divided by 6 and added, so 60 degrees of drag turns the ring 10,
		// and the total stops at -135 or 65.
		this.dialAngle = dialRange.clampFloat((angle / 6f) + dialAngle);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(this.getCenterX(), this.getCenterY());

		canvas.save();
		// The inner save and restore limit this rotation to the ring, so the IAS face stays
		// upright.
		canvas.rotate(dialAngle);
		canvas.drawBitmap(this.tasDial.bitmap, this.tasDial.offsetX, this.tasDial.offsetY, paint);
		canvas.restore();
		
		canvas.drawBitmap(this.iasDial.bitmap, this.iasDial.offsetX, this.iasDial.offsetY, paint);
		
		canvas.rotate(needleAngle);
		canvas.drawBitmap(this.needle.bitmap, this.needle.offsetX, this.needle.offsetY, paint);
		canvas.restore();
	}
}
