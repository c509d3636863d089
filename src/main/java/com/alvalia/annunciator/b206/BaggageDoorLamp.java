/*
 * Lights when the controller is connected and either of its two door flags is set.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class BaggageDoorLamp extends LampIndicator {
    public BaggageDoorLamp(Context context, int x, int y) {
        super(context, x, y, false, "BAGGAGE DOOR", null, R.drawable.b206wlbaggagedoor);
    }

    @Override
    public void refresh(Endpoint endpoint) {
    	// With no listener target, active keeps its previous value.
    	if(this.getListenerTarget()!=null){
    		setActive(this.listener.isConnected() && (this.getListenerTarget().doors.isFirst() || this.getListenerTarget().doors.isSecond()));
    	}
    }
}
