/*
 * Yellow LOW RPM annunciator, dark without bus power.
 */
package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;

public class LowRpmLight extends YellowLight {

	public LowRpmLight(Context context, int x, int y) {
		super(context, x, y, "LOW RPM");
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			if (this.getListenerTarget().isBusPowered()) {
				// Lit below 97 percent engine 1 RPM, so 96.9 lights it and 97.0 does not.
				this.setActive(this.getListenerTarget().engine1.getRpmPercent() < 97.0F);
			} else {
				this.setActive(false);
			}
		}
	}

}
