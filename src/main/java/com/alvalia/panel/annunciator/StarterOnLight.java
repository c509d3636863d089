/*
 * Yellow STARTER ON annunciator that follows engine 1's isStageFour() while the bus is powered and
 * is dark without power; a null target changes nothing.
 */
package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;

public class StarterOnLight extends YellowLight {

	public StarterOnLight(Context context, int x, int y) {
		super(context, x, y, "STARTER ON");
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			if (this.getListenerTarget().isBusPowered()) {
				this.setActive(this.getListenerTarget().engine1.isStageFour());
			} else {
				this.setActive(false);
			}
		}
	}

}
