/*
 * Analog airspeed gauge that also draws a vne marker. Its refresh replaces the base one: it sets
 * the widget angle from the motion value converted from knots to mph and reads the marker speed
 * from vneCurve at the altimeter value. That speed then goes through the same needle curve, so
 * marker and needle share one scale. draw paints the base dial and needle, then the rotated
 * marker.
 */
package com.alvalia.panel.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.PiecewiseCurve;
import com.alvalia.common2.UnitConverter;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class P51AirspeedGauge extends AnalogGauge {

	CenteredBitmap vneBitmap;
	PiecewiseCurve vneCurve;
	float vneSpeed;
	float vneAngle;
	
	public P51AirspeedGauge(Context context, int x, int y, int duration) {
		super(context, x, y, 302, 302, duration, 0f, 650f, R.drawable.p51ias, R.drawable.p51aguja);
		this.vneBitmap = new CenteredBitmap(BitmapLoader.load(context, R.drawable.p51iasvne));
		
		// The needle curve pairs mph speeds with angles, for example 200 with 166.6 degrees.
		this.setCurve(0f, 50f, 0f, 11.8f);
		this.addPoint(60f, 18.4f);
		this.addPoint(100f, 55.5f);
		this.addPoint(200f, 166.6f);
		this.addPoint(250f, 221.5f);
		this.addPoint(300f, 247f);
		this.addPoint(600f, 337.5f);
		
		// vneCurve maps altimeter value to a marker speed, falling from 506 toward 260 as the value
		// rises to 40000.
		this.vneCurve = new PiecewiseCurve(0f, 5000f, 506f, 505f);
		this.vneCurve.extendTo(10000f, 480f);
		this.vneCurve.extendTo(20000f, 400f);
		this.vneCurve.extendTo(30000f, 300f);
		this.vneCurve.extendTo(40000f, 260f);
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {
		// The marker is drawn after the base needle, so it lies on top.
		super.draw(canvas, paint);
		
		canvas.save();
		canvas.translate(this.getCenterX(), this.getCenterY());

		canvas.rotate(vneAngle);
		vneBitmap.draw(canvas, paint);
		
		canvas.restore();
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			this.setAngle(UnitConverter.knotsToMph(super.getListenerTarget().motion.getValue()));
			this.vneSpeed = this.vneCurve.evaluate(this.getListenerTarget().altimeter.getValue());
	        // An altimeter value of 20000 gives 400 from vneCurve, which the needle curve places
	        // between its 300 and 600 points.
	        this.vneAngle = this.curve.evaluate(this.vneSpeed);
		}
	}

}
