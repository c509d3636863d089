/*
 * A smaller 192-pixel tachometer for the engine at engineIndex, with bounds 0..3500 and -240..-1
 * and a cap image on top. Each refresh first lets the slot pick the propeller from the listener
 * target and then reads that propeller's rpm, so selection must come before the read.
 */
package com.alvalia.gauge.instrument;

import android.content.Context;

import com.alvalia.dial.view.ColorSlot;
import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class TachGauge extends RotaryImage
{
	private final ColorSlot tachSensor;
	
	public TachGauge(Context context, int x, int y, int refreshTime, int engineIndex)
	{
		super(context, x, y, 192, 192, 192, refreshTime, 
				0, 3500, -240, -1,
				R.drawable.b58rpm,
				R.drawable.b58agujaminiinf,
				R.drawable.b58tapaminigauge); 
		tachSensor = new ColorSlot(engineIndex);
	}
	
	@Override
	public void refresh(Endpoint endpoint)
	{
		if (getListenerTarget() != null)
		{
			tachSensor.selectPropeller(getListenerTarget());
			setAngle(tachSensor.propeller.rpm.getValue());
		}
	}
}
