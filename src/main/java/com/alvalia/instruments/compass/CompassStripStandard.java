/*
 * Fixes a CompassStrip to a 212 by 212 background, a 160 px clip window and no vertical
 * displacement.
 */
package com.alvalia.instruments.compass;

import android.content.Context;

import com.alvalia.gapanel.R;

 public class CompassStripStandard extends CompassStrip
 {
 	public CompassStripStandard(Context context, int centerX, int centerY, int duration)
 	{
 		super(context, centerX, centerY, 212, 212, duration, R.drawable.compassmask, R.drawable.compassstrip, 160, 0);
 	}
 }
