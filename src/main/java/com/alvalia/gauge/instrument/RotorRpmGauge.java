/*
 * Shows rotor and engine speed on two needles for the engine chosen by index, reading from the
 * listener target on each refresh. When the engine is not combusting, both needles drop to 0.
 * Otherwise the selector and sensor are loaded first; the second needle then takes N2, and the
 * first takes the rotor percentage, which under X-Plane is computed from the raw rpm over 394.
 */
package com.alvalia.gauge.instrument;

import android.content.Context;

import com.alvalia.instrument.SourceIndicator;
import com.alvalia.dial.view.Gauge;
import com.alvalia.dial.view.IndexedFace;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class RotorRpmGauge extends Gauge
{
	private IndexedFace engineSelector;
	private SourceIndicator speedSensor;
	private float maxValue = 394.0f;
	
	public RotorRpmGauge(Context context, int x, int y, int refreshTime, int index)
	{
		super(context, x, y, 302, 302, 302, refreshTime, 
				0, 120, 0, 120, 0, 323.5f, 0, 323.5f,						
				R.drawable.b206rpm, R.drawable.b206rotorr, R.drawable.b206rotort, null);
		engineSelector = new IndexedFace(index);
		speedSensor = new SourceIndicator(index);
	}
	
	@Override
	public void refresh(Endpoint endpoint)
	{
		if (getListenerTarget() != null)
		{
			if (getListenerTarget().engine1.isCombustion())
			{
				// Engine and propeller are selected from the target before any value is read.
				engineSelector.selectEngine(getListenerTarget());
				speedSensor.loadFrom(getListenerTarget());
				
				setAngle2(engineSelector.engine.getN2());
				// X-Plane shows percent of 394: a reading of 197 gives 50.
				if (listener.isXPlane())
					setAngle(100.0f * speedSensor.source.rpm.getValue() / maxValue);
				else
					setAngle(engineSelector.engine.getRpmPercent());
			}
			else
			{
				setAngle(0);
				setAngle2(0);
			}
		}
	}
}
