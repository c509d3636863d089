/*
 * Airspeed gauge on a 0..150 scale. Its needle curve starts with setCurve and is extended point by
 * point, pairing airspeed 60 with 123 degrees and 150 with 339.
 */
package com.alvalia.panel.gauge;

import android.content.Context;

import com.alvalia.gapanel.R;

public class AirspeedGauge extends AnalogGauge {

	public AirspeedGauge(Context context, int x, int y, int duration) {
		super(context, x, y, 302, 302, duration, 0f, 150f, R.drawable.b206iasback150, R.drawable.b206iasguja);
		this.setCurve(0f, 15f, 0f, 0f);
		this.addPoint(20f, 11f);
		this.addPoint(30f, 35f);
		this.addPoint(40f, 63f);
		this.addPoint(60f, 123f);
		this.addPoint(80f, 184f);
		this.addPoint(100f, 230f);
		this.addPoint(120f, 275f);
		this.addPoint(150f, 339f);
	}

}
