/*
 * Builds a 1970 by 1116 panel on a black clear color with the B206 backdrop, an annunciator panel
 * and push button across the top, two engine-gauge columns on the left, and flight instruments in
 * three columns at x 898, 1230 and 1566. Engine, fuel, airspeed and rotor-RPM gauges get duration
 * * 3, while the navigation and flight gauges get duration unchanged; for a duration of 100 that
 * is 300 versus 100. Children added later draw on top and take touches first.
 */
package com.alvalia.gapanel.screens;

import android.content.Context;

import com.alvalia.decoder.Controller;
import com.alvalia.instrument.skin.Background206;
import com.alvalia.gauges.adf.AdfGauge;
import com.alvalia.panel.gauge.AirspeedGauge;
import com.alvalia.dial.view.altimeter.AltimeterView;
import com.alvalia.annunciator.b206.B206Panel;
import com.alvalia.dial.view.attitude.TurnGauge;
import com.alvalia.b206.B206FuelLoadGauge;
import com.alvalia.b206.B206GasProcGauge;
import com.alvalia.b206.B206PushButton;
import com.alvalia.b206.B206TorqueGauge;
import com.alvalia.b206.B206TurboGauge;
import com.alvalia.instrument.clock.DavtronClock;
import com.alvalia.panel.engine.B206OilPressureGauge;
import com.alvalia.panel.engine.B206TransmissionGauge;
import com.alvalia.gauge.fuel.FuelGauge;
import com.alvalia.panel.hsi.HsiGauge;
import com.alvalia.cockpit.attitude.TurnCoordinatorGauge;
import com.alvalia.dial.view.widget.MenuWidget;
import com.alvalia.gauge.instrument.RotorRpmGauge;
import com.alvalia.cockpit.switches.FuelValveSwitch;
import com.alvalia.cockpit.switches.GpsSwitch;
import com.alvalia.gauges.vario.Vario6kGauge;
import com.alvalia.gauges.vor.VorGauge;
import com.alvalia.gapanel.DisplayState;

public class LargeInstrumentPanel extends PanelLayer {

    public LargeInstrumentPanel(Context context, int duration, Controller controller, DisplayState flags) {
        super(1970, 1116, controller, 0xFF000000);
        setFlags(flags);

        int left = 370;
        int right = 1566;
        int center = 898;
        int compass = 1230;
        int middle = 629;
        int top = 250;
        int bottom = 965;

        // These are the top-strip anchors: the annunciator panel at x 955 and the push button at
        // 1625, 59. switchTop places the fuel valve near the panel's bottom edge at y 1056.
        int engineTab = 955;
        int buttonCol = 1625;
        int buttonRow = 59;
        int switchTop = 1056;

        // Painted behind the gauges when the background setting asks for the panel image.
        setBackdrop(new Background206(context));

        // B206Panel also receives the controller directly, in addition to the listener set by
        // addChild.
        addChild(new B206Panel(context, engineTab, 61, controller));
        addChild(new B206PushButton(context, buttonCol, buttonRow));

        // The engine columns at x 370 and 611 step down in rows 248 apart: 258, 506, 754 and 1000.
        addChild(new B206OilPressureGauge(context, left, 258, duration * 3, 1));
        addChild(new B206TransmissionGauge(context, left, 506, duration * 3, 1));

        addChild(new FuelGauge(context, left, 754, duration * 3));
        addChild(new B206FuelLoadGauge(context, left, 1000, duration * 3, 1));

        addChild(new B206TorqueGauge(context, 611, 258, duration * 3, 1));
        addChild(new B206TurboGauge(context, 611, 506, duration * 3, 1));
        addChild(new B206GasProcGauge(context, 611, 754, duration * 3, 1));
        addChild(new DavtronClock(context, 611, 1000));

        addChild(new AirspeedGauge(context, center, top + 49, duration * 3));
        addChild(new RotorRpmGauge(context, center, middle, duration * 3, 1));
        addChild(new AdfGauge(context, center, bottom, duration, 1));

        addChild(new TurnGauge(context, compass, top + 49, duration));
        addChild(new HsiGauge(context, compass, middle, 316, duration, 1));
        addChild(new VorGauge(context, compass, bottom, duration, 2));

        addChild(new AltimeterView(context, right, top + 49, duration));
        // top + 51 + 296 = 597, between the altimeter row at 299 and the turn coordinator at 849.
        addChild(new Vario6kGauge(context, right, top + 51 + 296, 212, duration));
        addChild(new TurnCoordinatorGauge(context, right, 849, duration));

        addChild(new GpsSwitch(context, 1824, 299));
        addChild(new FuelValveSwitch(context, 1494, switchTop));
        addChild(new MenuWidget(context, 1862, 60, 75));
    }

}
