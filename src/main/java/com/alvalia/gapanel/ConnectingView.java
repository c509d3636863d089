/*
 * Draws a centered, scalable "connecting" panel with a background bitmap, a title, a blinking "!"
 * mark, a row of progress dots and help text wrapped for the selected simulator. tick() is the
 * only place the animation state (animStep, reverseDots) changes, and drawPanel() only reads it,
 * so the dots move only while the caller keeps ticking. Tapping the widget clears showWaitDialog
 * in the shared DisplayState.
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
import com.alvalia.common2.BlinkTimer;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.decoder.Simulator;
import com.alvalia.dial.view.TouchWidget;

public class ConnectingView extends TouchWidget {
	
	/**
	 * Number of dots drawn. tick() keeps it in 0..5 by wrapping at animSteps, so at most five dots
	 * appear at once.
	 */
	private int animStep = 0;
	private final int animSteps = 6;
	private final int dotsStartX = 132;
	private final int dotsY = 163;
	private final int strokeWidth = 5;
	private final int dotWidth = 13;
	private final int maxDotIndex = 5;
	private int dotX;
	private final int textColor = -4276546;
	private final int activeDotColor = -2956822; 
	private final int inactiveDotColor = -11113349;
	private boolean reverseDots = false;
	private Paint paint;
	private final Context context;
  private final int padding = 10;

	private StaticLayout helpLayout;
  private DisplayState panelState;

  private Simulator simType = null;
	
	public final int iconWidth, iconHeight;
	private final CenteredBitmap icon;
	private final BlinkTimer spinner;
	private final String title;
	private final TextPaint textPaint;
	
	public ConnectingView(Context context, int refreshRate, Simulator simulatorType, DisplayState state) {
		super(1, 1, 642, 514);
		this.context = context;
    this.panelState = state;
		icon = new CenteredBitmap(BitmapLoader.load(context, R.drawable.connecthelp));
		iconWidth = icon.bitmap.getWidth();
		iconHeight = icon.bitmap.getHeight();
		setWidth(iconWidth);
		setHeight(iconHeight);
		spinner = new BlinkTimer(refreshRate, 250);
		title = context.getResources().getString(R.string.dialog_connecting_title);
		textPaint = new TextPaint();
		textPaint.setColor(textColor);
		textPaint.setTextSize(24);
		textPaint.setAntiAlias(true);
		// Must come after the icon and textPaint setup, because the help layout takes its wrap
		// width from the bitmap and its style from textPaint.
		updateHelpText(simulatorType);
		paint = new Paint();
		paint.setAntiAlias(true);
		setEnabled(true);
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint) {}
	
	/**
	 * Saves the canvas, moves the origin to the canvas centre and scales there, so the coordinates
	 * below are unscaled bitmap pixels relative to the centre. restore() at the end undoes both
	 * changes. The widget size is also reset each frame, so the touch area follows the scale, for
	 * example iconWidth 401 at 0.5 gives 200.
	 */
	public void drawPanel(Canvas canvas, Paint paint, float scaleX, float scaleY) {
		setWidth((int)(iconWidth * scaleX));
		setHeight((int)(iconHeight * scaleY));
		canvas.save();
		setCenterX(canvas.getWidth() / 2);
		setCenterY(canvas.getHeight() / 2);
		canvas.translate(getCenterX(), getCenterY());
		canvas.scale(scaleX, scaleY);
		icon.draw(canvas, paint);
		
		int xPos = icon.offsetX + 25;
		int yPos = icon.offsetY + 25 + 17;
		this.paint.setTextSize(36);
		this.paint.setColor(Color.WHITE);
		canvas.drawText(title, xPos, yPos, this.paint);

		this.paint.setTextSize(55);
		if (spinner.isOn())
			this.paint.setColor(activeDotColor);
		else
			this.paint.setColor(inactiveDotColor);
		canvas.drawText("!", icon.offsetX + 158, icon.offsetY + dotsY - 30, this.paint);

		// Progress dots, drawn from the right end when reversed
		this.paint.setColor(activeDotColor);
		// Reversed runs fill from slot maxDotIndex-1 downward. With animStep 2 the dots land in
		// slots 4 and 3 (x = 132+60 and 132+45, plus offsetX), while a forward run fills slots 0
		// and 1.
		if (reverseDots)
			for (int dot=0; dot<animStep; ++dot) {
				dotX = dotsStartX + (maxDotIndex - 1 - dot) * (dotWidth + 2) + icon.offsetX;
				canvas.drawRect(dotX, icon.offsetY + dotsY, dotX + dotWidth, icon.offsetY + dotsY + strokeWidth, this.paint);
			}
		else {
			for (int dot=0; dot<animStep; ++dot) {
				dotX = dotsStartX + (dot * (dotWidth + 2)) + icon.offsetX;
				canvas.drawRect(dotX, icon.offsetY + dotsY, dotX + dotWidth, icon.offsetY + dotsY + strokeWidth, this.paint);
			}
		}

        canvas.translate(icon.offsetX + padding, -35);
        if (this.helpLayout != null)
            this.helpLayout.draw(canvas);
        canvas.restore();
    }

	@Override
	public void refresh(Endpoint endpoint) {
	}
	
	/**
	 * Rebuilds the layout only when the simulator differs from the previous call, and the first
	 * call always builds it. A simulator with no case here gets an empty help text.
	 */
	public void updateHelpText(Simulator sim) {
		if (simType == null || simType != sim) {
		    simType = sim;
			String helpText = "";
			switch (sim) {
			case XPLANE10:
				helpText = context.getResources().getString(R.string.dialog_connecting_help_xplane);
				break;
			case FSXP3D:
				helpText = context.getResources().getString(R.string.dialog_connecting_help_fsxp3d);
				break;
			}
			helpLayout = new StaticLayout(helpText, textPaint, icon.bitmap.getWidth() - padding * 2, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
		}
	}

    @Override
	public void tick() {
		spinner.update();
		if (spinner.hasTicked()) {
			if (animStep == maxDotIndex)
				reverseDots = !reverseDots;
			++animStep;
			animStep %= animSteps;
		}
    }

    @Override
    public void onTap(int x, int y) {
        this.panelState.showWaitDialog = false;
    }



}
