/*
 * Aft door warning lamp, lit when the bus is powered and any of the three door flags is set.
 */
package com.alvalia.panel.electrical;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class AftDoorLight extends LampIndicator {

	public AftDoorLight(Context context, int x, int y) {
		// Passes null for the off image and the door graphic for the lit one.
		super(context, x, y, false, "AFT DOOR", null, R.drawable.b58wlaftdoor);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		// Without a target the lamp keeps its last state.
		if (this.getListenerTarget() != null) {
			this.setActive(this.getListenerTarget().isBusPowered() && 
					(this.getListenerTarget().doors.isFirst() || 
					this.getListenerTarget().doors.isSecond() || 
					this.getListenerTarget().doors.isThird()));
		}
	}

}
