/*
 * Lamp showing PITOT HEAT whenever the bus is powered and pitot heat is enabled; it keeps its
 * prior state while no listener target is attached.
 */
package com.alvalia.panel.electrical;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class PitotHeatLight extends LampIndicator {

	public PitotHeatLight(Context context, int x, int y) {
		super(context, x, y, false, "PITOT HEAT", null, R.drawable.b58wlpitotheat);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			this.setActive(this.getListenerTarget().isBusPowered() && this.getListenerTarget().pitotHeat.isEnabled());
		}
	}

}
