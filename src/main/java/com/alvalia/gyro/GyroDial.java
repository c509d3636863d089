/*
 * Draws a heading card turned by the gyro's base angle plus a card offset, with a heading bug that
 * drags move and send as the autopilot heading. A press inside the ring's hit area switches drags
 * from the bug to the card offset until release. While isReady holds, draw resets the bug to the
 * needle value on each frame, so drag changes to the bug last only while it does not.
 */
package com.alvalia.gyro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.common2.Numbers;

/**
 * Heading gyro: the card rotates under a fixed mask, with an optional pointer, knob ring and
 * extra indicator. The ring and extra indicator are placed from the widget's top-left corner.
 */
public class GyroDial extends GyroBase
{
	private final CenteredBitmap maskDial;
	private final CenteredBitmap cardDial;
	private final CenteredBitmap ringDial;
	private final CenteredBitmap pointerDial;
	private final CenteredBitmap extraDial;
	private final int ringX;
	private final int ringY;
	private final int extraX;
	private final int extraY;
	
	private boolean pressed;
	/**
	 * Stays null without a ring bitmap, so onPress can never set pressed then. Its bounds add and
	 * subtract twice the ring's drawing offsets around the ring centre.
	 */
	private Rect hitArea = null;
	
	/**
	 * Bug heading; onRotate passes it through Numbers.normalizeAngle, and draw may overwrite it.
	 */
	protected float bugAngle;
	
	public GyroDial(
			Context ctx, int x, int y, int duration,
			int maskBitmap, int cardBitmap,
			Integer pointerBitmap,
			Integer ringBitmap,
			Integer extraBitmap,
			int ringX, int ringY,
			int extraX, int extraY
	) {
		super(x, y, 302, 302, duration);
		maskDial = new CenteredBitmap(
				BitmapLoader.load(ctx, maskBitmap)
		);
		cardDial = new CenteredBitmap(
				BitmapLoader.load(ctx, cardBitmap)
		);
		
		if(ringBitmap != null) {
			ringDial = new CenteredBitmap(
					BitmapLoader.load(ctx, ringBitmap)
			);
			hitArea = new Rect(
					getLeft() + ringX + ringDial.offsetX * 2,
					getTop() + ringY + ringDial.offsetY * 2,
					getLeft() + ringX - ringDial.offsetX * 2,
					getTop() + ringY - ringDial.offsetY * 2
			);
		}
		else
			ringDial = null;
		
		if(pointerBitmap != null) {
			pointerDial = new CenteredBitmap(
					BitmapLoader.load(ctx, pointerBitmap)
			);
		}
		else
			pointerDial = null;
		
		if(extraBitmap != null) {
			extraDial = new CenteredBitmap(
					BitmapLoader.load(ctx, extraBitmap)
			);
		}
		else
			extraDial = null;
		
		this.ringX = ringX;
		this.ringY = ringY;
		this.extraX = extraX;
		this.extraY = extraY;
		
		setEnabled(true);
	}

	@Override
	public void onRotate(float cx, float cy, float da)
	{
		if(pressed) {
			// A drag of da = 30 turns the card by 30 / 9 = 3.33, while the bug branch below turns
			// it by 30 / 3 = 10.
			setCardOffset(getCardOffset() + da / 9);
		}
		else {
			resetIdle();
			bugAngle = Numbers.normalizeAngle(bugAngle + da / 3.0f);
			this.listener.setAutopilotHeading(bugAngle);
		}
	}

	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		canvas.save();
			canvas.translate(getCenterX(), getCenterY());

			canvas.save();
				canvas.rotate(getBaseAngle() + getCardOffset());
				canvas.drawBitmap(cardDial.bitmap, cardDial.offsetX, cardDial.offsetY, paint);

				// Rotacion de la aguja.
				if(isReady()) {
					bugAngle = getNeedleValue();
				}

				if(pointerDial != null) {
					// Rotates on top of the card rotation, so the pointer turns with the card and
					// bugAngle is relative to it.
					canvas.rotate(bugAngle);
					canvas.drawBitmap(pointerDial.bitmap, pointerDial.offsetX, pointerDial.offsetY, paint);
				}
			canvas.restore();

			// Drawn after the card state is restored, so the mask stays fixed and covers the card.
			canvas.drawBitmap(maskDial.bitmap, maskDial.offsetX, maskDial.offsetY, paint);
		canvas.restore();

		// Outside the centred transform: the ring and the extra indicator turn only by the card
		// offset or bugAngle, not by the base angle.
		if(ringDial != null) {
			canvas.save();
				canvas.translate(getLeft() + ringX, getTop() + ringY);
				canvas.rotate(getCardOffset());
				canvas.drawBitmap(ringDial.bitmap, ringDial.offsetX, ringDial.offsetY, paint);
			canvas.restore();
		}

		if(extraDial != null) {
			canvas.save();
				canvas.translate(getLeft() + extraX, getTop() + extraY);
				canvas.rotate(bugAngle);
				canvas.drawBitmap(extraDial.bitmap, extraDial.offsetX, extraDial.offsetY, paint);
			canvas.restore();
		}
	}

	@Override
	public void onPress(float cx, float cy) {
		pressed = hitArea != null && hitArea.contains((int)cx, (int)cy);
	}

	@Override
	public void onRelease(float cx, float cy) {
		pressed = false;
	}
}
