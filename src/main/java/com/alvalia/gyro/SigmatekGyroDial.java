/*
 * A GyroDial using the gyrosigmatekmask mask over the shared card, bug, ring and heading bitmaps,
 * with ring at (38, 268) and extra at (266, 268).
 */
package com.alvalia.gyro;

import android.content.Context;

import com.alvalia.gapanel.R;

public class SigmatekGyroDial extends GyroDial {
	public SigmatekGyroDial(Context ctx, int xBase, int yBase, int duration) {
		super(ctx, xBase, yBase, duration,
				R.drawable.gyrosigmatekmask,
				R.drawable.gyrorosco,
				R.drawable.gyrobug,
				R.drawable.gyropush,
				R.drawable.gyrohdg,
				38, 268,
				266, 268);
	}
}
