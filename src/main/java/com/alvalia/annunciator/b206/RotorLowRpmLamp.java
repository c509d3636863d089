/*
 * Lights when rotor speed is at or below 90 percent, while connected.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class RotorLowRpmLamp extends LampIndicator {
    /**
     * Full-scale value for the first branch: 90 percent of 394 is 354.6.
     */
    private float maxRpm = 394.0f;

    public RotorLowRpmLamp(Context context, int x, int y) {
        super(context, x, y, false, "ROTOR LOW RPM", null, R.drawable.b206wlrotorlowrpm);
    }

    @Override
    public void refresh(Endpoint endpoint) {
    	if(this.getListenerTarget()!=null){
    		boolean active;
    		if(this.listener.isConnected()){
    			// In this branch, percent is rpm * 100 / 394. An rpm of 350 gives 88.8 and lights
    			// the lamp, while 360 gives 91.4 and leaves it dark. The other branch reads a
    			// percentage from engine1 directly.
    			if(this.listener.isXPlane()){
    				active = ((this.getListenerTarget().propeller1.rpm.getValue() * 100.0f) / maxRpm)<=90.0f;
    			}else{
    				active = this.getListenerTarget().engine1.getRpmPercent()<=90.0f;
    			}
    		}else{
    			active = false;
    		}
    		
    		this.setActive(active);
    	}
    }
}
