/*
 * Abstract base for red annunciators that hands the label and the red off and on drawables to
 * LampIndicator.
 */
package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.R;

public abstract class RedLight extends LampIndicator {

	public RedLight(Context context, int x, int y, String text) {
		super(context, x, y, true, text, R.drawable.r22lightredoff, R.drawable.r22lightredon);
	}

}
