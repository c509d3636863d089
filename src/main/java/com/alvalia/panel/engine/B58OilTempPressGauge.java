/*
 * Drives a two-needle oil dial for one engine chosen by index. The first needle gets the oil
 * triple's second value converted from Fahrenheit to Celsius. The second needle gets the third
 * value passed through a piecewise curve built once in the constructor, and unlike the B206 gauges
 * there is no X-Plane scaling.
 */
package com.alvalia.panel.engine;

import android.content.Context;

import com.alvalia.common2.LinearMap;
import com.alvalia.common2.PiecewiseCurve;
import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.Gauge;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class B58OilTempPressGauge extends Gauge {
    private final EngineSourceSelector selector;
    private final PiecewiseCurve pressureCurve;

    public B58OilTempPressGauge(Context context, int x, int y, int duration, int index) {
        super(context, x, y, 192, 192, 192, duration, 0f, 120f, 51f, -65f, -50f, 40f, 51f, -65f,
                R.drawable.b58oiltemppress, R.drawable.b58agujaminiizq, R.drawable.b58agujaminider, R.drawable.b58tapaminigauge);
        selector = new EngineSourceSelector(index);
        // The curve starts as one LinearMap segment and is extended twice, with (80, -10) and then
        // (100, -40), so pressure reaches the needle through joined straight pieces rather than
        // one line.
        pressureCurve = new PiecewiseCurve(new LinearMap(0, 40, 51, 21));
        pressureCurve.extendTo(80, -10);
        pressureCurve.extendTo(100, -40);
    }

    @Override
    public void refresh(Endpoint endpoint) {
        if (getListenerTarget() != null) {
            selector.selectSource(getListenerTarget());
            setAngle(UnitConverter.fahrenheitToCelsius(selector.engineSource.second.getValue()));
            setAngle2(pressureCurve.evaluate(selector.engineSource.third.getValue()));
        }
    }

}
