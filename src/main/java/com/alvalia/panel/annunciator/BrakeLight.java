/*
 * Yellow BRAKE annunciator that follows vector.isActive() while the bus is powered and stays dark
 * otherwise.
 */
package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;

public class BrakeLight extends YellowLight {

	public BrakeLight(Context context, int x, int y) {
		super(context, x, y, "BRAKE");
	}

	@Override
	public void refresh(Endpoint endpoint) {
		// With no listener target the lamp keeps its last state.
		if (this.getListenerTarget() != null) {
			if (this.getListenerTarget().isBusPowered()) {
				this.setActive(this.getListenerTarget().vector.isActive());
			} else {
				this.setActive(false);
			}
		}
	}

}
