/*
 * Builds a 1714 by 964 gray panel of Cessna-style gauges and switches, each placed at explicit
 * coordinates and registered with the controller through addChild. Gauges sit in columns anchored
 * at left, center and right plus offsets from them, in rows near y 157, 472 and 809, with the
 * switches along y 866. Insertion order is also paint order and reverse touch order, so later
 * children draw on top and receive touches first.
 */
package com.alvalia.gapanel.screens;

import android.content.Context;

import com.alvalia.decoder.Controller;
import com.alvalia.instrument.skin.CessnaBackground;
import com.alvalia.gauges.adf.AdfGauge;
import com.alvalia.panel.gauge.TasGauge;
import com.alvalia.dial.view.altimeter.AltimeterView;
import com.alvalia.dial.view.attitude.TurnGauge;
import com.alvalia.instrument.clock.DavtronClock;
import com.alvalia.instruments.compass.CompassStripStandard;
import com.alvalia.instruments.dials.EgtFlowGauge;
import com.alvalia.instruments.dials.VacuumGauge;
import com.alvalia.panel.engine.C172OilTempPressGauge;
import com.alvalia.gauge.flap.TrimIndicator;
import com.alvalia.gauge.fuel.C172FuelGauge;
import com.alvalia.gyro.RcaGyroDial;
import com.alvalia.cockpit.attitude.AttitudeGauge;
import com.alvalia.dial.view.widget.MenuWidget;
import com.alvalia.gauge.instrument.Rpm172Gauge;
import com.alvalia.cockpit.switches.AvionicsSwitch;
import com.alvalia.cockpit.switches.GpsSwitch;
import com.alvalia.cockpit.switches.IgnitionSwitch;
import com.alvalia.cockpit.switches.MasterSwitch;
import com.alvalia.gauges.vario.VarioC172Gauge;
import com.alvalia.gauges.vor.VorCdiGauge;
import com.alvalia.gapanel.DisplayState;

public class CompactPanelA extends CompactPanel {

    public CompactPanelA(Context context, int duration, Controller controller, DisplayState flags) {
        super(controller, 0xFF616161);
        setFlags(flags);

        // left - 218 gives the outer column at x 112; center + 317 and center + 634 give x 930 and
        // 1247.
        int left = 330;
        int center = 613;
        int right = 1564;

        // Painted behind the gauges when the background setting asks for the panel image.
        setBackdrop(new CessnaBackground(context));

        addChild(new DavtronClock(context, left, 177));
        // 472 - 42 puts the fuel and EGT row at y 430, above the y 648 row of oil and vacuum
        // gauges.
        addChild(new C172FuelGauge(context, left - 218, 472 - 42, duration));
        addChild(new EgtFlowGauge(context, left, 472 - 42, duration, 1));
        addChild(new C172OilTempPressGauge(context, left - 218, 648, duration, 1));
        addChild(new VacuumGauge(context, left, 648, duration));

        // duration is passed unchanged to each animated gauge; the clock, the master, avionics and
        // GPS switches and the menu take none.
        addChild(new TasGauge(context, center, 157, duration));
        addChild(new TurnGauge(context, center + 317, 157, duration));
        addChild(new RcaGyroDial(context, center + 317, 472, duration));
        addChild(new VarioC172Gauge(context, center + 634, 472, 302, duration));
        addChild(new AltimeterView(context, center + 634, 157, duration));
        addChild(new AttitudeGauge(context, center, 472, duration));
        addChild(new Rpm172Gauge(context, center + 634, 809, duration));
        addChild(new VorCdiGauge(context, right, 157, duration, 1));
        addChild(new AdfGauge(context, right, 472, duration, 1));

        addChild(new IgnitionSwitch(context, left - 218, 866, 1, duration));
        addChild(new MasterSwitch(context, left, 866));
        addChild(new AvionicsSwitch(context, left + 425, 866));
        addChild(new CompassStripStandard(context, center + 317, 809, duration));
        addChild(new GpsSwitch(context, 1053, 679));
        addChild(new TrimIndicator(context, right, 809, duration));
        // Added last, so the menu draws above everything and is offered each touch first.
        addChild(new MenuWidget(context, 115, 240, 75));
    }

}
