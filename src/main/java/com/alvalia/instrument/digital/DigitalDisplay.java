/*
 * Shows a selected altitude as grouped digits with arm and alert lamps, lets the user set it by
 * dragging, and toggles altitude lock on a tap. refresh takes the autopilot altitude, the
 * altimeter reading, bus power and the lock and arm flags from the listener target. Drags change
 * the value locally and push it straight to the autopilot. tick reformats the text only when the
 * value changes and follows lamp test, which lights both lamps and every digit.
 */
package com.alvalia.instrument.digital;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.Numbers;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

import java.text.NumberFormat;
import java.util.Locale;

public class DigitalDisplay extends TouchWidget {
	private String text;
	private boolean alertOn;
	private boolean armOn;
	private boolean visible;
	private float difference;
	private boolean toggled;
	/**
	 * Selected altitude, which drags keep within 0 to 99900.
	 */
	private int value;
	private int lastValue;
	private float altitude;
	private float scale;
	private boolean showTest;

	private final CenteredBitmap background;
	private final CenteredBitmap arm;

	private final CenteredBitmap alert;

	private final Typeface typeface;
	private final Paint paint;

	public DigitalDisplay(Context c, int x, int y) {
		this(c, x, y, 310);
	}

	/**
	 * The widget bounds stay 310 by 152 whatever width is; width only sets the drawing scale, e.g.
	 * width 155 gives scale 0.5.
	 */
	public DigitalDisplay(Context c, int x, int y, int width) {
		super(x, y, 310, 152);
		this.scale = 1;
		this.value = 0;
		this.altitude = 0;
		// No value the display can hold equals -100, so the first tick always builds the text.
		this.lastValue = -100;
		if (width != 310)
			this.scale = width / 310f;
		this.background = new CenteredBitmap(BitmapLoader.load(c,
				R.drawable.kas297));
		this.arm = new CenteredBitmap(BitmapLoader.load(c, R.drawable.kas297arm));
		this.alert = new CenteredBitmap(BitmapLoader.load(c,
				R.drawable.kas297alert));
		this.typeface = Typeface.createFromAsset(c.getAssets(),
				"fonts/digital-7monoitalic.ttf");
		this.paint = new Paint();
		this.paint.setTypeface(this.typeface);
		this.paint.setColor(0xFFFF7F00);
		this.paint.setTextAlign(Paint.Align.RIGHT);
		this.paint.setTextSize(40);
		this.paint.setAntiAlias(true);
		this.setEnabled(true);
	}

	// the alert shows while the difference lies between 300 and 1000
	private void updateAlert() {
		// For example, a value of 5000 with the altimeter at 4400 gives 600, so the alert lights;
		// at 4950 the difference is 50 and the alert stays off.
		this.difference = Math.abs(this.value - this.altitude);
		this.alertOn = this.difference >= 300 && this.difference <= 1000;
	}

	@Override
	public void tick() {
		super.tick();
		if (this.lastValue != this.value) {
			// US grouping, so 12500 becomes 12,500; this is skipped while the value is unchanged.
			this.text = NumberFormat.getNumberInstance(Locale.US).format(
					this.value);
			this.lastValue = this.value;
		}
		if (this.getListenerTarget() != null) {
			if (this.getListenerTarget().isLampTest() != this.showTest)
				this.showTest = this.getListenerTarget().isLampTest();
		}
	}

	@Override
	public void onTap(int x, int y) {
		// Only taps left of the centre minus 77 toggle the lock. The local flag goes to the
		// listener, and the next refresh overwrites it with the autopilot's own lock state.
		if (x < this.getCenterX() - 77) {
			this.toggled = !this.toggled;
			this.listener.setAltitudeLock(this.toggled);
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(this.getCenterX(), this.getCenterY());
		// Scaling after the translate grows or shrinks the display about its centre, so the
		// offsets below are in unscaled, 310-wide units.
		if (this.scale != 1)
			canvas.scale(this.scale, this.scale);
		this.background.draw(canvas, paint);
		// Without bus power only the background is drawn, even during lamp test.
		if (this.visible) {
			if (this.armOn || this.showTest) {
				canvas.save();
				canvas.translate(-56, 10);
				this.arm.draw(canvas, paint);
				canvas.restore();
			}
			if (this.alertOn || this.showTest) {
				canvas.save();
				canvas.translate(23, 10);
				this.alert.draw(canvas, paint);
				canvas.restore();
			}
			// Right-aligned text, so 48 is the right edge of the digits.
			if (this.showTest)
				canvas.drawText("88,888", 48, -15, this.paint);
			else
				canvas.drawText(this.text, 48, -15, this.paint);
		}
		canvas.restore();
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			// value follows the autopilot altitude only when ready; otherwise the local drag result stays.
			if (this.isReady())
				this.value = Math.round(this.getListenerTarget().autopilot.getAltitudeValue());
			this.altitude = this.getListenerTarget().altimeter.getValue();
			// Recomputed on every refresh because the altimeter reading changes even when the
			// value does not.
			this.updateAlert();
			this.visible = this.getListenerTarget().isBusPowered();
			this.toggled = this.getListenerTarget().autopilot.isAltitudeLock();
			this.armOn = this.getListenerTarget().autopilot.isVerticalArmed();
		}
	}

	private int startValue;
	private float dragAccumulated;

	@Override
	public void onPress(float x, float y) {
		// Each drag is measured from the value at the press, with the running total cleared, so
		// totals from one drag never carry into the next.
		this.dragAccumulated = 0;
		this.startValue = this.value;
	}

	@Override
	public void onMoveFromLeft(float px, float py, float dx, float dy) {
		this.resetIdle();
		// Left drags add 20 per unit of dx and round in steps of 1000. The sum is added to
		// startValue and clamped, so a start of 99000 plus 2000 stops at 99900.
		this.dragAccumulated += 20 * dx;
		this.value = Numbers.clampInt(0, 99900, this.startValue
				+ Numbers.roundToStep(this.dragAccumulated, 1000));
		// The new value goes to the autopilot at once and the alert is recomputed here, rather
		// than waiting for refresh.
		this.listener.setAutopilotAltitude(this.value);
		this.updateAlert();
	}

	@Override
	public void onMoveFromRight(float px, float py, float dx, float dy) {
		this.resetIdle();
		// A drag begun right of centre keeps the same running total but adds only 2 per unit of
		// dx, at a step of 100.
		this.dragAccumulated += 2 * dx;
		this.value = Numbers.clampInt(0, 99900, this.startValue
				+ Numbers.roundToStep(this.dragAccumulated, 100));
		// As with left drags, the autopilot is updated immediately; a drag that switches sides
		// mixes both rates in the one running total.
		this.listener.setAutopilotAltitude(this.value);
		this.updateAlert();
	}

}
