/*
 * Loads the b58back drawable with BitmapLoader and draws it at scale 1 through ScaledBitmapLayer.
 */
package com.alvalia.instrument.skin;

import android.content.Context;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.gapanel.R;

public class Background58 extends ScaledBitmapLayer {

    public Background58(Context context) {
        super(BitmapLoader.load(context, R.drawable.b58back));
    }
}
