/*
 * Lights when the controller is connected and engine1's N2 is below 55.0.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class EngOutLamp extends LampIndicator {
    public EngOutLamp(Context context, int x, int y) {
        super(context, x, y, false, "ENG OUT", null, R.drawable.b206wlengout);
    }

    @Override
    public void refresh(Endpoint endpoint) {
    	if(this.getListenerTarget()!=null){
    		// The comparison is strict: 54.9 lights the lamp, while 55.0 leaves it dark.
    		setActive(this.listener.isConnected() && this.getListenerTarget().engine1.getN2()<55.0f);
    	}
    }
}
