/*
 * Builds the same 1714 by 964 gray Cessna-style layout as CompactPanelA, but with IasGauge, an
 * HsiGauge in the center-right slot, C182 fuel and RPM gauges, and the VOR and ADF positions
 * swapped. Children are added center gauges first, then engine gauges, then switches. That order
 * decides paint order, with later children on top, and reverse touch order.
 */
package com.alvalia.gapanel.screens;

import android.content.Context;

import com.alvalia.decoder.Controller;
import com.alvalia.instrument.skin.CessnaBackground;
import com.alvalia.gauges.adf.AdfGauge;
import com.alvalia.panel.gauge.IasGauge;
import com.alvalia.dial.view.altimeter.AltimeterView;
import com.alvalia.dial.view.attitude.TurnGauge;
import com.alvalia.instrument.clock.DavtronClock;
import com.alvalia.instruments.compass.CompassStripStandard;
import com.alvalia.instruments.dials.EgtFlowGauge;
import com.alvalia.instruments.dials.VacuumGauge;
import com.alvalia.panel.engine.C172OilTempPressGauge;
import com.alvalia.gauge.flap.TrimIndicator;
import com.alvalia.gauge.fuel.C182FuelGauge;
import com.alvalia.panel.hsi.HsiGauge;
import com.alvalia.cockpit.attitude.AttitudeGauge;
import com.alvalia.dial.view.widget.MenuWidget;
import com.alvalia.gauge.instrument.Rpm182Gauge;
import com.alvalia.cockpit.switches.AvionicsSwitch;
import com.alvalia.cockpit.switches.GpsSwitch;
import com.alvalia.cockpit.switches.IgnitionSwitch;
import com.alvalia.cockpit.switches.MasterSwitch;
import com.alvalia.gauges.vario.VarioC172Gauge;
import com.alvalia.gauges.vor.VorGauge;
import com.alvalia.gapanel.DisplayState;

public class CompactPanelB extends CompactPanel {

    public CompactPanelB(Context context, int duration, Controller controller, DisplayState flags) {
        super(controller, 0xFF616161);
        setFlags(flags);

        // The columns come out as left - 218 = 112, left 330, center 613, center + 317 = 930,
        // center + 634 = 1247 and right 1564.
        int left = 330;
        int center = 613;
        int right = 1564;

        // Painted behind the gauges when the background setting asks for the panel image.
        setBackdrop(new CessnaBackground(context));

        addChild(new DavtronClock(context, left, 177));
        addChild(new IasGauge(context, center, 157, duration));
        addChild(new TurnGauge(context, center + 317, 157, duration));
        addChild(new AltimeterView(context, center + 634, 157, duration));
        addChild(new AttitudeGauge(context, center, 472, duration));
        // 157 + 305 = 462 puts the HSI slightly above the y 472 row used by AttitudeGauge and
        // VarioC172Gauge.
        addChild(new HsiGauge(context, center + 317, 157 + 305, 316, duration, 1));
        addChild(new VarioC172Gauge(context, center + 634, 472, 302, duration));
        addChild(new Rpm182Gauge(context, center + 634, 809, duration));
        addChild(new C182FuelGauge(context, left - 218, 472 - 42, duration));
        addChild(new C172OilTempPressGauge(context, left - 218, 648, duration, 1));
        addChild(new VacuumGauge(context, left, 648, duration));
        addChild(new EgtFlowGauge(context, left, 472 - 42, duration, 1));
        // On the right column VorGauge sits at y 472 and AdfGauge at y 157, the reverse of
        // CompactPanelA.
        addChild(new VorGauge(context, right, 472, duration, 2));
        addChild(new AdfGauge(context, right, 157, duration, 1));

        // The switch row is at y 866; IgnitionSwitch is the only switch given duration.
        addChild(new IgnitionSwitch(context, left - 218, 866, 1, duration));
        addChild(new MasterSwitch(context, left, 866));
        addChild(new AvionicsSwitch(context, left + 425, 866));
        addChild(new CompassStripStandard(context, center + 317, 809, duration));
        addChild(new GpsSwitch(context, 1053, 679));
        addChild(new TrimIndicator(context, right, 809, duration));
        // Added last, so the menu draws above every other child and gets each touch first.
        addChild(new MenuWidget(context, 115, 240, 75));
    }

}
