/*
 * A touch-disabled lamp that nothing sets to active, so it lights only during a lamp test.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class BatteryHotLamp extends LampIndicator {
    public BatteryHotLamp(Context context, int x, int y) {
        super(context, x, y, false, "BATTERY HOT", null, R.drawable.b206wlbatteryhot);
    }

    /**
     * Leaves active at false, its initial value.
     */
    @Override
    public void refresh(Endpoint endpoint) {
    }
}
