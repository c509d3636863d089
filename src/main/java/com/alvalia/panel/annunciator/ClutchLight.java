/*
 * Yellow CLUTCH annunciator, lit while the bus is powered and vector reports reversed, and dark
 * without bus power.
 */
package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;

public class ClutchLight extends YellowLight {

	public ClutchLight(Context context, int x, int y) {
		super(context, x, y, "CLUTCH");
	}

	@Override
	public void refresh(Endpoint endpoint) {
		// A null target leaves the previous state untouched.
		if (this.getListenerTarget() != null) {
			if (this.getListenerTarget().isBusPowered()) {
				this.setActive(this.getListenerTarget().vector.isReversed());
			} else {
				this.setActive(false);
			}
		}
	}

}
