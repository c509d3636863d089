/*
 * A 66 by 91 touch button that starts the lamp test while held and ends it on release; it only
 * draws its bitmap and takes nothing from the endpoint.
 */
package com.alvalia.b206;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class B206PushButton extends TouchWidget 
{
	private CenteredBitmap button;
	
	public B206PushButton(Context ctx, int xBase, int yBase) {
		super(xBase, yBase, 66, 91);
		button = new CenteredBitmap(BitmapLoader.load(ctx, R.drawable.b206pushlttest));
		setEnabled(true);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.save();
			canvas.translate(getCenterX(), getCenterY());
			button.draw(canvas, paint);
		canvas.restore();
	}

	@Override
	public void refresh(Endpoint endpoint) {
	}

	@Override
	public void onPress(float cx, float cy) {
		// Lamp test is set to the bus-power state, so pressing without power leaves it off;
		// onRelease always clears it.
		if(getListenerTarget() != null)
			getListenerTarget().setLampTest(getListenerTarget().isBusPowered());
	}

	@Override
	public void onRelease(float cx, float cy) {
		if(getListenerTarget() != null)
			getListenerTarget().setLampTest(false);
	}
}
