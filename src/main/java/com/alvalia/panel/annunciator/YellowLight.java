/*
 * Abstract base for yellow annunciators that supplies the label and the yellow off and on
 * drawables to LampIndicator.
 */
package com.alvalia.panel.annunciator;

import android.content.Context;

import com.alvalia.annunciator.LampIndicator;
import com.alvalia.gapanel.R;

public abstract class YellowLight extends LampIndicator {

	public YellowLight(Context context, int x, int y, String text) {
		super(context, x, y, true, text, R.drawable.r22lightyellowoff, R.drawable.r22lightyellowon);
	}

}
