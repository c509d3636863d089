package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;

public class BrakeLight extends YellowLight {

	public BrakeLight(Context context, int left, int top) {
		super(context, left, top, "BRAKE");
	}

	@Override
	public void refresh(Endpoint listener) {
		if (this.getListenerTarget() != null) {
			// Follows the braking state; it is forced off without altitude.
			if (this.getListenerTarget().isBusPowered()) {
				this.setActive(this.getListenerTarget().vector.isActive());
			} else {
				this.setActive(false);
			}
		}
	}

}
