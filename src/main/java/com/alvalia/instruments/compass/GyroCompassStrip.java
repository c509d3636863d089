/*
 * Gyro compass strip that reads the listener target's heading value plus a manual offset built up
 * by horizontal drags. Because refresh reapplies the offset each time, the offset persists across
 * updates.
 */
package com.alvalia.instruments.compass;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class GyroCompassStrip extends CompassStrip 
{
    // manual offset added to the heading by dragging
    private float accumulatedRotation = 0;
	
	public GyroCompassStrip(Context context, int centerX, int centerY,
			int duration) 
	{
		super(context, centerX, centerY, 302, 412, duration, R.drawable.p51gyromask, R.drawable.p51gyrostrip, 222, -98);
		
		this.setEnabled(true);	
	}
	
	@Override
	public void onDrag(float x, float y, float dx, float dy) 
	{	
	        // Five pixels of drag move the card one degree, so a 50 px drag adds 10 to the offset.
	        this.accumulatedRotation += dx / 5;       

	        if (this.getListenerTarget() != null)
	        {
	            setAngle(this.getListenerTarget().heading.getValue() + accumulatedRotation);
	        }
	}
	
	@Override
	public void refresh(Endpoint endpoint) 
	{		
        if (this.getListenerTarget() != null)
        {
            setAngle(this.getListenerTarget().heading.getValue() + this.accumulatedRotation);
        }
	}
	

}
