/*
 * Shows N1 on a dial with a centred hand and a small offset hand, and every refresh feeds both the
 * same N1 value. tick derives the small hand's angle from minuteRotation, and draw paints the
 * face, then the offset hand, then the centred hand, each in its own saved canvas state.
 */
package com.alvalia.b206;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.dial.view.Gauge;
import com.alvalia.dial.view.IndexedFace;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

public class B206GasProcGauge extends Gauge {

	private IndexedFace selector;
	private float needleAngle;
	
	public B206GasProcGauge(Context ctx, int xBase, int yBase, int duration, int engineIndex) {
		super(
			ctx, xBase, yBase, 212, 212, 212,
			duration,
			0.0f, 110.0f, 0.0f, 110.0f,
			0.0f, 297.0f,
			0.0f, 3960.0f,
			R.drawable.b206gasprocback,
			R.drawable.b206aguja1eje,
			R.drawable.b206gasprocagujamini,
			null
		);
		selector = new IndexedFace(engineIndex);
	}
	 
	@Override
	public void tick() {
		super.tick();
		// The remainder keeps the small hand within one turn, e.g. a minuteRotation of 1980 gives
		// 180; a negative rotation keeps its sign.
		needleAngle = minuteRotation % 360.0f;
	}

	@Override
	public void draw(Canvas canvas, Paint paint) 
	{
		canvas.save();
			canvas.translate(getCenterX(), getCenterY());

			if(scale != 1.0f) canvas.scale(scale, scale);

			dial.draw(canvas, paint);

			canvas.save();

				canvas.translate(22.0f, 40.0f);
				canvas.rotate(needleAngle);
				minuteHand.draw(canvas, paint);
			canvas.restore();

			canvas.save();
				canvas.rotate(hourRotation);
				hourHand.draw(canvas, paint);
			canvas.restore();
		canvas.restore();
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if(getListenerTarget() != null) {
			selector.selectEngine(getListenerTarget());
			setAngle(selector.engine.getN1());
			setAngle2(selector.engine.getN1());
		}
	}

}
