package com.alvalia.panel.electrical;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

/**
 * RIGHT ALTR lamp, driven by the caution-side alternator.
 */
public class RightAlternatorLight extends LampIndicator {

	public RightAlternatorLight(Context context, int x, int y) {
		super(context, x, y, false, "RIGHT ALTR", null, R.drawable.b58wlrightaltr);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			// Lit when that alternator is not on line or has any flag; altitude must also be
			// available.
			this.setActive(this.getListenerTarget().isBusPowered() && (this.getListenerTarget().engine2.alternator.isLit() == false || this.getListenerTarget().engine2.alternator.hasAnyFlag()));
		}
	}

}
