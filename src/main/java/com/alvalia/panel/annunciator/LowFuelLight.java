/*
 * Red LOW FUEL annunciator that adds the left and right main tank levels on each powered refresh.
 */
package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;

public class LowFuelLight extends RedLight {

	public LowFuelLight(Context context, int x, int y) {
		super(context, x, y, "LOW FUEL");
	}
	

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			if (this.getListenerTarget().isBusPowered()) {
				// Lit only when the sum is below 1.0, so 0.4 + 0.5 = 0.9 lights it but 0.5 + 0.5
				// does not.
				this.setActive(this.getListenerTarget().fuelTanks.leftMain.getLevel() + this.getListenerTarget().fuelTanks.rightMain.getLevel() < 1.0F);
			} else {
				this.setActive(false);
			}
		}
	}

}
