/*
 * A touch-disabled lamp whose refresh sets nothing, so it lights only during a lamp test.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class AfFuelFilterLamp extends LampIndicator
{
	public AfFuelFilterLamp(Context context, int x, int y)
	{
		super(context, x, y, false, "AF FUEL FILTER", null, R.drawable.b206wlaffuelfilter);
	}

	/**
	 * Leaves active at false, its initial value.
	 */
	@Override
	public void refresh(Endpoint endpoint)
	{
	}
}
