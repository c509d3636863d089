/*
 * Fixes the analog clock at 212 by 212 with the B24 face and hand drawables.
 */
package com.alvalia.instrument.clock;

import android.content.Context;

import com.alvalia.gapanel.R;

public class AnalogClockB24 extends AnalogClock {
	public AnalogClockB24(Context c, int x, int y) {
		super(c, x, y, 212, 212, R.drawable.clockb24back, R.drawable.clockb24hor, R.drawable.clockb24min, R.drawable.clockb24seg);
	}
}
