/*
 * Rotary gauge whose needle follows the listener target's suction reading on each refresh. When
 * that reading is marked modified, its second value times readingScale sets the angle; otherwise
 * its first value is used unchanged.
 */
package com.alvalia.gauge;

import android.content.Context;

import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;

public abstract class AngleGauge extends RotaryImage {

	/**
	 * Default multiplier, which subclasses replace through setScale.
	 */
	private float readingScale = 4;

	public AngleGauge(Context context, int x, int y, int targetWidth, int targetHeight, int imageWidth, int duration,
			float startAngle, float endAngle, float startValue, float finalValue, int dialResId, int needleResId,
			Integer coverResId) {
		super(context, x, y, targetWidth, targetHeight, imageWidth, duration, startAngle, endAngle, startValue, finalValue, dialResId,
				needleResId, coverResId);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			// scaled value when available, otherwise the angle as given
			if (this.getListenerTarget().suction.isModified()) {
				setAngle(this.getListenerTarget().suction.getValue2() * readingScale); 
			} else {
				setAngle( this.getListenerTarget().suction.getValue() ); 
			}
		}
	}

	public void setScale(float f) {
		readingScale = f;
	}
}
