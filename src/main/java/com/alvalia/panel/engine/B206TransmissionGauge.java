/*
 * Drives a two-needle dial for one engine chosen by index through an IndexedFace. While the target
 * reports bus power, the first needle shows the engine's torque value, scaled by 10 under X-Plane,
 * and the second shows its temperature converted from Fahrenheit to Celsius. Without bus power
 * both needles go to 0.
 */
package com.alvalia.panel.engine;

import android.content.Context;

import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.Gauge;
import com.alvalia.dial.view.IndexedFace;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class B206TransmissionGauge extends Gauge {
    private IndexedFace selector;

    public B206TransmissionGauge(Context context, int x, int y, int duration, int index) {
        super(context, x, y, 212, 212, 212, duration, 0f, 150f, 0f, 150f, -53f, 53f, 53f, -53f,
                R.drawable.b206transback, R.drawable.b206agujaminiizq, R.drawable.b206agujaminider, null);
        selector = new IndexedFace(index);
    }

    @Override
    public void refresh(Endpoint endpoint) {
        // With no listener target neither needle is touched.
        if (getListenerTarget() != null) {
            // Without altitude, both needles drop to 0 and no engine is selected.
            if (getListenerTarget().isBusPowered()) {
                selector.selectEngine(getListenerTarget());
                // X-Plane multiplies the primary value by 10, matching the 0 to 150 scale.
                if (listener.isXPlane()) {
                    setAngle(selector.engine.torqueGauge.getValue() * 10);
                } else {
                    setAngle(selector.engine.torqueGauge.getValue());
                }
                setAngle2(UnitConverter.fahrenheitToCelsius(selector.engine.temperatureGauge.getValue()));
            } else {
                setAngle(0);
                setAngle2(0);
            }
        }
    }
}
