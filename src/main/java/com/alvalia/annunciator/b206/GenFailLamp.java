/*
 * Lights while connected whenever the alternator has any flag set or is not lit.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class GenFailLamp extends LampIndicator {
    public GenFailLamp(Context context, int x, int y) {
        super(context, x, y, false, "GEN FAIL", null, R.drawable.b206wlgenfail);
    }

    @Override
    public void refresh(Endpoint endpoint) {
    	if(this.getListenerTarget()!=null){
    		// Either condition alone is enough to light the lamp, and both are ignored while
    		// disconnected.
    		setActive(this.listener.isConnected() && (this.getListenerTarget().engine1.alternator.hasAnyFlag() || !this.getListenerTarget().engine1.alternator.isLit()));
    	}
    }
}
