/*
 * Shows the selected engine's torque on a one-needle dial, refreshed from the listener target; the
 * reading is rescaled to percent on X-Plane and passed as is otherwise.
 */
package com.alvalia.b206;

import android.content.Context;

import com.alvalia.dial.view.IndexedFace;
import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class B206TorqueGauge extends RotaryImage {

	/**
	 * Torque that maps to 100 percent on X-Plane; the dial range set in the constructor runs from
	 * 0 to 120.
	 */
	private float maxTorque = 4225.0f;

	private IndexedFace selector;

	public B206TorqueGauge(Context ctx, int xBase, int yBase, int duration, int engineIndex) {
		super(
			ctx,
			xBase, yBase,
			212, 212, 212,
			duration,
			0.0f, 120.0f, 22.0f, 320.0f,
			R.drawable.b206torqueback,
			R.drawable.b206aguja1eje,
			null
		);
		selector = new IndexedFace(engineIndex);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if(getListenerTarget() != null) {
			selector.selectEngine(getListenerTarget());

			if(this.listener.isXPlane()) {
				// X-Plane shows torque as a percentage of maxTorque, e.g. 2112.5 gives 50.
				setAngle(selector.engine.getTorque() * 100.0f / maxTorque);
			}
			else {
				// Otherwise the engine value is passed through unscaled.
				setAngle(selector.engine.getTorque());
			}
		}
	}
}
