/*
 * Analog airspeed gauge on a 0..105 scale whose needle curve reaches 328 degrees at 105 and pairs
 * 40 with 70.
 */
package com.alvalia.panel.gauge;

import android.content.Context;

import com.alvalia.gapanel.R;

public class R22AirspeedGauge extends AnalogGauge {

	public R22AirspeedGauge(Context context, int x, int y, int duration) {
		super(context, x, y, 302, 302, duration, 0f, 105f, R.drawable.r22ias, R.drawable.r22iasaguja);
		this.setCurve(0f, 15f, 0f, 4.5f);
		this.addPoint(20f, 11.5f);
		this.addPoint(40f, 70f);
		this.addPoint(105f, 328f);
	}

}
