/*
 * Drives a bitmap two-needle oil dial for one engine chosen by index. The first needle is set to
 * the oil triple's second value and the second needle to its third value, as read, with no unit
 * conversion or scaling.
 */
package com.alvalia.panel.engine;

import android.content.Context;

import com.alvalia.dial.view.BitmapGauge;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class C172OilTempPressGauge extends BitmapGauge {

    private final EngineSourceSelector selector;

    public C172OilTempPressGauge(Context context, int x, int y, int duration, int index) {
        super(context, x, y, 212, 212, 212, duration, 75f, 245f, 0f, 115f, 67.25f, -63.75f, -58f, 61f, 57,
                R.drawable.oiltemppressfondoc172, R.drawable.gauge2extagujaizq, R.drawable.gauge2extagujader, R.drawable.oiltemppressmaskc172);
        selector = new EngineSourceSelector(index);
    }

    @Override
    public void refresh(Endpoint endpoint) {
        // Without a listener target neither needle moves.
        if (getListenerTarget() != null) {
            selector.selectSource(getListenerTarget());
            setAngle(selector.engineSource.second.getValue());
            setAngle2(selector.engineSource.third.getValue());
        }
    }
}
