package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;

public class OilLight extends RedLight {

	public OilLight(Context context, int x, int y) {
		super(context, x, y, "OIL");
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			if (this.getListenerTarget().isBusPowered()) {
				// The threshold depends on the simulator: 19 on X-Plane, 25 otherwise. A pressure of
				// 22 lights it only outside X-Plane.
				if (this.listener.isXPlane()) {
					this.setActive(this.getListenerTarget().engine1.oil.third.getValue() < 19f);
				} else {
					this.setActive(this.getListenerTarget().engine1.oil.third.getValue() < 25f);
				}
			} else {
				this.setActive(false);
			}
		}
	}

}
