package com.alvalia.gauge;

import android.content.Context;

import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;

/**
 * Gauge whose hand angle follows the listener target's vacuum reading. Subclasses fix the images,
 * geometry and scale.
 */
public abstract class AngleGauge extends RotaryImage {

	private float scale2 = 4;

	public AngleGauge(Context context, int x, int y, int bwidth, int bheight, int handwidth, int handheight,
			float centerX, float centerY, float angleMin, float angleMax, int backImageId, int handImageId,
			Integer maxLength) {
		super(context, x, y, bwidth, bheight, handwidth, handheight, centerX, centerY, angleMin, angleMax, backImageId,
				handImageId, maxLength);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			// scaled value when available, otherwise the angle as given
			if (this.getListenerTarget().suction.isModified()) {
				// A reading is multiplied by the scale, so with the default 4 a value of 10 sets
				// an angle of 40.
				setAngle(this.getListenerTarget().suction.getValue2() * scale2); 
			} else {
				setAngle( this.getListenerTarget().suction.getValue() ); 
			}
		}
	}

	public void setScale(float f) {
		scale2 = f;
	}
}
