/*
 * Drives a two-needle dial for one engine chosen by index. Each refresh picks that engine's oil
 * triple through an EngineSourceSelector. The first needle gets its third value, scaled by 10 when
 * the listener reports X-Plane, and the second needle gets its second value converted from
 * Fahrenheit to Celsius.
 */
package com.alvalia.panel.engine;

import android.content.Context;

import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.Gauge;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class B206OilPressureGauge extends Gauge {
    private final EngineSourceSelector selector;

    public B206OilPressureGauge(Context context, int x, int y, int duration, int index) {
        super(context, x, y, 212, 212, 212, duration, 0f, 150f, 0f, 150f, -53f, 53f, 53f, -53f,
                R.drawable.b206engoilback, R.drawable.b206agujaminiizq, R.drawable.b206agujaminider, null);
        selector = new EngineSourceSelector(index);
    }

    @Override
    public void refresh(Endpoint endpoint) {
        // With no listener target nothing is set, and both needles keep their last angles.
        if (getListenerTarget() != null) {
            // selectSource reassigns engineSource from the current state, so it has to run before
            // the reads below.
            selector.selectSource(getListenerTarget());
            // X-Plane multiplies pressure by 10, so 4.2 reads as 42 on the 0 to 150 scale.
            if (listener.isXPlane()) {
                setAngle(selector.engineSource.third.getValue() * 10);
            } else {
                setAngle(selector.engineSource.third.getValue());
            }
            setAngle2(UnitConverter.fahrenheitToCelsius(selector.engineSource.second.getValue()));
        }
    }
}
