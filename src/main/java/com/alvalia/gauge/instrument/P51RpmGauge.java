/*
 * A 302-pixel tachometer that passes 0..4500 and -166..166 as its two ranges and has no cap image.
 * Each refresh sets the needle from the first propeller's rpm when a listener target exists.
 */
package com.alvalia.gauge.instrument;

import android.content.Context;

import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class P51RpmGauge extends RotaryImage
{
	public P51RpmGauge(Context context, int x, int y, int refreshTime)
	{
		super(context, x, y, 302, 302, 302, refreshTime, 
				0, 4500, -166, 166,
				R.drawable.p51rpm,
				R.drawable.p51aguja,
				null);
	}
	
	@Override
	public void refresh(Endpoint endpoint)
	{
		if (getListenerTarget() != null)
		{
			setAngle(getListenerTarget().propeller1.rpm.getValue());
		}
	}
}
