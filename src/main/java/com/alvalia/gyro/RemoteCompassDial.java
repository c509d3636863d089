/*
 * Draws a remote compass whose single vane follows the gyro heading and whose double vane is set
 * by drags and sent as the autopilot heading. While isReady holds, draw replaces the double-vane
 * angle with the needle value on each frame.
 */
package com.alvalia.gyro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.Numbers;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.R;

/**
 * Remote compass: a fixed back, a double vane at doubleVaneAngle and a single vane at the base
 * angle.
 */
public class RemoteCompassDial extends GyroBase
{
	private final CenteredBitmap backDial;
	private final CenteredBitmap doubleVaneDial;
	private final CenteredBitmap vaneDial;

	public RemoteCompassDial(Context ctx, int x, int y, int duration) {
		super(x, y, 302, 302, duration);
		setEnabled(true);

		backDial = new CenteredBitmap(
				BitmapLoader.load(ctx, R.drawable.p51remcompback)
		);
		doubleVaneDial = new CenteredBitmap(
				BitmapLoader.load(ctx, R.drawable.p51remcompagujadoble)
		);
		vaneDial = new CenteredBitmap(
				BitmapLoader.load(ctx, R.drawable.p51remcompaguja)
		);
	}

	@Override
	public void onRotate(float cx, float cy, float da)
	{
		resetIdle();
		// Any drag moves the vane, with no press check; da = 30 turns it by 10 before
		// normalizeAngle.
		doubleVaneAngle = Numbers.normalizeAngle(doubleVaneAngle + da / 3.0f);
		this.listener.setAutopilotHeading(doubleVaneAngle);
	}

	protected float doubleVaneAngle;

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		canvas.save();
			canvas.translate(getCenterX(), getCenterY());

			// Painted first, then the double vane, then the single vane on top, each rotated in
			// its own saved state about the centre.
			backDial.draw(canvas, paint);

			if(isReady()) {
				doubleVaneAngle = getNeedleValue();
			}

			canvas.save();
				canvas.rotate(doubleVaneAngle);
				doubleVaneDial.draw(canvas, paint);
			canvas.restore();

			canvas.save();
				canvas.rotate(getBaseAngle());
				vaneDial.draw(canvas, paint);
			canvas.restore();
		canvas.restore();
	}

	@Override
	public void refresh(Endpoint endpoint) {
		if(getListenerTarget() != null) {
			state.updateFrom(getListenerTarget());
			// Unlike GyroBase this is not negated; getValue() has already taken the margin off.
			setAngle(this.state.data.getValue());
		}
	}
}
