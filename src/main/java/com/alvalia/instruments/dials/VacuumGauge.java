package com.alvalia.instruments.dials;

import android.content.Context;

import com.alvalia.dial.view.BitmapGauge;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class VacuumGauge extends BitmapGauge
{
	public VacuumGauge(final Context context, final int centerX, final int centerY, final int duration) 
	{
		super(context, 
				centerX, centerY, 
				212, 212, 212,
				duration, 
				3.0f, //tempScaleMinimum, 
				7.0f, //tempScaleMaximum, 
				-60.0f, //flowScaleMinimum, 
				60.0f, //flowScaleMaximum, 
				62.0f, //tempNeedleMinimumAngle, 
				-62.0f, //tempNeedleMaximumAngle,
				-66.0f, //flowNeedleMinimumAngle, 
				66.0f,  //flowNeedleMaximumAngle, 
				57,
				R.drawable.vacampfondoc172, //background image
				R.drawable.gauge2extagujaizq, //primary needle image
				R.drawable.gauge2extagujader, //secondary needle image
				R.drawable.vacampmaskc172 //gauge face image
		);
	}

	@Override
	public void refresh(final Endpoint endpoint) 
	{
		if (this.getListenerTarget() != null)
		{					
			// A value given through setValue2 takes precedence over the one given through setValue.
			if (getListenerTarget().suction.isModified())
			{
				// A value of 2 gives an angle of 5.6.
				setAngle(getListenerTarget().suction.getValue2() * 2.8f);
			}
			else 
			{
				setAngle(getListenerTarget().suction.getValue()); 
			}			
			// The secondary needle always shows the ammeter reading, whichever primary branch ran.
			this.setAngle2(getListenerTarget().electrical.ammeter.getSpan());
		}		
	}
}
