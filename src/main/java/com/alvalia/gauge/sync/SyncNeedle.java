/*
 * Uses a second needle image when the per-tick turn from the parent goes beyond a threshold
 * derived from unitsPerTurn. After the image is chosen, the turn is limited to -45..45 degrees per
 * tick.
 */
package com.alvalia.gauge.sync;

import android.content.Context;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.Numbers;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class SyncNeedle extends RotatingNeedle
{
	private CenteredBitmap normalImage = needleImage;
	private CenteredBitmap fastImage;
	private final int threshold;
	
	public SyncNeedle(Context context, int x, int y, int unitsPerTurn)
	{
		super(context, x, y, unitsPerTurn, R.drawable.b58propsync, null);
		fastImage = new CenteredBitmap(BitmapLoader.load(context, R.drawable.b58propsyncfast));
		// Integer division: unitsPerTurn 3 gives 133. Any value above 400 gives 0, so every
		// nonzero turn then selects the fast image.
		threshold = 400 / unitsPerTurn; 
	}
	
	@Override
	public void refresh(Endpoint endpoint)
	{
		super.refresh(endpoint);
		// switch to the fast image when the needle spins beyond the threshold
		if (angle > threshold || angle < -threshold)
			needleImage = fastImage;
		else
			needleImage = normalImage;
		// The image choice above sees the turn before this limit is applied, so a turn of 60 shows
		// the fast image yet spins at 45.
		angle = Numbers.clampFloat(-45, 45, angle);
	}
}
