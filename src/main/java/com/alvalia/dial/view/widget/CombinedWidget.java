package com.alvalia.dial.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;

/**
 * Combined picture and text widget
 */
public class CombinedWidget extends TouchWidget {
	private final TextWidget text;
	private final AutoConnectWidget image;

	public CombinedWidget(Context context, int centerX, int centerY, int alpha) {
		// Own bounds are 1×1; the child widgets carry the images.
		super(centerX, centerY, 1, 1);
		this.text = new TextWidget(context, centerX, centerY, alpha);
		// Placed right of the text widget's image with a 2 pixel gap, so the text widget must be
		// built first.
		this.image = new AutoConnectWidget(context, centerX + this.text.getWidth() + 2, centerY, alpha);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// AutoConnect is right of the text
		this.image.draw(canvas, paint);
		// TextIP
		this.text.draw(canvas, paint);
	}

	@Override
	public void refresh(Endpoint endpoint) {
		// Set the text
		this.text.refresh(endpoint);
		// Set the image
		this.image.refresh(endpoint);
	}
}
