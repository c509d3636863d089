/*
 * Places a 212-pixel dial at x, y with bounds 1.5 and 7.5 and -90 and 90, and scales modified
 * suction readings by 4.
 */
package com.alvalia.gauge;

import android.content.Context;

import com.alvalia.gapanel.R;

public class Vacuum58Gauge extends AngleGauge {

	public Vacuum58Gauge(Context context, int x, int y, int duration) {
		super(context, 
				x, y, 
				212, 212, 
				212, duration, 
				1.5f, 7.5f,  /* values min/max */
				-90, 90,  /* rotation min/max */ 
				R.drawable.b58vacuum,
				R.drawable.b58vacuumaguja,
				null);
		setScale( 4f );
	}

}
