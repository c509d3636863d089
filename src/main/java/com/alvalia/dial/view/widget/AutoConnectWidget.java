/*
 * Shows the auto-connect icon only while the endpoint reports itself visible, checked again on
 * each refresh.
 */
package com.alvalia.dial.view.widget;

import android.content.Context;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class AutoConnectWidget extends ImageWidget  {
	public AutoConnectWidget(Context context, int x, int y, int alpha) {
		super(context, x, y, R.drawable.wautoconn, alpha);
	}
	
	@Override
	public void refresh(Endpoint endpoint) {
		// Set visibility
		setVisible(endpoint.isVisible());
	}
}
