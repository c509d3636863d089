/*
 * Lays lamps out on a grid of equal cells, draws an optional background centered on the panel, and
 * then draws each lamp in the order it was added. refresh and setForced are passed on to every
 * lamp in that same order. Subclasses place each lamp with columnX and rowY, which measure from
 * the panel's top-left corner, and then call addLamp. On each tick, the controller's lamp-test
 * flag is copied onto all lamps through setForced.
 */
package com.alvalia.annunciator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.alvalia.common2.BitmapLoader;
import com.alvalia.common2.CenteredBitmap;
import com.alvalia.dial.view.TouchWidget;
import com.alvalia.decoder.Controller;
import com.alvalia.gapanel.Endpoint;

import java.util.ArrayList;

public abstract class IndicatorPanel extends TouchWidget
{
	/**
	 * Holds only ToggleIndicator objects, because addLamp is the only method that adds to it; the
	 * casts in draw, refresh and setForced depend on that.
	 */
	private final ArrayList lamps = new ArrayList();
	private CenteredBitmap backgroundImage = null;
	private final int cellWidth;
	private final int cellHeight;
	private final int cellCenterX;
	private final int cellCenterY;
	private final int originX;
	private final int originY;
	private boolean forced;
	
	public IndicatorPanel(Context context, int x, int y, int width, int height, int numCols, int numRows, Controller listener, Integer backgroundImageResourceId)
	{
		super(x, y, width, height, listener);

		// Top-left corner, found by stepping back half the width and half the height from the
		// center. draw translates to it so that lamp positions from columnX and rowY fall inside
		// the panel.
		originX = centerX-width/2;
		originY = centerY-height/2;
		// Clamped so the height division below never divides by zero; a row count of 0 or less
		// gives one row.
		if (numRows<1) numRows = 1;
		cellWidth = width/numCols;
		cellHeight = height/numRows;
		// Offsets to the middle of a cell. With width 1190 over 10 columns, cellWidth is 119 and
		// cellCenterX is 59 after integer division.
		cellCenterX = (cellWidth/2);
		cellCenterY = (cellHeight/2);
		if (backgroundImageResourceId!=null)
		{
			this.backgroundImage = new CenteredBitmap(BitmapLoader.load(context,backgroundImageResourceId));
		}
	}

	/**
	 * Center of a column, measured from the panel's left edge: with cells 119 wide, column 3 gives
	 * 59 + 119*3 = 416.
	 */
	protected int columnX(int column)
	{
		return (cellCenterX+(cellWidth*column));
	}

	/**
	 * Works like columnX for rows: with height 92 over 2 rows, cells are 46 high, so row 0 is at
	 * 23 and row 1 is at 69.
	 */
	protected int rowY(int row)
	{
		return (cellCenterY+(cellHeight*row));
	}

	@Override
	public void tick()
	{
		super.tick();

		// With no listener target, the lamps keep whatever pressed state they already have.
		if (getListenerTarget()!=null)
		{
			// Push the state only when it changes, since setForced overwrites every lamp's
			// pressed flag, including any touch press.
			if (getListenerTarget().isLampTest()!=this.forced)
			{
				setForced(getListenerTarget().isLampTest());
			}
		}
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint)
	{
		// The outer save is paired with the restore at the end, so the origin translation does not
		// carry over to later drawing.
		canvas.save();

		if (backgroundImage!=null)
		{
			// The background gets its own save and restore, so the origin translation below starts
			// from the untranslated canvas.
			canvas.save();
			canvas.translate(getCenterX(),getCenterY());
			backgroundImage.draw(canvas,paint);
			canvas.restore();
		}

		canvas.translate(originX,originY);
		for (int n=0; n<lamps.size(); n++)
		{
			ToggleIndicator lamp = (ToggleIndicator)lamps.get(n);
			lamp.draw(canvas,paint);
		}
		canvas.restore();
	}
	
	protected void addLamp(ToggleIndicator lamp)
	{
		lamps.add(lamp);
		// Lamps read the model through their own listener, the panel's.
		lamp.setListener(listener);
	}
	
	@Override
	public void refresh(Endpoint endpoint)
	{
		for (int n=0; n<lamps.size(); n++)
		{
			ToggleIndicator lamp = (ToggleIndicator)lamps.get(n);
			lamp.refresh(endpoint);
		}
	}
	
	/**
	 * Overwrites pressed on every lamp, so turning the test off also clears a press made by touch.
	 * The forced field lets tick detect when the state changes.
	 */
	public void setForced(boolean forced)
	{
		this.forced = forced;

		for (int n=0; n<lamps.size(); n++)
		{
			ToggleIndicator toggle = (ToggleIndicator)lamps.get(n);
			toggle.setPressed(forced);
		}
	}

	/**
	 * Same as refresh(Endpoint), with no endpoint; each lamp reads the panel's listener, which
	 * addLamp hands on.
	 */
	public void refresh()
	{
		for (int n=0; n<lamps.size(); n++)
		{
			ToggleIndicator lamp = (ToggleIndicator)lamps.get(n);
			lamp.refresh(null);
		}
	}
}
