package com.alvalia.landinglights;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class P51LandingLights extends LandingLightsBase
{
	public P51LandingLights(Context ctx, int xBase, int yBase) {
			super(
					ctx, xBase, yBase,
					R.drawable.p51landinglights,
					R.drawable.p51lightgreenon,
					R.drawable.p51lightredon,
					-91,    0,
					-30,    0,
					 29,    0,
					 92,    0
			);
			setEnabled(true);
	}

	// Para encender la luz en forma "emulada" (i.e. sin interruptor)
	// esperamos a que el tren este abajo *Y* a que el nivel
	// baje de 0.31...
	
	@Override
	public void refresh(Endpoint endpoint) 
	{
		// Base refresh runs first, so this can turn the lamp on over axes.isLamp(): gear down and
		// level below 0.31. It never turns it off; that comes from the base refresh.
		super.refresh(endpoint);
		
		if(getListenerTarget() != null) {
			if(getListenerTarget().isBusPowered()) {
				if(getListenerTarget().gear.isAllDown()) {
					if(getListenerTarget().engine1.getThrottleLever() < 0.31f) {
						this.setLampOn(true);
					}
				}
			}
		}
	}
}
