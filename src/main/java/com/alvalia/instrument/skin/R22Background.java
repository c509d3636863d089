/*
 * Loads the r22back drawable with BitmapLoader and draws it at scale 1 through ScaledBitmapLayer.
 */
package com.alvalia.instrument.skin;

import android.content.Context;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.gapanel.R;

public class R22Background extends ScaledBitmapLayer {

    public R22Background(Context context) {
        super(BitmapLoader.load(context, R.drawable.r22back));
    }
}
