/*
 * Shows the centered demo-expired panel, scaled the same way as the connecting panel: a background
 * image, a title, a purchase label and a wrapped explanation. The label follows the purchase state
 * in the shared DisplayState. A tap in the lower half asks state.updatable to start a purchase
 * unless one is already in progress. draw() renders the panel unscaled through drawDemo().
 */
package com.alvalia.gapanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.TouchWidget;

public class DemoExpiredView extends TouchWidget {

	private final Paint titlePaint;
	private final Paint buttonPaint;
	private final CenteredBitmap backgroundImage;
	private String expiredMessage;
	private String purchaseLabel;
	private DisplayState state;
	private final TextPaint messagePaint;
	private StaticLayout explanationLayout;
	private final int padding = 20;
	private String purchasingLabel;
	public final int iconWidth, iconHeight;

	public DemoExpiredView(Context context, int parts, DisplayState state) {
		super(642, 642, 1, 1);
		this.state = state;
		setEnabled(true);
		backgroundImage = new CenteredBitmap(BitmapLoader.load(context, R.drawable.demoback));
		iconWidth = backgroundImage.bitmap.getWidth();
		iconHeight = backgroundImage.bitmap.getHeight();
		// The size must be set before the explanation layout is built, because the wrap width
		// below comes from getWidth().
		setWidth(iconWidth);
		setHeight(iconHeight);
		expiredMessage = context.getResources().getString(R.string.demoexpired);
		purchaseLabel = context.getResources().getString(R.string.purchase);
		purchasingLabel = context.getResources().getString(R.string.purchaseEnCurso);
		titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		messagePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setColor(Color.WHITE);
		titlePaint.setTextSize(36);
		messagePaint.setColor(-4276546);
		messagePaint.setTextSize(30);
		buttonPaint.setColor(Color.DKGRAY);
		buttonPaint.setTextSize(46);
		String explanation = context.getResources().getString(R.string.demoexplanation);
		// The wrap width is the bitmap width minus 20 pixels of padding on each side, so a
		// 600-pixel bitmap wraps at 560.
		explanationLayout = new StaticLayout(explanation, messagePaint, getWidth() - padding * 2, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
	}

	@Override
	public void refresh(Endpoint trap) {
	}

	@Override
	public void tick() {
		super.tick();
	}

	@Override
	public void onTap(int x, int y) {
		// Only taps below centerY, as set by the last drawDemo, count. While the state is
		// COMPRANDO further taps are ignored, so a second purchase flow is not launched on top of
		// the first.
		if (y > getCenterY())
			if (state.updatable != null && state.getPurchaseState() != PurchaseState.COMPRANDO)
				state.updatable.update();
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		drawDemo(canvas, paint, 1.0f, 1.0f);
	}

	public void drawDemo(Canvas canvas, Paint backPaint, float scaleX, float scaleY) {
		// The size is updated to the scaled image so the touch area matches what is drawn.
		setWidth((int)(iconWidth * scaleX));
		setHeight((int)(iconHeight * scaleY));
		canvas.save();
		setCenterX(canvas.getWidth() / 2);
		setCenterY(canvas.getHeight() / 2);
		canvas.translate(getCenterX(), getCenterY());
		canvas.scale(scaleX, scaleY);

		backgroundImage.draw(canvas, backPaint);

		int xPos = backgroundImage.offsetX + 25;
		int yPos = backgroundImage.offsetY + 25 + 17;
		canvas.drawText(expiredMessage, xPos, yPos, titlePaint);
		// Shows purchasingLabel while the state is COMPRANDO and purchaseLabel in every other
		// state. Both are drawn at the same spot, 240 units below the centre, inside the half that
		// onTap accepts.
		switch (state.getPurchaseState()) {
		case COMPRANDO:
			canvas.drawText(purchasingLabel, -35 - 50, 240, buttonPaint);
			break;
		default:
			canvas.drawText(purchaseLabel, -35 - 50, 240, buttonPaint);
			break;
		}
		canvas.translate(backgroundImage.offsetX + padding, -50);
		explanationLayout.draw(canvas);
		canvas.restore();
	}

}
