/*
 * Draws a gear-light panel: three bulbs lit by the gear-down flags and a lamp lit while the gear
 * is in transit, read on each powered refresh. A lamp test, started by a press while the bus is
 * powered and ended on release, is copied into forced by tick and lights all four at once. Losing
 * bus power clears every flag, forced included.
 */
package com.alvalia.landinglights;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;

public abstract class LandingLightsBase extends TouchWidget 
{
	private CenteredBitmap baseSprite;
	private CenteredBitmap bulbSprite;
	private CenteredBitmap lampSprite;
	
	/**
	 * These defaults are always replaced by the constructor arguments, which are offsets from the
	 * widget centre.
	 */
	private int light1X = -61;
	private int light1Y =  43;
	private int light2X = -33;
	private int light2Y =  -2;
	private int light3X =  -4;
	private int light3Y =  43;
	private int lampX   =  58;
	private int lampY   =  23;
	
	private boolean light1On;
	private boolean light2On;
	private boolean light3On;
	private boolean lampOn;

	/**
	 * Mirrors the listener's lamp test; when set, draw lights every bulb and the lamp whatever the
	 * gear state.
	 */
	private boolean forced;
	
	public LandingLightsBase(
			Context ctx, int xBase, int yBase,
			int baseRes, int bulbRes, int lampRes,
			int light1x, int light1y,
			int light2x, int light2y,
			int light3x, int light3y,
			int lampxBase, int lampyBase
	) {
		// Starts at 1 by 1 because the size is only known once the base bitmap is loaded; the two
		// setters below resize to it.
		super(xBase, yBase, 1, 1);
		
		baseSprite = new CenteredBitmap(BitmapLoader.load(ctx, baseRes));
		bulbSprite = new CenteredBitmap(BitmapLoader.load(ctx, bulbRes));
		lampSprite = new CenteredBitmap(BitmapLoader.load(ctx, lampRes));
		
		setWidth(baseSprite.bitmap.getWidth());
		setHeight(baseSprite.bitmap.getHeight());
		
		light1X = light1x;
		light1Y = light1y;
		light2X = light2x;
		light2Y = light2y;
		light3X = light3x;
		light3Y = light3y;
		
		lampX = lampxBase;
		lampY = lampyBase;
	}

	@Override
	public void tick() {
		super.tick();
		
		// Compares first, so setForced runs only when the lamp test changes, e.g. from false to
		// true as the button is pressed.
		if(this.getListenerTarget() != null && this.getListenerTarget().isLampTest() != this.forced)
			setForced(this.getListenerTarget().isLampTest());
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(getCenterX(), getCenterY());
		baseSprite.draw(canvas, paint);
		
		if(light1On || forced) {
			canvas.save();
			canvas.translate(light1X, light1Y);
			bulbSprite.draw(canvas, paint);
			canvas.restore();
		}
		if(light2On || forced) {
			canvas.save();
			canvas.translate(light2X, light2Y);
			bulbSprite.draw(canvas, paint);
			canvas.restore();
		}
		if(light3On || forced) {
			canvas.save();
			canvas.translate(light3X, light3Y);
			bulbSprite.draw(canvas, paint);
			canvas.restore();
		}
		if(lampOn || forced) {
			canvas.save();
			canvas.translate(lampX, lampY);
			lampSprite.draw(canvas, paint);
			canvas.restore();
		}
		
		canvas.restore();
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if(getListenerTarget() != null) {
			if(getListenerTarget().isBusPowered()) {
				light1On = this.getListenerTarget().gear.isGear1Down();
				light2On = this.getListenerTarget().gear.isGear2Down();
				light3On = this.getListenerTarget().gear.isGear3Down();
				lampOn = this.getListenerTarget().gear.isInTransit();
			}
			else {
				light1On = false;
				// Each flag copies light1On, so all of them, forced too, end up false.
				light2On = light1On;
				light3On = light1On;
				forced = light1On;
				lampOn = light1On;
			}
		}
	}
	
	public void setForced(boolean forced) {
		this.forced = forced;
	}
	
	/**
	 * refresh reassigns lampOn on every call with a target, so a value set here lasts only until
	 * then unless set again after it.
	 */
	public void setLampOn(boolean lampOn) {
		this.lampOn = lampOn;
	}

	@Override
	public void onPress(float cx, float cy)
	{
		if(getListenerTarget() != null) {
			getListenerTarget().setLampTest(getListenerTarget().isBusPowered());
		}
	}


	@Override
	public void onRelease(float cx, float cy)
	{
		if(getListenerTarget() != null)
			getListenerTarget().setLampTest(false);
	}

}
