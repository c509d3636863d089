package com.alvalia.gauge.instrument;

import android.content.Context;

import com.alvalia.dial.view.BitmapGauge;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class R22Gauge extends BitmapGauge
{
	public R22Gauge(Context context, int x, int y, int refreshTime)
	{
		super(context, x, y, 302, 302, 302, refreshTime,
				44, 116, 44, 116,
				56.5f, -49, -56.5f, 49,
				95, 
				
				R.drawable.r22erfondo, 
				R.drawable.r22eragujaleft,
				R.drawable.r22eragujaright,
				R.drawable.r22ermask
				);
	}
	
	@Override
	public void refresh(Endpoint endpoint)
	{
		if (getListenerTarget() != null)
		{
			// The first needle always shows the engine percentage.
			setAngle(getListenerTarget().engine1.getN1());
			// X-Plane scales rpm down by 5.3, so 530 gives 100; otherwise the rotor percentage
			// drives the second needle.
			if (listener.isXPlane())
				setAngle2(getListenerTarget().propeller1.rpm.getValue() / 5.3f);
			else
				setAngle2(getListenerTarget().engine1.getRpmPercent());
		}
	}
}
