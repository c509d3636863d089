/*
 * Base for airspeed gauges: refresh copies the target's motion into airData and stores its value
 * as the widget angle, which getAirspeed reads back.
 */
package com.alvalia.panel.gauge;

import com.alvalia.dial.view.RotaryWidget;
import com.alvalia.gapanel.Endpoint;

public abstract class BaseGauge extends RotaryWidget {

	public final AirData airData = new AirData();

	public BaseGauge(int x, int y, int width, int height, int duration, float minAngle, float maxAngle) {
		super(x, y, width, height, duration, minAngle, maxAngle);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			this.airData.load(this.getListenerTarget());
			this.setAngle(this.airData.value.getValue());
		}
	}

	/**
	 * Returns whatever getAngle holds, which refresh sets from the motion value.
	 */
	public float getAirspeed() {
		return this.getAngle();
	}

}
