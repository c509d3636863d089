package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;

public class GovernorOffLight extends YellowLight {

	public GovernorOffLight(Context context, int x, int y) {
		super(context, x, y, "GOV OFF");
	}

	@Override
	public void refresh(Endpoint endpoint) {
		// Never lit on X-Plane or without altitude; otherwise lit while the governor is
		// off.
		if (this.getListenerTarget() != null) {
			if (this.getListenerTarget().isBusPowered()) {
				if (this.listener.isXPlane()) {
					this.setActive(false);
				} else {
					this.setActive(this.getListenerTarget().vector.isLocked() == false);
				}
			} else {
				this.setActive(false);
			}
		}
	}

}
