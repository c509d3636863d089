/*
 * Yellow ALT annunciator: with bus power it lights when engine 1's alternator is not lit or has
 * any flag, and without power it goes dark.
 */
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
			if (this.getListenerTarget().isBusPowered()) {
				this.setActive(this.getListenerTarget().engine1.alternator.isLit() == false || this.getListenerTarget().engine1.alternator.hasAnyFlag());		
			} else {
				this.setActive(false);
			}
		}
	}

}
