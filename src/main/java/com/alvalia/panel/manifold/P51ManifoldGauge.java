/*
 * Drives a single-needle manifold dial that always reads engine1's manifold value from the
 * listener target. It leaves the needle unchanged when there is no target.
 */
package com.alvalia.panel.manifold;

import android.content.Context;

import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class P51ManifoldGauge extends RotaryImage {

    public P51ManifoldGauge(Context context, int x, int y, int duration) {
        super(context, x, y, 302, 302, 302, duration, 10, 75, -107.3f, 238.5f, R.drawable.p51manpress, R.drawable.p51aguja, null);
    }

    @Override
    public void refresh(Endpoint endpoint) {
        if (getListenerTarget() != null) {
            setAngle(getListenerTarget().engine1.manifold.getValue());
        }
    }
}
