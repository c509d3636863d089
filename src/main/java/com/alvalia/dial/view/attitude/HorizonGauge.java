package com.alvalia.dial.view.attitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.gapanel.R;

/**
 * Horizon gauge
 *
 *
 */
public class HorizonGauge extends AttitudeBase {
	private final CenteredBitmap cover;
	private final CenteredBitmap foreground;
	private final CenteredBitmap scaleBackground;
	private final CenteredBitmap ring;
	private final CenteredBitmap ball;
	private final CenteredBitmap background;
	private final CenteredBitmap highlight;
	private final LinearMap pitchMap;
	private float pitchOffset, barsOffset, scale;
	private final int horizonShift = -9;
	private boolean flagVisible;

	/**
	 * Contructor
	 *
	 * @param context Context
	 * @param centerX Horizontal center
	 * @param centerY Vertical center
	 * @param size Drawn width
	 * @param duration Animation duration
	 */
	public HorizonGauge(Context context, int centerX, int centerY, int size, int duration) {
		// Scale is relative to the 302 pixel base width, e.g. size 151 draws at 0.5.
		super(centerX, centerY, 302, 292, duration, -35.0f, 35.0f, 360.0f);
		// Scale
		this.scale = 1.0f;
		if(size != getWidth()) {
			//  Setup new size
			this.scale = size / (float) getWidth();
		}
		// Parts...
		this.cover = new CenteredBitmap(BitmapLoader.load(context, R.drawable.ki256tapa));
		this.background = new CenteredBitmap(BitmapLoader.load(context, R.drawable.ki256fondo));
		this.highlight = new CenteredBitmap(BitmapLoader.load(context, R.drawable.ki256dhlit));
		this.scaleBackground = new CenteredBitmap(BitmapLoader.load(context, R.drawable.ki256fondorosco));
		this.ring = new CenteredBitmap(BitmapLoader.load(context, R.drawable.ki256rosco));
		this.ball = new CenteredBitmap(BitmapLoader.load(context, R.drawable.ki256bola));
		this.foreground = new CenteredBitmap(BitmapLoader.load(context, R.drawable.ki256fd));
		//  Calculate stuff...
		pitchOffset = 0.0f;
		barsOffset = 0.0f;
		// Maps -1..1 to -1.4..1.4, so 1.4 pixels of ball shift per unit of pitch.
		this.pitchMap = new LinearMap(-1.0f, 1.0f, -1.4f, 1.4f);
	}

	@Override
	public void tick() {
		// The base tick steps the gyro scales first. When data is invalid they are parked again on
		// every tick, because refresh sets them only while data is valid.
		super.tick();
		//  Move the pitch ball
		pitchOffset = this.pitchMap.mapForward(getPitch());
		//  Invalid data?
		if(!isDataValid()) {
			// Park the gyro scales
			this.rollScale.setAngle(0);
			this.pitchScale.setAngle(45.0f);
		}
		//  Pitch position
		this.barsOffset = this.horizonShift + this.pitchMap.mapForward(this.pitchScale.getAngle());
		//  Highlight?
		if(getListenerTarget() != null)
			this.flagVisible = getListenerTarget().altimeter.isCalibrated();
	}

	/**
	 * Draw order sets layering: background, rolling scale and ball, foreground, rolling ring,
	 * cover, highlight. flagVisible keeps its last value without a listener target.
	 */
	@Override
	public void draw(Canvas canvas, Paint paint) {
		//  Center
		canvas.save();
		canvas.translate(getCenterX(), getCenterY());
		// Scale it
		if(this.scale != 1.0f)
			canvas.scale(this.scale,this.scale);
		// background
		this.background.draw(canvas, paint);
		//  rotating rosco
		canvas.save();
		// The clip follows the horizon shift, so it is relative to the shifted origin. Rotation
		// follows the clip, so the clip stays upright.
		canvas.translate(0, this.horizonShift);
		canvas.clipRect(-115, -115, 115, 65);
		canvas.rotate(getRoll());
		this.scaleBackground.draw(canvas, paint);
		//  ball
		canvas.translate(0.0f, this.pitchOffset);
		this.ball.draw(canvas, paint);
		canvas.translate(0.0f, -this.pitchOffset);
		//  release
		canvas.restore();
		//  fixed pitch
		canvas.save();
		// Offset is horizonShift plus the mapped pitch-scale angle; at angle 0 it equals the -9
		// shift of the rotating parts. The roll scale turns the bars.
		canvas.translate(0.0f, this.barsOffset);
		canvas.rotate(-this.rollScale.getAngle());
		this.foreground.draw(canvas, paint);
		canvas.restore();
		//  other part
		canvas.save();
		canvas.translate(0.0f, this.horizonShift);
		canvas.clipRect(-115, -115, 115, 65);
		canvas.rotate(getRoll());
		this.ring.draw(canvas, paint);
		canvas.restore();
		//  The outline of the gauge
		this.cover.draw(canvas, paint);
		//  highlight
		if(this.flagVisible) {
			// Not wrapped in its own save; the final restore undoes this translation.
			canvas.translate(-123, -82);
			this.highlight.draw(canvas, paint);
		}
		//  Release center
		canvas.restore();
	}
}
