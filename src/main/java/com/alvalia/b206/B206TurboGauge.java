/*
 * Shows turbine temperature in Celsius on a dial whose scale is not linear. refresh converts the
 * engine value from Fahrenheit, or sets zero when the bus is unpowered, and tick replaces the
 * needle rotation with the curve's value for the current angle.
 */
package com.alvalia.b206;

import android.content.Context;

import com.alvalia.common2.PiecewiseCurve;
import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.IndexedFace;
import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class B206TurboGauge extends RotaryImage {

	private IndexedFace selector;
	private PiecewiseCurve temperatureCurve;

	public B206TurboGauge(Context ctx, int xBase, int yBase, int duration, int engineIndex) {
		super(
			ctx,
			xBase, yBase,
			212, 212, 212,
			duration,
			0.0f, 1000.0f, 128.0f, 378.0f,
			R.drawable.b206turboutback,
			R.drawable.b206aguja1eje,
			null
		);
		
		selector = new IndexedFace(engineIndex);
		
		// The breakpoints added below rise through 550, 800, 900 and 1000 with rotations 172, 324,
		// 368 and 378, the last matching the 378 end given to the constructor.
		temperatureCurve = new PiecewiseCurve(0.0f, 100.0f, 128.0f, 128.0f);
		temperatureCurve.extendTo(550.0f, 172.0f);
		temperatureCurve.extendTo(800.0f, 324.0f);
		temperatureCurve.extendTo(900.0f, 368.0f);
		temperatureCurve.extendTo(1000f, 378.0f);
	}

	@Override
	public void tick() {
		super.tick();
		// Runs after super.tick so the curve value overrides the rotation it computed.
		rotation = temperatureCurve.evaluate(getAngle());
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if(getListenerTarget() != null) {
			if(getListenerTarget().isBusPowered()) {
				selector.selectEngine(getListenerTarget());
				// The turbine temperature, kept in F, goes through fahrenheitToCelsius, e.g. 212
				// becomes 100.
				setAngle(UnitConverter.fahrenheitToCelsius(selector.engine.getTarget()));
			}
			else {
				setAngle(0.0f);
			}
		}
	}
}
