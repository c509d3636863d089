/*
 * Mirrors engine1's chip flag while connected, and stays dark while disconnected.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class EngineChipLamp extends LampIndicator {
    public EngineChipLamp(Context context, int x, int y) {
        super(context, x, y, false, "ENGINE CHIP", null, R.drawable.b206wlenginechip);
    }

    @Override
    public void refresh(Endpoint endpoint) {
    	// With no listener target, active keeps its previous value.
    	if(this.getListenerTarget()!=null){
    		if(this.listener.isConnected()){
    			setActive(this.getListenerTarget().engine1.hasEngineChip());
    		}else{
    			this.setActive(false);
    		}
    	}
    }
}
