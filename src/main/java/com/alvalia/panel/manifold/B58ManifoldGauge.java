/*
 * Drives a single-needle manifold dial for one engine chosen by index. On each refresh it sets the
 * needle from that engine's manifold value, picked through an IndexedFace.
 */
package com.alvalia.panel.manifold;

import android.content.Context;

import com.alvalia.dial.view.IndexedFace;
import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class B58ManifoldGauge extends RotaryImage {
    private final IndexedFace selector;

    public B58ManifoldGauge(Context context, int x, int y, int duration, int index) {
        super(context, x, y, 192, 192, 192, duration, 10, 40, -124.5f, 120, R.drawable.b58manpress, R.drawable.b58agujaminider, R.drawable.b58tapaminigauge);
        selector = new IndexedFace(index);
    }

    /**
     * Does not call super. The angle comes from the engine picked by the index given at
     * construction.
     */
    @Override
    public void refresh(Endpoint endpoint) {
        if (getListenerTarget() != null) {
            // The engine is reselected on every refresh from the current target. With no target
            // the needle keeps its angle.
            selector.selectEngine(getListenerTarget());
            setAngle(selector.engine.manifold.getValue());
        }
    }
}
