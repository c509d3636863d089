/*
 * Builds a 2032 by 1143 panel on a tan clear color with the B58 backdrop. Vacuum, ADF and GPS are
 * at the far left, then airspeed, autopilot, horizon, navigation and altimeter columns, then
 * paired engine gauges, with flaps and landing lights in the far-right column. Most vertical
 * positions are top plus an offset, so changing top moves those rows together. Children added
 * later paint on top and take touches first, and the menu is added last.
 */
package com.alvalia.gapanel.screens;

import android.content.Context;

import com.alvalia.decoder.Controller;
import com.alvalia.instrument.skin.Background58;
import com.alvalia.gauges.adf.AdfGauge;
import com.alvalia.panel.gauge.AirspeedDial;
import com.alvalia.dial.view.altimeter.AltimeterView;
import com.alvalia.panel.electrical.ElectricalPanel;
import com.alvalia.dial.view.attitude.HorizonGauge;
import com.alvalia.instruments.dials.AutopilotPanel;
import com.alvalia.instruments.dials.FuelDualNeedleGauge;
import com.alvalia.instrument.digital.DigitalDisplay;
import com.alvalia.panel.engine.B58OilTempPressGauge;
import com.alvalia.gauge.flap.FlapIndicator;
import com.alvalia.gauge.fuel.FuelFlowGauge;
import com.alvalia.gauge.fuel.FuelTankGauge;
import com.alvalia.gauge.dial.DialGauge;
import com.alvalia.panel.hsi.HsiGauge;
import com.alvalia.cockpit.attitude.AttitudeGauge;
import com.alvalia.landinglights.B58LandingLights;
import com.alvalia.panel.manifold.B58ManifoldGauge;
import com.alvalia.dial.view.widget.MenuWidget;
import com.alvalia.gauge.nav.NavIndicator;
import com.alvalia.gauge.instrument.TachGauge;
import com.alvalia.cockpit.switches.GpsSwitch;
import com.alvalia.gauge.sync.SyncNeedle;
import com.alvalia.gauge.Vacuum58Gauge;
import com.alvalia.gauges.vario.Vario4kGauge;
import com.alvalia.gauges.vor.VorCdiGauge;
import com.alvalia.gapanel.DisplayState;

public class WideInstrumentPanel extends PanelLayer {

    public WideInstrumentPanel(Context context, int duration, Controller controller, DisplayState flags) {
        super(2032, 1143, controller, 0xFFD7C3A7);
        setFlags(flags);

        // Main columns step by about 342: 469, 811, 1154, 1496; farRight is the far-right column.
        int left = 188;
        int air = 469;
        int att = 811;
        int nav = 1154;
        int eng = 1496;
        int farRight = 1930;
        // top 86 makes the common rows 326, 659 and 987, from offsets 240, 573 and 901.
        int top = 86;

        // Gauges
        setBackdrop(new Background58(context));
        addChild(new Vacuum58Gauge(context, left, top + 610, duration));
        addChild(new AdfGauge(context, left - 29, top + 901, duration, 1));
        addChild(new AirspeedDial(context, air, top + 240, duration));
        addChild(new AttitudeGauge(context, air, top + 573, duration));
        addChild(new VorCdiGauge(context, air, top + 901, duration, 2));
        // The autopilot panel and horizon gauge use literal y values of 83 and 322 rather than
        // offsets from top, so they do not move with top.
        addChild(new AutopilotPanel(context, att, 83));
        addChild(new HorizonGauge(context, att, 322, 350, duration));
        addChild(new HsiGauge(context, att, top + 579, 350, duration, 1));
        addChild(new NavIndicator(context, att, top + 820, 350));
        addChild(new FuelTankGauge(context, att, top + 976, 350, duration));
        addChild(new AltimeterView(context, nav, top + 240, duration));
        addChild(new Vario4kGauge(context, nav, top + 573, 302, duration));
        addChild(new DialGauge(context, nav, top + 901, duration));
        addChild(new DigitalDisplay(context, nav, top));
        // Engine gauges come in pairs at x eng and eng + 217 (1496 and 1713), the first given 1
        // and the second 2 as their last argument, across five rows.
        addChild(new B58ManifoldGauge(context, eng, top + 77, duration, 1));
        addChild(new B58ManifoldGauge(context, eng + 217, top + 77, duration, 2));
        addChild(new TachGauge(context, eng, top + 294, duration, 1));
        addChild(new TachGauge(context, eng + 217, top + 294, duration, 2));
        addChild(new FuelFlowGauge(context, eng, top + 514, duration, 1));
        addChild(new FuelFlowGauge(context, eng + 217, top + 514, duration, 2));
        addChild(new FuelDualNeedleGauge(context, eng, top + 732, duration, 1));
        addChild(new FuelDualNeedleGauge(context, eng + 217, top + 732, duration, 2));
        addChild(new B58OilTempPressGauge(context, eng, top + 948, duration, 1));
        addChild(new B58OilTempPressGauge(context, eng + 217, top + 948, duration, 2));

        // x 1604 sits midway between the two engine columns, 108 right of eng.
        addChild(new SyncNeedle(context, 1604, 271, duration));

        // Right column
        addChild(new ElectricalPanel(context, eng + 217, 23, controller));
        addChild(new FlapIndicator(context, farRight, top + 732));
        addChild(new B58LandingLights(context, farRight, top + 948));

        addChild(new GpsSwitch(context, 210, 240));
        addChild(new MenuWidget(context, 179, 450, 75));
    }

}
