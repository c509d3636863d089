/*
 * Loads the cessnaback drawable with BitmapLoader and draws it at scale 1 through
 * ScaledBitmapLayer.
 */
package com.alvalia.instrument.skin;

import android.content.Context;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.gapanel.R;

public class CessnaBackground extends ScaledBitmapLayer {

    public CessnaBackground(Context context) {
        super(BitmapLoader.load(context, R.drawable.cessnaback));
    }

}
