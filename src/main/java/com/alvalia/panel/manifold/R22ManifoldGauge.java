/*
 * Drives a single-needle manifold dial from engine1's manifold value on each refresh. With no
 * listener target the needle stays where it was.
 */
package com.alvalia.panel.manifold;

import android.content.Context;

import com.alvalia.dial.view.RotaryImage;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class R22ManifoldGauge extends RotaryImage {

    public R22ManifoldGauge(Context context, int x, int y, int duration) {
        super(context, x, y, 302, 302, 302, duration, 5, 35, -110, 110, R.drawable.r22manpress, R.drawable.r22aguja, null);
    }

    @Override
    public void refresh(Endpoint endpoint) {
        if (getListenerTarget() != null) {
            // Only engine1 is read; there is no index to pick another engine.
            setAngle(getListenerTarget().engine1.manifold.getValue());
        }
    }
}
