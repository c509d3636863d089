/*
 * Builds a 2020 by 1188 panel on a dark gray clear color with the P51D backdrop. Its gauges are
 * placed mostly by literal coordinates, with left, right, top, row3 and row4 as shared anchors.
 * They run in roughly three bands near y 150, 520 and 1000, and the landing lights and parking
 * brake indicator sit at the bottom edge. The menu is added last, so it paints on top and is
 * offered touches first.
 */
package com.alvalia.gapanel.screens;

import android.content.Context;

import com.alvalia.decoder.Controller;
import com.alvalia.instrument.skin.P51dBackground;
import com.alvalia.panel.gauge.P51AirspeedGauge;
import com.alvalia.dial.view.altimeter.AltimeterView;
import com.alvalia.annunciator.ParkingBrakeIndicator;
import com.alvalia.dial.view.attitude.ThreeAxisGauge;
import com.alvalia.instrument.clock.AnalogClockB24;
import com.alvalia.instruments.compass.GyroCompassStrip;
import com.alvalia.instruments.dials.TripleNeedleGauge;
import com.alvalia.gyro.RemoteCompassDial;
import com.alvalia.cockpit.attitude.TurnCoordinatorGauge;
import com.alvalia.landinglights.P51LandingLights;
import com.alvalia.panel.manifold.P51ManifoldGauge;
import com.alvalia.dial.view.widget.MenuWidget;
import com.alvalia.gauges.meter.P51MeterGauge;
import com.alvalia.gauge.instrument.P51RpmGauge;
import com.alvalia.cockpit.engine.CarbAirGauge;
import com.alvalia.cockpit.engine.CoolantGauge;
import com.alvalia.gauge.Vacuum51Gauge;
import com.alvalia.gauges.vario.Vario6kGauge;
import com.alvalia.gapanel.DisplayState;

public class TallInstrumentPanel extends PanelLayer {

    public TallInstrumentPanel(Context context, int duration, Controller controller, DisplayState flags) {
        super(2020, 1188, controller, 0xFF292929);
        setFlags(flags);

        int left = 298;
        int right = 1813;
        int top = 150;
        int row3 = 996;
        // 1063 + 65 = 1128 is the landing-lights row, near the bottom of the 1188 panel height.
        int row4 = 1063 + 65;

        setBackdrop(new P51dBackground(context));

        // left + 147 puts the compass dial at x 445 in the top band.
        addChild(new RemoteCompassDial(context, left + 147, top, duration));
        addChild(new AnalogClockB24(context, 732, 172));

        addChild(new Vacuum51Gauge(context, 1385, 176, duration));
        addChild(new P51ManifoldGauge(context, 1665, 152, duration));

        addChild(new P51AirspeedGauge(context, left, 520, duration));
        addChild(new GyroCompassStrip(context, 698, 568, duration));
        addChild(new ThreeAxisGauge(context, 1167, 555, duration));
        addChild(new CoolantGauge(context, 1525, 430, duration));
        addChild(new P51RpmGauge(context, right, 522, duration));

        addChild(new AltimeterView(context, left, 909, duration));
        // row3 at y 996 is shared by three gauges; the altimeter and triple-needle gauge, at 909
        // and 907, sit slightly above it.
        addChild(new TurnCoordinatorGauge(context, 679, row3, 302, duration));
        addChild(new Vario6kGauge(context, 1061, row3, duration));
        addChild(new P51MeterGauge(context, 1483, row3, duration));
        addChild(new CarbAirGauge(context, 1525, 698, duration));
        addChild(new TripleNeedleGauge(context, 1819, 907, duration));

        addChild(new P51LandingLights(context, 382, row4));
        addChild(new ParkingBrakeIndicator(context, 1888, 1114));

        // 540 + 175 = 715 places the menu at the left edge, between the middle and lower bands.
        addChild(new MenuWidget(context, 170, 540 + 175, 75));
    }

}
