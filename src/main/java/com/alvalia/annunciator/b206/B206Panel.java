/*
 * Builds a two-row, ten-column warning panel from fixed lamp classes and sets each lamp's initial
 * state.
 */
package com.alvalia.annunciator.b206;

import android.content.Context;

import com.alvalia.annunciator.IndicatorPanel;
import com.alvalia.decoder.Controller;

public class B206Panel extends IndicatorPanel
{
	public B206Panel(Context context, int x, int y, Controller listener)
	{
		// Gives cells 119 wide and 46 high, with no background image.
		super(context, x, y, 1190, 92, 10, 2, listener, null);
		
		// Row 0 uses columns 3 to 9, while row 1 uses column 1 and columns 4 to 9; the skipped
		// cells stay empty.
		addLamp(new GenFailLamp(context, columnX(3), rowY(0)));
		addLamp(new AfFuelFilterLamp(context, columnX(4), rowY(0)));
		addLamp(new BaggageDoorLamp(context, columnX(5), rowY(0)));
		addLamp(new EngineChipLamp(context, columnX(6), rowY(0)));
		addLamp(new BatteryHotLamp(context, columnX(7), rowY(0)));
		addLamp(new TransOilPressLamp(context, columnX(8), rowY(0)));
		addLamp(new EngOutLamp(context, columnX(9), rowY(0)));

		addLamp(new FuelLowLamp(context, columnX(1), rowY(1)));
		addLamp(new FuelPumpLamp(context, columnX(4), rowY(1)));
		addLamp(new TrChipLamp(context, columnX(5), rowY(1)));
		addLamp(new TransChipLamp(context, columnX(6), rowY(1)));
		addLamp(new BatteryTempLamp(context, columnX(7), rowY(1)));
		addLamp(new TransOilTempLamp(context, columnX(8), rowY(1)));
		addLamp(new RotorLowRpmLamp(context, columnX(9), rowY(1)));
		
		// Sets each lamp's state once at construction, before any tick or data arrives.
		refresh();
	}
}
