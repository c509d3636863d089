/*
 * Draws a roll and pitch attitude indicator with a slip pointer that the user drags, and an off
 * flag shown whenever the attitude model reports any flag. tick turns the pitch from AttitudeBase
 * into a vertical ball offset. draw rotates the scale background, ball and ring by the roll angle,
 * then draws the pointer, flag and carcass upright on top. Flag A is set on the starting model, so
 * the off flag is drawn before refresh first swaps in a copy from the aircraft state.
 */
package com.alvalia.dial.view.attitude;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.common2.Range;
import com.alvalia.gapanel.R;

/**
 * Attitude gauge
 *
 *
 */
public class TurnGauge extends AttitudeBase {
	private final CenteredBitmap ring;
	private final CenteredBitmap ball;
	private final CenteredBitmap scaleBackground;
	private final CenteredBitmap carcass;
	private final Bitmap pointer;
	private final Bitmap offFlag;
	private final Range slipRange;
	private final int baseOffset = -2;
	private final LinearMap pitchMap;
	private final int offX, offY, pointerX;
	private int pointerY;
	private float ballOffset = 0;

	public TurnGauge(Context context, int centerX, int centerY, int duration) {
		// Pitch runs from -55 through 55 and roll from -360 through 360; the 302 square matches
		// the clip in draw.
		super(centerX, centerY, 302, 302, duration, -55.0f, 55.0f, 360.0f);
		setEnabled(true);
		// Attitude indicator
		this.ball  = new CenteredBitmap(BitmapLoader.load(context, R.drawable.attbolac172));
		this.carcass  = new CenteredBitmap(BitmapLoader.load(context, R.drawable.attcarcasac172));
		this.scaleBackground = new CenteredBitmap(BitmapLoader.load(context, R.drawable.attfondoroscoc172));
		this.ring = new CenteredBitmap(BitmapLoader.load(context, R.drawable.attroscoc172));
		this.offFlag = BitmapLoader.load(context, R.drawable.attoffc172);
		this.pointer = BitmapLoader.load(context, R.drawable.attpalitoc172);
		// The negated half width centers the pointer horizontally on the gauge center.
		this.pointerX = -this.pointer.getWidth() / 2;
		this.pointerY = 0;
		//  Calculate stuff...
		this.slipRange = new Range(-30.0f,30.0f);
		//  Map
		this.pitchMap = new LinearMap(-1.0f, 1.0f, -2.0f, 2.0f);
		//  Offset and wrap values
		this.offX = -106;
		this.offY = -102;
		// The attitude indicator starts like this
		this.holder.model.setFlagA(true);
	}

	@Override
	public void tick() {
		super.tick();
		//  Move the pitch ball
		this.ballOffset = this.pitchMap.mapForward(getPitch());
	}

	@Override
	public void onDrag(float x, float y, float dx, float dy) {
		// Half of dy is added and the clamped sum, within -30 through 30, is cast to int, dropping
		// the fraction; e.g. pointerY 3 with dy 3 gives 4.5, stored as 4.
		this.pointerY = (int) this.slipRange.clampFloat(this.pointerY + (dy / 2.0f));
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Center
		canvas.save();
		canvas.translate(getCenterX(), getCenterY());
		// Clip
		canvas.clipRect(-151, -151, 151, 151);
		//  Top part moves
		int mc = canvas.save();
		// One rotation turns the background, ball and ring together; the ball alone is shifted by
		// ballOffset and shifted back so the ring stays centered.
		canvas.rotate(getRoll());
		canvas.drawBitmap(this.scaleBackground.bitmap, this.scaleBackground.offsetX, this.scaleBackground.offsetY, paint);
		canvas.translate(0, this.ballOffset);
		canvas.drawBitmap(this.ball.bitmap, this.ball.offsetX, this.ball.offsetY, paint);
		canvas.translate(0, -this.ballOffset);
		canvas.drawBitmap(this.ring.bitmap, this.ring.offsetX, this.ring.offsetY, paint);
		// Restoring to mc removes the rotation but keeps the center translation and clip for the
		// upright parts.
		canvas.restoreToCount(mc);
		//  Draw bottom palito
		canvas.drawBitmap(this.pointer, this.pointerX, this.pointerY + this.baseOffset, paint);
		//  off flag (if apply)
		if (this.holder.model.hasAnyFlag())
			canvas.drawBitmap(this.offFlag, this.offX, this.offY, paint);
		//  Gauge carcass
		canvas.drawBitmap(this.carcass.bitmap, this.carcass.offsetX, this.carcass.offsetY, paint);
		// release
		canvas.restore();
	}
}
