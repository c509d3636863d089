/*
 * Loads the b206back drawable with BitmapLoader and draws it at scale 1 through ScaledBitmapLayer.
 */
package com.alvalia.instrument.skin;

import android.content.Context;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.gapanel.R;

public class Background206 extends ScaledBitmapLayer {

    public Background206(Context context) {
        super(BitmapLoader.load(context, R.drawable.b206back));
    }
}
