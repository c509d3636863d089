/*
 * Draws an attitude indicator whose ball and ring turn with the roll angle, plus a slip pointer
 * that the user drags up and down. tick advances the base animation and turns the current pitch
 * into a vertical ball offset, which draw then applies. onDrag only changes the pointer offset,
 * which is kept between frames. The widget is built 24 pixels below the given centerY, and draw
 * shifts the moving parts back up by 24.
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
public class ThreeAxisGauge extends AttitudeBase {
	private final CenteredBitmap ring;
	private final CenteredBitmap ball;
	private final CenteredBitmap carcass;
	private final Bitmap pointer;
	private final Bitmap back;
	private final Range slipRange;
	private final int slipBase = -27;
	private final LinearMap pitchMap;
	private final int backX, pointerX;
	private float pitchOffset = 0, slipPointerOffset;
	private int backY;

	public ThreeAxisGauge(Context context, int centerX, int centerY, int duration) {
		// Pitch is limited to -55 through 55 and roll spans -360 through 360 in AttitudeBase; the
		// 450 by 504 size matches the clip rectangle in draw.
		super(centerX, centerY + 24, 450, 504, duration,  -55.0f, 55.0f, 360.0f);
		setEnabled(true);
		// Parts
		this.ball = new CenteredBitmap(BitmapLoader.load(context, R.drawable.p51attbola));
		this.carcass = new CenteredBitmap(BitmapLoader.load(context, R.drawable.p51attcarcasa));
		this.back = BitmapLoader.load(context, R.drawable.p51attback);
		this.ring = new CenteredBitmap(BitmapLoader.load(context, R.drawable.p51attrosco));
		this.pointer = BitmapLoader.load(context, R.drawable.p51attpalito);
		// Negated half sizes center the raw bitmaps on the origin, e.g. a back 200 pixels wide is
		// drawn from x -100.
		this.backX = -this.back.getWidth() / 2;
		this.backY = -this.back.getHeight() / 2;
		this.pointerX = -this.pointer.getWidth() / 2;
		this.slipPointerOffset = 0;
		//  Calculate stuff...
		this.slipRange = new Range(-28.0f, 28.0f);
		//  Map
		this.pitchMap = new LinearMap(-1.0f, 1.0f, -2.0f, 2.0f);
	}

	@Override
	public void tick() {
		super.tick();
		//  Move the pitch ball
		pitchOffset = this.pitchMap.mapForward(getPitch());
	}

	@Override
	public void onDrag(float x, float y, float dx, float dy) {
		// Each drag adds a quarter of dy and keeps the result within -28 through 28, e.g. offset
		// 20 with dy 40 gives 30, clamped to 28.
		this.slipPointerOffset = this.slipRange.clampFloat(this.slipPointerOffset + (dy / 4.0f));
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// Center
		canvas.save();
		canvas.translate(getCenterX(), getCenterY());
		// Clip
		canvas.clipRect(-225, -252, 225, 252);
		//  Top part moves
		int mc = canvas.save();
		canvas.translate(0, -24);
		canvas.drawBitmap(this.back, this.backX, this.backY, paint);
		canvas.rotate(getRoll());
		// The ball is shifted along the rotated vertical, then shifted back so the ring stays on
		// the rotated center.
		canvas.translate(0, this.pitchOffset);
		canvas.drawBitmap(this.ball.bitmap, this.ball.offsetX, this.ball.offsetY, paint);
		canvas.translate(0, -this.pitchOffset);
		canvas.drawBitmap(this.ring.bitmap, this.ring.offsetX, this.ring.offsetY, paint);
		// Restoring to mc removes the roll and shifts, so the pointer and carcass are drawn
		// upright on the center.
		canvas.restoreToCount(mc);
		//  Draw bottom palito
		canvas.drawBitmap(this.pointer, this.pointerX, this.slipBase + this.slipPointerOffset, paint);
		//  Gauge carcass
		canvas.drawBitmap(this.carcass.bitmap, this.carcass.offsetX, this.carcass.offsetY, paint);
		// release
		canvas.restore();
	}
}
