/*
 * A touch-enabled lamp that lights when the controller reports the parking brake set, and stays
 * dark while disconnected.
 */
package com.alvalia.annunciator;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class ParkingBrakeIndicator extends LampIndicator
{
	public ParkingBrakeIndicator(Context context, int x, int y)
	{
		// The orange off image is passed as the alternate, so it shows while the lamp is unlit.
		super(context, x, y, true, "Parking Brake", R.drawable.p51lightorangeoff, R.drawable.p51lightorangeon);
	}

	@Override
	public void refresh(Endpoint endpoint)
	{
		if (this.listener.isConnected())
		{
			setActive(this.getListenerTarget().isParkingBrake());
		}
		else
		{
			setActive(false);
		}
	}
}
