/*
 * Three-needle engine gauge. While the bus is powered, it shows engine1's second oil reading
 * converted with fahrenheitToCelsius, its third oil reading, and the fuel pressure. With the bus
 * unpowered, every needle is set to 0.
 */
package com.alvalia.instruments.dials;

import android.content.Context;

import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.MultiPointer;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class TripleNeedleGauge extends MultiPointer
{
	public TripleNeedleGauge(final Context context, final int centerX, final int centerY, final int duration)
	{		
		super(context,
				centerX, centerY,
				302, 302, 302,
				duration,
				0.0f,
				100.0f,
				0.0f,
				200.0f,
				0.0f,
				25.0f,
				-90.0f,
				90.0f,
				-180.0f,
				0.0f,
				180.0f,
				0.0f,
				R.drawable.p51triple,
				R.drawable.p51tripleagujabig,
				R.drawable.p51tripleagujasmall,
				R.drawable.p51tripleagujasmall, null);
		
		setOffsets(0, 0, -27, 45, 26, 45);
	}

	@Override
	public void refresh(final Endpoint endpoint) 
	{
		if (getListenerTarget().isBusPowered())
		{
			// Only the first needle is converted; the second and third are set as read.
			this.setAngle(UnitConverter.fahrenheitToCelsius(this.getListenerTarget().engine1.oil.second.getValue()));
			this.setAngle2(this.getListenerTarget().engine1.oil.third.getValue());
			// The third needle reads the fuel pressure, the first two the oil.
			this.setAngle3(this.getListenerTarget().engine1.getFuelPressure());
		}
		else
		{
			// Each refresh without bus power writes 0, so the needles do not hold their last
			// reading.
			this.setAngle(0);
			this.setAngle2(0);
			this.setAngle3(0);
		}
	}	
}
