package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;

public class AltLight extends YellowLight {

	public AltLight(Context context, int x, int y) {
		super(context, x, y, "ALT");
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			// Lit when the alternator is not ready or has any flag set. Without altitude it is
			// forced off.
			if (this.getListenerTarget().isAltitudeAvailable()) {
				this.setActive(this.getListenerTarget().warningLights.alternator.isLit() == false || this.getListenerTarget().warningLights.alternator.hasAnyFlag());		
			} else {
				this.setActive(false);
			}
		}
	}

}
