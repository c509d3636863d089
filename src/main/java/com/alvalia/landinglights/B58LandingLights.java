/*
 * Passes its base, bulb and lamp bitmaps, with three bulbs at (-61, 43), (-33, -2) and (-4, 43)
 * and the lamp at (58, 23) from the centre.
 */
package com.alvalia.landinglights;

import android.content.Context;

import com.alvalia.gapanel.R;

public class B58LandingLights extends LandingLightsBase 
{
	public B58LandingLights(Context ctx, int xBase, int yBase) {
			super(
					ctx, xBase, yBase,
					R.drawable.b58landinglights,
					R.drawable.luz_verde_on,
					R.drawable.luz_roja_on,
					-61,   43,
					-33,   -2,
					 -4,   43,
					 58,   23
			);
	}
}
