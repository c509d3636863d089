/*
 * Draws the wait-data image with a text line under it, either host and port or a no-data message.
 * refresh sets the text, its color and visibility from the endpoint, and draw paints the text
 * twice to give a shadow.
 */
package com.alvalia.dial.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

/**
 * Widget IP text
 */

public class TextWidget extends ImageWidget  {
	private final int textY, textSize;
	private int textColor;
	private String text, noDataText; 

	public TextWidget(Context context, int x, int y, int alpha) {
		super(context, x, y, R.drawable.waitdata, alpha);
		this.textSize = 22;
		this.textColor = Color.YELLOW;
		this.paint.setAntiAlias(true);
		this.paint.setTextSize(this.textSize );
		this.noDataText = context.getResources().getString(R.string.no_wifi_ip);
		// The baseline sits one image height plus the text size below centerY, so the text clears
		// the image.
		this.textY = getCenterY() + getHeight() + this.textSize;
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {
		super.draw(canvas, paint);
		if(this.visible) {
			// setColor replaces the alpha too, so the widget's alpha is put back after each.
			int alpha = this.paint.getAlpha();
			this.paint.setColor(Color.BLACK);
			this.paint.setAlpha(alpha);
			// A black copy offset 2 pixels right and down forms the shadow under the colored text.
			canvas.drawText(this.text, getCenterX() + 2, this.textY + 2, this.paint);
			this.paint.setColor(this.textColor);
			this.paint.setAlpha(alpha);
			canvas.drawText(this.text, getCenterX(), this.textY, this.paint);
		}
	}
	
	@Override
	public void refresh(Endpoint endpoint) {
		// Set visibility
		setVisible(endpoint.isEnabled());
		// Set text
		if(endpoint.getHost() == null) {
			// With no host, the no-data string shows in yellow; otherwise host and port show in
			// white.
			this.text = this.noDataText;
			this.textColor = Color.YELLOW;
		}
		else {
			this.text = endpoint.getHost() + " : " + endpoint.getPort();
			this.textColor = Color.WHITE;
		}
	}
}
