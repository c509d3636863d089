package com.alvalia.panel.electrical;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

/**
 * LEFT ALTR lamp, driven by the warning-side alternator.
 */
public class LeftAlternatorLight extends LampIndicator {

	public LeftAlternatorLight(Context context, int x, int y) {
		super(context, x, y, false, "LEFT ALTR", null, R.drawable.b58wlleftaltr);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			// Lit when that alternator is not on line or has any flag; altitude must also be
			// available.
			this.setActive(this.getListenerTarget().isBusPowered() && (this.getListenerTarget().engine1.alternator.isLit() == false || this.getListenerTarget().engine1.alternator.hasAnyFlag()));
		}
	}

}
