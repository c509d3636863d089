/*
 * Base for widgets that draw one bitmap at a fixed alpha while visible. The widget's size comes
 * from the bitmap, and subclasses set visibility in refresh.
 */
package com.alvalia.dial.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.dial.view.TouchWidget;

public abstract class ImageWidget extends TouchWidget {
	private final Bitmap bitmap;
	protected boolean visible;
	protected final Paint paint = new Paint();
	
	public ImageWidget(Context context, int x, int y, int imageId, int alpha) {
		super(x, y, 0, 0);
		// Load image resources
		this.paint.setAlpha(alpha);
		this.bitmap = BitmapLoader.load(context, imageId);
		setWidth(this.bitmap.getWidth());
		setHeight(this.bitmap.getHeight());
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Hidden until setVisible(true), since visible starts false. The bitmap's top-left goes at
		// centerX, centerY, drawn with this widget's paint, not the one passed in.
		if(this.visible)
			canvas.drawBitmap(this.bitmap, this.centerX, this.centerY, this.paint);
	}
	
	public void setVisible(boolean v) {
		this.visible = v;
	}
}
