/*
 * Lamp showing BRAKES while the bus is powered and the parking brake is set, recomputed on every
 * refresh; a null target leaves it unchanged.
 */
package com.alvalia.panel.electrical;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class BrakesLight extends LampIndicator {

	public BrakesLight(Context context, int x, int y) {
		super(context, x, y, false, "BRAKES", null, R.drawable.b58wlbrakes);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			this.setActive(this.getListenerTarget().isBusPowered() && this.getListenerTarget().isParkingBrake());
		}
	}

}
