/*
 * Draws an analog clock face with hour, minute and second hands, each turned about the widget
 * centre. refresh copies the total seconds of the listener target's primary clock into
 * secondsOfDay. tick turns that count into three angles in degrees, and draw applies them. The
 * hands therefore show the seconds read by the last refresh, as converted at the last tick.
 */
package com.alvalia.instrument.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;

public class AnalogClock extends TouchWidget {
	private float hourAngle;
	private float minuteAngle;
	private float secondAngle;
	private long secondsOfDay;
	private CenteredBitmap face;
	private CenteredBitmap hourHand;
	private CenteredBitmap minuteHand;
	private CenteredBitmap secondHand;
	
	public AnalogClock(Context c, int x, int y, int width, int height, int background, int hours, int minutes, int seconds) {
		super(x, y, width, height);
		this.face = new CenteredBitmap(BitmapLoader.load(c, background));
		this.hourHand = new CenteredBitmap(BitmapLoader.load(c, hours));
		this.minuteHand = new CenteredBitmap(BitmapLoader.load(c, minutes));
		this.secondHand = new CenteredBitmap(BitmapLoader.load(c, seconds));
	}
	
	@Override
	public void tick() {
		super.tick();
		// Long integer division gives whole degrees, with 43200 seconds making one turn: 3:00
		// (10800 s) gives 90, and the hand moves one degree every 120 seconds.
		this.hourAngle = (this.secondsOfDay * 360L) / 43200L;
		// The angle is not reduced below 360: 10800 s gives 1080, which rotate treats as three
		// full turns.
		this.minuteAngle = (this.secondsOfDay * 360L) / 3600L;
		this.secondAngle = 6 * this.secondsOfDay;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(this.getCenterX(), this.getCenterY());
		this.face.draw(canvas, paint);
		// Each hand gets its own save and restore, so every rotation starts from the centred frame
		// and none adds to the next.
		canvas.save();
		canvas.rotate(this.hourAngle);
		this.hourHand.draw(canvas, paint);
		canvas.restore();
		canvas.save();
		canvas.rotate(this.minuteAngle);
		this.minuteHand.draw(canvas, paint);
		canvas.restore();
		canvas.save();
		canvas.rotate(this.secondAngle);
		this.secondHand.draw(canvas, paint);
		canvas.restore();
		canvas.restore();
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			this.secondsOfDay = this.getListenerTarget().clocks.primaryClock.getTotalSeconds();
		}
	}

}
