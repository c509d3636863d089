package com.alvalia.dial.view.altimeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.common2.Range;
import com.alvalia.common2.UnitConverter;
import com.alvalia.dial.view.RotaryWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

/**
 * Altimeter gauge
 * 
 * <p>
 * The sub-scale is shown either in hectopascals or in inches of mercury,
 *      depending on the altimeter mode.
 * </p>
 * 
 */
public class AltimeterView extends RotaryWidget {
	/**
	 * Non-null from construction, so tick and draw can query the altimeter before any refresh.
	 */
	private final PanelState state = new PanelState();
	private final CenteredBitmap hundredsHand;
	private final CenteredBitmap thousandsHand;
	private final CenteredBitmap tenThousandsHand;
	private final CenteredBitmap carcass;
	private final CenteredBitmap hpaHand;
	private final CenteredBitmap inhgHand;
	private final LinearMap hpaScale, inhgScale;
	private final Range hpaRange, inhgRange;
	private float thousandAngle, tenThousandAngle, hundredAngle, needleAngle;
	
	public AltimeterView(Context context, int x, int y, int duration) {
		super(x, y, 302, 302, duration, -10000.0f, 200000.0f);
		this.hundredsHand = new CenteredBitmap(BitmapLoader.load(context, R.drawable.alt100c172));
		this.thousandsHand = new CenteredBitmap(BitmapLoader.load(context, R.drawable.alt1kc172));
		this.tenThousandsHand = new CenteredBitmap(BitmapLoader.load(context, R.drawable.alt10kc172));
		this.carcass = new CenteredBitmap(BitmapLoader.load(context, R.drawable.altcarcasac172));
		this.hpaHand = new CenteredBitmap(BitmapLoader.load(context, R.drawable.althpac172));
		this.inhgHand = new CenteredBitmap(BitmapLoader.load(context, R.drawable.altinhgc172));
		//  Scale between pressure in hPa and hand angle
		this.hpaScale = new LinearMap(945.0f, 1070.0f, 129.7f, -120.2f);
		//  Scale between pressure in inhg and hand angle
		this.inhgScale = new LinearMap(28.1f, 31.5f, 180.0f, -160.0f);
		//  Allowed range of hPa sub-scale
		this.hpaRange = new Range(-120.2f, 129.7f);
		//  Allowed range of in-Hg scale
		this.inhgRange = new Range(-160.0f, 180.0f);
		setEnabled(true);
	}

	@Override
	public void tick() {
		super.tick();
		// Only the sub-scale needle waits for readiness; the hand angles below are recomputed
		// every tick. Locked mode maps hPa directly; otherwise pressure goes through inHg at -100
		// degrees per inHg, e.g. 29.92 gives 180 - 1.82 × 100 = -2 degrees.
		if(isReady())
			if(state.altimeter.isLocked())
				this.needleAngle = this.hpaScale.mapForward(this.state.altimeter.getPressure());
			else
				this.needleAngle = this.inhgScale.mapForward(UnitConverter.hpaToInhg(this.state.altimeter.getPressure()));
		//  Hand angles
		float angle = getAngle();
		// One full turn per 1000 units for this angle, per 10000 and per 100000 for the next two.
		// Example: 2500 gives 180, 90 and 9 degrees. Negative values give negative angles, since
		// Java's % keeps the dividend's sign.
		this.hundredAngle = (angle % 1000) * 0.36f;
		this.thousandAngle = (angle % 10000) * 0.036f;
		this.tenThousandAngle = (angle % 100000) * 0.0036f;
	}
	
	@Override
	public void onRotate(float x, float y, float angle) {
		// altitude scale adjustment
		resetIdle();
		float newVal;
		if(this.state.altimeter.isLocked()) {
			// Adjust altitude sub-scale
			needleAngle = hpaRange.clampFloat(needleAngle + (angle / 5.0f));					
			newVal = this.hpaScale.mapBackward(needleAngle);
		}
		else {
			// Fix altimeter scale to in-Hg and adjust
			needleAngle = inhgRange.clampFloat(needleAngle + (angle / 5.0f));			
			newVal = UnitConverter.inhgToHpa(this.inhgScale.mapBackward(needleAngle));
		}
		listener.setPressure(newVal);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		//  Center
		canvas.save();
		canvas.translate(getCenterX(), getCenterY());
		
		//  Sub scale hand
		canvas.save();
		// Drawn before the carcass so the carcass paints over it; the altitude hands come after
		// and stay on top.
		canvas.rotate(needleAngle);
		if(this.state.altimeter.isLocked())
			canvas.drawBitmap(this.hpaHand.bitmap, this.hpaHand.offsetX, this.hpaHand.offsetY, paint);
		else
			canvas.drawBitmap(this.inhgHand.bitmap, this.inhgHand.offsetX, this.inhgHand.offsetY, paint);
		canvas.restore();
		
		// Gauge carcass
		canvas.drawBitmap(this.carcass.bitmap, this.carcass.offsetX, this.carcass.offsetY, paint);
		
		// Ten thousands hand
		canvas.save();
		// The ten thousands bitmap takes tenThousandAngle, the slowest angle, and the hundreds bitmap
		// below takes hundredAngle, the fastest.
		canvas.rotate(tenThousandAngle);
		canvas.drawBitmap(this.tenThousandsHand.bitmap, this.tenThousandsHand.offsetX, this.tenThousandsHand.offsetY, paint);
		canvas.restore();
		
		// Thousands hand
		canvas.save();
		canvas.rotate(thousandAngle);
		canvas.drawBitmap(this.thousandsHand.bitmap, this.thousandsHand.offsetX, this.thousandsHand.offsetY, paint);
		canvas.restore();
		
		// Hundreds hand
		canvas.save();
		canvas.rotate(hundredAngle);		
		canvas.drawBitmap(this.hundredsHand.bitmap, this.hundredsHand.offsetX, this.hundredsHand.offsetY, paint);
		canvas.restore();
		
		//  Release center
		canvas.restore();
	}

	@Override
	public void refresh(Endpoint endpoint) {
		// Without a listener target the state and angle keep their last values.
		if(getListenerTarget() != null) {
			// Update data
			this.state.update(getListenerTarget());
			
			// Set the angle
			setAngle(this.state.altimeter.getValue());
		}
	}
}
