/*
 * Lights while connected when engine1's temperature gauge reads 230.0 or more.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class TransOilTempLamp extends LampIndicator {
    public TransOilTempLamp(Context context, int x, int y) {
        super(context, x, y, false, "TRANS OIL TEMP", null, R.drawable.b206wltransoiltemp);
    }

    @Override
    public void refresh(Endpoint endpoint) {
    	if(this.getListenerTarget()!=null){
    		// The comparison is inclusive: exactly 230.0 lights the lamp. With no listener target,
    		// active keeps its previous value.
    		setActive(this.listener.isConnected() && this.getListenerTarget().engine1.temperatureGauge.getValue() >= 230.0f);
    	}
    }
}
