/*
 * Airspeed dial that turns a needle over a fixed face. tick maps the stored airspeed to an angle
 * with needleMap and clamps it to 0..350. draw then paints the face and the rotated needle at the
 * widget center.
 */
package com.alvalia.panel.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.LinearMap;
import com.alvalia.common2.Range;
import com.alvalia.gapanel.R;

public class AirspeedDial extends BaseGauge {
	
	private final CenteredBitmap dialBitmap;
	private final CenteredBitmap needleBitmap;
	private final Range needleRange;
	private final LinearMap needleMap;
	
	private float rotation;

	public AirspeedDial(Context context, int x, int y, int duration) {
		super(x, y, 302, 302, duration, 0f, 265f);
		this.dialBitmap = new CenteredBitmap(BitmapLoader.load(context, R.drawable.b58ias));
		this.needleBitmap = new CenteredBitmap(BitmapLoader.load(context, R.drawable.b58iasaguja));
		this.needleRange = new Range(0f, 350f);
		// needleMap pairs airspeed 40 with 19.7 degrees and 260 with 339.8.
		this.needleMap = new LinearMap(40f, 260f, 19.7f, 339.8f);
	}

	@Override
	public void tick() {
		super.tick();
		this.rotation = needleRange.clampFloat(needleMap.mapForward(this.getAirspeed()));
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		// save and restore keep the translate and rotate from affecting later drawing.
		canvas.save();
		canvas.translate(this.getCenterX(), this.getCenterY());
		this.dialBitmap.draw(canvas, paint);
		canvas.rotate(this.rotation);
		this.needleBitmap.draw(canvas, paint);
		canvas.restore();
	}

}
