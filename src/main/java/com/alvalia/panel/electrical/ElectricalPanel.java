/*
 * Builds a one-row panel of seven warning lamps that also acts as a press-to-test button. The
 * constructor places each lamp in its own column and then enables the panel. A press sets the
 * target's lamp test from bus power, and a release clears it.
 */
package com.alvalia.panel.electrical;

import android.content.Context;

import com.alvalia.annunciator.IndicatorPanel;
import com.alvalia.decoder.Controller;
import com.alvalia.gapanel.R;

public class ElectricalPanel extends IndicatorPanel {

	public ElectricalPanel(Context context, int x, int y, Controller controller) {
		super(context, x, y, 630, 92, 7, 1, controller, R.drawable.b58wlback);
		addLamp(new GearUpLight(context, columnX(0), rowY(0)));
		addLamp(new LeftAlternatorLight(context, columnX(1), rowY(0)));
		addLamp(new RightAlternatorLight(context, columnX(2), rowY(0)));
		addLamp(new StarterLight(context, columnX(3), rowY(0)));
		addLamp(new AftDoorLight(context, columnX(4), rowY(0)));
		addLamp(new PitotHeatLight(context, columnX(5), rowY(0)));
		addLamp(new BrakesLight(context, columnX(6), rowY(0)));
		// Sets every lamp's state once, after every lamp is added.
		this.refresh();
		this.setEnabled(true);
	}

	@Override
	public void onPress(float x, float y) {
		if (this.getListenerTarget() != null) {
			// With the bus unpowered a press sets lamp test to false, so no test takes place.
			this.getListenerTarget().setLampTest(this.getListenerTarget().isBusPowered());
		}
	}

	@Override
	public void onRelease(float x, float y) {
		if (this.getListenerTarget() != null) {
			this.getListenerTarget().setLampTest(false);
		}
	}

}
