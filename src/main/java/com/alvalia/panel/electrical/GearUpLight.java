/*
 * GEAR UP warning lamp for a two-engine target.
 */
package com.alvalia.panel.electrical;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class GearUpLight extends LampIndicator {

	public GearUpLight(Context context, int x, int y) {
		super(context, x, y, false, "GEAR UP", null, R.drawable.b58wlgearup);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			// Lit with bus power and the gear not all down, when both manifold values are below 13
			// or the flaps are outside the zero range; manifold 12 and 14 with flaps at zero stays
			// dark.
			this.setActive(this.getListenerTarget().isBusPowered() && !this.getListenerTarget().gear.isAllDown() && 
					((this.getListenerTarget().engine1.manifold.getValue() < 13f && this.getListenerTarget().engine2.manifold.getValue() < 13f) || 
					!this.getListenerTarget().flaps.isZeroRange()));
		}
	}

}
