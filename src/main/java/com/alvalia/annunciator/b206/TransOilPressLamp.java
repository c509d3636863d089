/*
 * Lights on a low reading from engine1's torque gauge while connected, using a threshold chosen by
 * the listener's isXPlane flag.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class TransOilPressLamp extends LampIndicator {
    public TransOilPressLamp(Context context, int x, int y) {
        super(context, x, y, false, "TRANS OIL PRESS", null, R.drawable.b206wltransoilpress);
    }

    @Override
    public void refresh(Endpoint endpoint) {
    	if(this.getListenerTarget()!=null){
    		boolean active;
    		if(this.listener.isConnected()){
    			// Thresholds are 3.0 against 30.0. For example, a reading of 10.0 lights the lamp
    			// only in the second branch.
    			if(this.listener.isXPlane()){
					active = (this.getListenerTarget().engine1.torqueGauge.getValue() < 3.0f);
				}else{
					active = (this.getListenerTarget().engine1.torqueGauge.getValue() < 30.0f);
				}
    		}else{
    			// Disconnected clears the lamp instead of keeping its old state.
    			active = false;
    		}
    		
    		this.setActive(active);
    	}
    }
}
