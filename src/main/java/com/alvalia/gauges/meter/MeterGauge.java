/*
 * Shows the g-force scale on a one-needle dial with a -6 to 12 input range and a -108.5 to 224
 * rotation range, updated on each refresh while a listener target is set.
 */
package com.alvalia.gauges.meter;

import android.content.Context;

import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class MeterGauge extends RotaryImage {
	public MeterGauge(Context ctx, int xBase, int yBase, int duration) {
		super(
			ctx,
			xBase, yBase,
			302, 302, 302,
			duration,
			-6.0f, 12.0f, -108.5f, 224.0f,
			R.drawable.gmeterm6a12,
			R.drawable.aguja302,
			null
		);
	}
	
	@Override
	public void refresh(Endpoint endpoint) {
		if(getListenerTarget() != null) {
			// The gForce value goes to setAngle with no scaling here.
			setAngle(getListenerTarget().gForce.getScale());
		}
	}
}
