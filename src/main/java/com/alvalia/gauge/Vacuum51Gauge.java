/*
 * Places a 212-pixel dial at x, y with bounds 0 and 10 and -150 and 150, and scales modified
 * suction readings by 3.
 */
package com.alvalia.gauge;

import android.content.Context;

import com.alvalia.gapanel.R;

public class Vacuum51Gauge extends AngleGauge {

	public Vacuum51Gauge(Context context, int x, int y, int duration) {
		super(context, 
				x, y,  
				212, 212, 
				212, duration, 
				0, 10,  
				-150, 150,  
				
				R.drawable.p51vacuum,
				R.drawable.aguja212,
				null);
		setScale( 3f );
	}

}
