/*
 * Small two-needle engine temperature gauge. refresh loads one engine's cylinder head and exhaust
 * temperatures through a NeedlePair selected by needlePairIndex. It sets them as the primary and
 * secondary angles without conversion.
 */
package com.alvalia.instruments.dials;

import android.content.Context;

import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.Gauge;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class FuelDualNeedleGauge extends Gauge 
{
	protected final NeedlePair needles;
	
	public FuelDualNeedleGauge(final Context context, final int centerX, final int centerY, final int duration, final int needlePairIndex)
	{		
		// The scale bounds are written as Celsius values passed through celsiusToFahrenheit, while
		// refresh sets the needle values without any conversion.
		super(context,
				centerX, centerY,
				192, 192, 192,
				duration,
				UnitConverter.celsiusToFahrenheit(50.0f),
				UnitConverter.celsiusToFahrenheit(250.0f),
				UnitConverter.celsiusToFahrenheit(60.0f),
				UnitConverter.celsiusToFahrenheit(340.0f),
				-50.0f,
				50.0f,
				40.0f,
				-42.0f,
				R.drawable.b58chtegt,
				R.drawable.b58agujaminiizq,
				R.drawable.b58agujaminider,
				R.drawable.b58tapaminigauge);	

		this.needles = new NeedlePair(needlePairIndex);
	}
	
	@Override
	public void refresh(final Endpoint endpoint) 
	{
		if (getListenerTarget() != null)
		{
			this.needles.updateFrom(getListenerTarget());
			this.setAngle(this.needles.primaryNeedle.getValue());
			this.setAngle2(this.needles.secondaryNeedle.getValue());
		}
	}	
}
