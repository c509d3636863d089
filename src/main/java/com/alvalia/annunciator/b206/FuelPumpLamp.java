/*
 * Lights on low fuel pressure while connected, using a threshold chosen by the listener's isXPlane
 * flag.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class FuelPumpLamp extends LampIndicator {
    public FuelPumpLamp(Context context, int x, int y) {
        super(context, x, y, false, "FUEL PUMP", null, R.drawable.b206wlfuelpump);
    }

    @Override
    public void refresh(Endpoint endpoint) {
    	if(this.getListenerTarget()!=null){
    		boolean active;
    		if(this.listener.isConnected()){
    			// The two branches differ only in threshold, 0.5 against 5.0. For example, a
    			// pressure of 3.0 lights the lamp in the second branch but not in the first.
    			if(this.listener.isXPlane()){
    				active = (this.getListenerTarget().engine1.getFuelPressure() < 0.5f);
    			}else{
    				active = (this.getListenerTarget().engine1.getFuelPressure() < 5.0f);
    			}
    		}else{
    			// Disconnected clears the lamp instead of keeping its old state.
    			active = false;
    		}
    		
    		this.setActive(active);
    	}
    }
}
