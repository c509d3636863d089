/*
 * Two-needle exhaust temperature and fuel-flow gauge for one engine. refresh pulls that engine's
 * readings through an EgtNeedlePair chosen by needlePairIndex. It sets the primary needle from the
 * exhaust temperature and the secondary from the fuel rate passed through
 * UnitConverter.toAlternateUnits.
 */
package com.alvalia.instruments.dials;

import android.content.Context;

import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.BitmapGauge;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class EgtFlowGauge extends BitmapGauge
{
	private final EgtNeedlePair dataSource; 
	
	public EgtFlowGauge(final Context context, final int centerX, final int centerY, final int duration, final int needlePairIndex) 
	{
		super(context, 
				centerX, centerY, 
				212, 212, 212,
				duration, 
				300.0f, //tempScaleMinimum, 
				700.0f, //tempScaleMaximum, 
				4.0f, //flowScaleMinimum, 
				19.0f, //flowScaleMaximum, 
				56.0f, //tempNeedleMinimumAngle, 
				-56.0f, //tempNeedleMaximumAngle,
				-58.0f, //flowNeedleMinimumAngle, 
				58.0f,  //flowNeedleMaximumAngle,
				65, //meterMaskHeight,
				R.drawable.egtfflow, //background image
				R.drawable.gauge2extagujaizqlarga, //primary needle image
				R.drawable.gauge2extagujaderlarga, //secondary needle image
				R.drawable.egtfflowmask //gauge face image
		);
		
		this.dataSource = new EgtNeedlePair(needlePairIndex);
	}

	@Override
	public void refresh(final Endpoint endpoint) 
	{
		if (this.getListenerTarget() != null)
		{				
			// updateFrom runs first so both needles read engine data from the same refresh.
			this.dataSource.updateFrom(getListenerTarget());
			this.setAngle(this.dataSource.primaryNeedle.getValue());
			// Only the secondary reading is converted; the primary goes in as copied.
			this.setAngle2(UnitConverter.toAlternateUnits(this.dataSource.secondaryNeedle.getValue()));
		}		
	}	
}
