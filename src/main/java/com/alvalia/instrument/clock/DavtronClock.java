/*
 * Models a digital panel clock with four modes, an upper readout and an elapsed timer, all worked
 * by taps on four screen zones. refresh pulls bus power, a schedule copy, air temperature and bus
 * voltage from the listener target. tick turns the mode and readout into two strings and an
 * indicator position. draw paints these over a plain or backlit background, but only while
 * powered. Flight time counts from power-on, and in ET mode the timer button steps the elapsed
 * timer through its states.
 */
package com.alvalia.instrument.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.flight.calc.Clock;
import com.alvalia.flight.calc.Schedule;
import com.alvalia.flight.calc.ValueRange;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

import java.util.Locale;

public class DavtronClock extends TouchWidget {
	private Schedule schedule;
	private ValueRange valueRange;
	private float voltage;
	/**
	 * Wall-clock millis from which flight time is measured; set when power comes on and by a long
	 * press in FT mode.
	 */
	private long startMillis;
	/**
	 * Wall-clock millis at which the elapsed timer last entered COUNTING.
	 */
	private long countStart;
	private int iconX, iconY;
	private final Clock flightTime, elapsedTime;
	private ClockMode mode;
	private ReadoutMode readout;
	private TimerState timerState;
	private final Bitmap background, backlitBackground, indicatorBitmap;
	private final Typeface typeface;
	private final Rect modeButton, timerButton, unitButton, backlightButton;
	private String timeText;
	private String valueText;
	/**
	 * blanked forces an all-segments time reading until the next release; active mirrors bus power
	 * and gates both drawing and input.
	 */
	private boolean blanked, active, backlight;
	
	/**
	 * Indicator corners: UT is left upper, LT right upper, FT left lower and ET right lower.
	 */
	private static final int xLeft = 31, yUpper = 111, xRight = 53, yLower = 133;
	/**
	 * Text paint, kept apart from the paint passed to draw, which is used only for bitmaps; right
	 * alignment makes the x positions in draw the right edges of the text.
	 */
	private Paint paint;
	
	public DavtronClock(Context c, int x, int y) {
		super(x, y, 212, 212);
		this.setEnabled(true);
		// A press on the timer button must be held this many milliseconds before onLongPress can
		// restart flight time.
		this.setLongPressTimeout(3000);
		this.schedule = new Schedule();
		this.valueRange = new ValueRange();
		this.background = BitmapLoader.load(c, R.drawable.clockdavtron803);
		this.backlitBackground = BitmapLoader.load(c, R.drawable.clockdavtron803light);
		this.indicatorBitmap = BitmapLoader.load(c, R.drawable.clockdavtron803ind);
		this.typeface = Typeface.create(Typeface.createFromAsset(c.getAssets(), "fonts/digital-7monoitalic.ttf"), Typeface.BOLD);
		// The rectangles are offset by the widget's left and top, so taps are tested in the
		// widget's position space, not the translated drawing space.
		this.modeButton = new Rect(this.getLeft() + 20, this.getTop() + 155, this.getLeft() + 100, this.getTop() + 212);
		this.timerButton = new Rect(this.getLeft() + 115, this.getTop() + 155, this.getLeft() + 195, this.getTop() + 212);
		this.unitButton = new Rect(this.getLeft() + 60, this.getTop(), this.getLeft() + 160, this.getTop() + 45);
		this.backlightButton = new Rect(this.getLeft() + 20, this.getTop() + 55, this.getLeft() + 192, this.getTop() + 140);
		this.flightTime = new Clock();
		this.elapsedTime = new Clock();
		this.setMode(ClockMode.UT);
		this.setReadout(ReadoutMode.VOLTS);
		this.setTimerState(TimerState.RESET);
		this.paint = new Paint();
		this.paint.setTypeface(this.typeface);
		this.paint.setColor(0xFF000000);
		this.paint.setTextAlign(Paint.Align.RIGHT);
		this.paint.setTextSize(45);
		this.paint.setAntiAlias(true);
		// Builds timeText and valueText once, so both strings exist before draw can run.
		this.tick();
	}

	private void setTimerState(TimerState timerState) {
		this.timerState = timerState;
	}

	private void toggleBacklight() {
		this.setBacklight(!this.backlight);
	}

	private void cycleMode() {
		switch (this.mode) {
			case UT: this.setMode(ClockMode.LT); break;
			case LT: this.setMode(ClockMode.FT); break;
			case FT: this.setMode(ClockMode.ET); break;
			case ET: this.setMode(ClockMode.UT); break;
			default: break;
		}
	}

	private void pressTimer() {
		switch (this.mode) {
			// The timer button does nothing outside ET mode.
			case ET: this.cycleTimer();
			default: break;
		}
	}

	private void resetStartTime() {
		switch (this.mode) {
			// A long press restarts flight time only in FT mode.
			case FT: this.markStartTime();
			default: break;
		}
	}

	private void cycleUnit() {
		switch (this.readout) {
			case VOLTS: this.setReadout(ReadoutMode.OATF); break;
			case OATF: this.setReadout(ReadoutMode.OATC); break;
			case OATC: this.setReadout(ReadoutMode.VOLTS); break;
			default: break;
		}
		
	}

	private void markStartTime() {
		this.startMillis = System.currentTimeMillis();
	}
	
	/**
	 * Each press advances one state. RESET starts counting from now, COUNTING freezes the reading
	 * because tick stops updating it, and STOPPED clears it to zero, so a stopped timer cannot be
	 * resumed.
	 */
	private void cycleTimer() {
		switch (this.timerState) {
			case RESET:
				this.setTimerState(TimerState.COUNTING);
				this.countStart = System.currentTimeMillis();
				break;
			case COUNTING: this.setTimerState(TimerState.STOPPED); break;
			case STOPPED:
				this.setTimerState(TimerState.RESET);
				this.elapsedTime.setTotalMillis(0);
			default: break;
		}
	}

	@Override
	public void tick() {
		// While blanked, the time reads 88:88 and the indicator keeps its last position, but the
		// readout below is still rebuilt.
		if (!this.blanked) {
			switch (this.mode) {
				case UT:
					this.iconX = xLeft; this.iconY = yUpper;
					this.timeText = this.schedule.formatSchedule();
					break;
				case LT:
					this.iconX = xRight; this.iconY = yUpper;
					this.timeText = this.schedule.formatSchedule();
					break;
				case FT:
					this.iconX = xLeft; this.iconY = yLower;
					// Recomputed from startMillis on every tick, and held at 99:59 once it reaches
					// 100 hours.
					this.flightTime.setTotalMillis(System.currentTimeMillis() - this.startMillis);
					if (this.flightTime.getRawHours() >= 100)
						this.flightTime.setTime(99, 59, 0);
					this.timeText = this.flightTime.formatAuto();
					break;
				case ET:
					this.iconX = xRight; this.iconY = yLower;
					// Only a counting timer is updated; in STOPPED or RESET, elapsedTime keeps its
					// last value, which is zero after a reset.
					if (this.timerState == TimerState.COUNTING)
						this.elapsedTime.setTotalMillis(System.currentTimeMillis()
								- this.countStart);
					if (this.elapsedTime.getRawHours() >= 100)
						this.elapsedTime.setTime(99, 59, 0);
					this.timeText = this.elapsedTime.formatAuto();
				default: break;
			}
		} else {
			this.timeText = "88:88";
		}
		// For example, 28.4 volts gives 28.4E, and an air temperature of 15.4 in OATC gives 15C,
		// rounded with no decimals.
		switch (this.readout) {
			case VOLTS: this.valueText = String.format(Locale.US, "%02.1fE", this.voltage); break;
			case OATF: this.valueText = String.format(Locale.US, "%2.0fF", UnitConverter.celsiusToFahrenheit(this.valueRange.getValue())); break;
			case OATC: this.valueText = String.format(Locale.US, "%2.0fC", this.valueRange.getValue()); break;
			default: break;
		}
	}

	@Override
	public void onTap(int x, int y) {
		// Taps are ignored while unpowered, and at most one button reacts, tested in the order
		// mode, timer, unit, backlight.
		if (this.active) {
			if (this.modeButton.contains(x, y))
				this.cycleMode();
			else if (this.timerButton.contains(x, y))
				this.pressTimer();
			else if (this.unitButton.contains(x, y))
				this.cycleUnit();
			else if (this.backlightButton.contains(x, y))
				this.toggleBacklight();
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		canvas.save();
		canvas.translate(this.getLeft(), this.getTop());
		// The backlight flag only swaps the background bitmap; the text colour stays black.
		if (this.isBacklight())
			canvas.drawBitmap(this.backlitBackground, 0, 0, paint);
		else
			canvas.drawBitmap(this.background, 0, 0, paint);
		if (this.active) {
			canvas.drawText(this.valueText, 165, 88, this.paint);
			canvas.drawText(this.timeText, 184, 133, this.paint);
			canvas.drawBitmap(this.indicatorBitmap, this.iconX, this.iconY, paint);
		}
		canvas.restore();
	}

	public void setMode(ClockMode mode) {
		this.mode = mode;
		switch (mode) {
			case UT: this.schedule.setAlternate(true); break;
			case LT: this.schedule.setAlternate(false); break;
			default: break;
		}
	}

	public void setReadout(ReadoutMode readout) {
		this.readout = readout;
	}
	
	@Override
	public void refresh(Endpoint endpoint) {
		if (this.getListenerTarget() != null) {
			this.setActive(this.getListenerTarget().isBusPowered());
			this.schedule = this.getListenerTarget().clocks.copySchedule();
			this.valueRange = this.getListenerTarget().airTemperature.typedCopy();
			this.voltage = this.getListenerTarget().electrical.busVoltage;
			// The schedule was just replaced by a fresh copy, so reapplying the mode sets its
			// alternate flag again: true for UT, false for LT.
			this.setMode(this.getMode());
		}
	}

	public void setActive(boolean newActive) {
		// Only the off-to-on change marks the start, so flight time counts from the latest
		// power-up, and staying powered never resets it.
		if (newActive && !this.active)
			this.markStartTime();
		this.active = newActive;
	}

	@Override
	public void onLongPress(int x, int y) {
		if (this.active && this.timerButton.contains(x, y))
			this.resetStartTime();
	}

	public void setBacklight(boolean backlight) {
		this.backlight = backlight;
	}

	public boolean isBacklight() {
		return backlight;
	}

	public ClockMode getMode() {
		return this.mode;
	}

	@Override
	public void onRelease(float px, float py) {
		// Any release ends the blanked state, and the normal time text returns on the next tick.
		if (this.blanked)
			this.blanked = false;
	}

}
