package com.alvalia.dial.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.MainActivity;
import com.alvalia.gapanel.R;

/**
 * Image widget used for opening the menu
 *
 *
 */
public class MenuWidget extends TouchWidget {
	private Context context;
	private final int touchSlop = 100;
	private float scale = 1.0f;
	private final CenteredBitmap menuBitmap;

	public MenuWidget(Context context, int centerX, int centerY, int size) {
		super(centerX, centerY, 1, 1);
		this.context = context;
		this.menuBitmap = new CenteredBitmap(BitmapLoader.load(context, R.drawable.menu));
		//  Setup new size scale
		this.scale = size / (float) this.menuBitmap.bitmap.getWidth();
		//  Calculate dimensions
		setWidth((int) (this.menuBitmap.bitmap.getWidth() * this.scale + this.touchSlop));
		// Height uses the width-based scale, keeping the aspect ratio. Both sizes add touchSlop,
		// e.g. a 64 pixel bitmap with size 96 scales 1.5 and is 196 wide.
		setHeight((int) (this.menuBitmap.bitmap.getHeight()  * this.scale + this.touchSlop));
		//  Done
		setEnabled(true);
	}

	/**
	 * The context given to the constructor must be MainActivity; any other context throws
	 * ClassCastException on tap.
	 */
	@Override
	public void onTap(int x, int y) { 
		((MainActivity)this.context).showMainMenu();		
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		//  Center
		canvas.save();
		canvas.translate(getCenterX(), getCenterY());
		// Scale it
		if(this.scale != 1.0f)
			canvas.scale(this.scale, this.scale);
		this.menuBitmap.draw(canvas, paint);
		//  Release center
		canvas.restore();
	}

	/**
	 * The menu button does not depend on endpoint state.
	 */
	@Override
	public void refresh(Endpoint endpoint) { }
}
