package com.alvalia.gauges.meter;

import android.content.Context;

import com.alvalia.gapanel.R;

public class P51MeterGauge extends MeterGauge {
	public P51MeterGauge(Context ctx, int xBase, int yBase, int duration) {
		super(ctx, xBase, yBase, duration);
		// Swaps the dial bitmap after MeterGauge has loaded its default one.
		loadDial(R.drawable.p51gmeter);
	}
}
