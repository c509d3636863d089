/*
 * Drives a two-needle dial from the aircraft state: one needle shows engine1 fuel pressure and the
 * other the total fuel-tank quantity, rescaled one way for X-Plane and another otherwise. Both
 * needles drop to zero while the bus is unpowered, and nothing changes while no listener target is
 * set.
 */
package com.alvalia.b206;

import android.content.Context;

import com.alvalia.dial.view.Gauge;
import com.alvalia.dial.view.IndexedFace;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class B206FuelLoadGauge extends Gauge {

	private IndexedFace selector;

	public B206FuelLoadGauge(Context ctx, int xBase, int yBase, int duration, int engineIndex) {
		super(
			ctx,
			xBase, yBase,
			212, 212, 212,
			duration,
			-10.0f, 100.0f, 0.0f, 30.0f,
			-41.0f,  42.0f,
			 38.0f, -43.0f,
			R.drawable.b206loadfuelback,
			R.drawable.b206agujaminiizq,
			R.drawable.b206agujaminider,
			null
		);
		
		// IndexedFace keeps the engine index given to the constructor and is asked to select that
		// engine on each powered refresh.
		selector = new IndexedFace(engineIndex);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if(getListenerTarget() != null) {
			if(getListenerTarget().isBusPowered()) {
				selector.selectEngine(getListenerTarget());
				setAngle(getListenerTarget().engine1.getFuelPressure());
				
				if(this.listener.isXPlane()) {
					// Dividing by 0.1667 multiplies by 6, and by 1.6667 multiplies by 0.6. For
					// example, a value of 10 gives 60 on X-Plane and 6 otherwise.
					setAngle2(getListenerTarget().fuelTanks.getTotalQuantity() / 0.166666666667f);
				}
				else {
					setAngle2(getListenerTarget().fuelTanks.getTotalQuantity() / 1.666666666667f);
				}
			}
			else {
				setAngle(0.0f);
				setAngle2(0.0f);
			}
		}
	}
}
