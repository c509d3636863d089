/*
 * Twin-engine STARTER lamp, lit with bus power when either engine reports isStageFour().
 */
package com.alvalia.panel.electrical;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class StarterLight extends LampIndicator {

	public StarterLight(Context context, int x, int y) {
		super(context, x, y, false, "STARTER", null, R.drawable.b58wlstarter);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			// Either engine alone is enough; with both off, or with no bus power, it stays dark.
			this.setActive(this.getListenerTarget().isBusPowered() && (this.getListenerTarget().engine1.isStageFour() || this.getListenerTarget().engine2.isStageFour()));
		}
	}

}
