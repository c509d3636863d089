/*
 * A single-needle tachometer on RpmGaugeBase with bounds 0..3500 and -125..125 and no cap. Each
 * refresh feeds it the first propeller's rpm, and drawExtras adds nothing between the dial and the
 * needle.
 */
package com.alvalia.gauge.instrument;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class Rpm172Gauge extends RpmGaugeBase
{
	public Rpm172Gauge(Context context, int x, int y, int refreshTime)
	{
		super(context, x, y, 302, 302, refreshTime,
				0, 3500, -125, 125, 
				R.drawable.rpmcarcasac172,
				R.drawable.rpmagujac172,
				null
				);
	}

	@Override
	public void refresh(Endpoint endpoint)
	{
		if (getListenerTarget() != null)
		{
			setAngle(getListenerTarget().propeller1.rpm.getValue());
		}
	}

	@Override
	protected void drawExtras(Canvas canvas, Paint paint)
	{
		
	}

}
