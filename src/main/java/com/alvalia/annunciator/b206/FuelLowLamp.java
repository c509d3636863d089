/*
 * Lights when the controller is connected and the total fuel quantity is below 17.0.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class FuelLowLamp extends LampIndicator {
    public FuelLowLamp(Context context, int x, int y) {
        super(context, x, y, false, "FUEL LOW", null, R.drawable.b206wlfuellow);
    }

    @Override
    public void refresh(Endpoint endpoint) {
    	if(this.getListenerTarget()!=null){
    		// The comparison is strict: exactly 17.0 leaves the lamp dark.
    		setActive(this.listener.isConnected() && this.getListenerTarget().fuelTanks.getTotalQuantity()<17.0f);
    	}
    }
}
