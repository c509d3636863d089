/*
 * A touch-disabled lamp that nothing sets to active, so it lights only during a lamp test.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class TransChipLamp extends LampIndicator {
    public TransChipLamp(Context context, int x, int y) {
        super(context, x, y, false, "TRANS CHIP", null, R.drawable.b206wltranschip);
    }

    /**
     * Leaves active at false, its initial value.
     */
    @Override
    public void refresh(Endpoint endpoint) {
    }
}
