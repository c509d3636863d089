/*
 * Builds a 1511 by 850 black panel with the R22 backdrop, warning lights along the top and bottom,
 * two rows of gauges and a slip-ball gauge between them. The lights are added first, so gauges
 * paint over them where they overlap and get touches before them. The menu is added last.
 */
package com.alvalia.gapanel.screens;

import android.content.Context;

import com.alvalia.decoder.Controller;
import com.alvalia.instrument.skin.R22Background;
import com.alvalia.panel.gauge.R22AirspeedGauge;
import com.alvalia.dial.view.altimeter.AltimeterView;
import com.alvalia.panel.annunciator.AltLight;
import com.alvalia.panel.annunciator.BrakeLight;
import com.alvalia.panel.annunciator.ClutchLight;
import com.alvalia.panel.annunciator.GovernorOffLight;
import com.alvalia.panel.annunciator.LowFuelLight;
import com.alvalia.panel.annunciator.LowRpmLight;
import com.alvalia.panel.annunciator.OilLight;
import com.alvalia.panel.annunciator.StarterOnLight;
import com.alvalia.dial.view.attitude.TurnGauge;
import com.alvalia.gyro.SigmatekGyroDial;
import com.alvalia.cockpit.attitude.SlipBallGauge;
import com.alvalia.panel.manifold.R22ManifoldGauge;
import com.alvalia.dial.view.widget.MenuWidget;
import com.alvalia.gauge.instrument.R22Gauge;
import com.alvalia.gauges.vario.VarioC172Gauge;
import com.alvalia.gapanel.DisplayState;

public class SmallPanel extends PanelLayer {

    /**
     * Top-row lights sit at topRowX + topSpacing * n. The indices used are 0, 3, 4, 6 and 7,
     * giving x 496, 718, 792, 940 and 1014, so slots 1, 2 and 5 stay empty.
     */
    protected final int topRowX = 496;
    protected final int topRowY = 34;
    protected final int topSpacing = 74;
    protected final int rowOneY = 280;
    protected final int rowTwoY = 628;
    protected final int bottomRowY = 804;

    public SmallPanel(Context context, int duration, Controller controller, DisplayState flags) {
        super(1511, 850, controller, 0xFF000000);
        setFlags(flags);

        int midCol = 925;
        int midRow = 454;
        int menuRow = 485;

        setBackdrop(new R22Background(context));

        // lights
        addChild(new ClutchLight(context, topRowX, topRowY));
        addChild(new BrakeLight(context, topRowX + topSpacing * 3, topRowY));
        addChild(new StarterOnLight(context, topRowX + topSpacing * 4, topRowY));
        addChild(new LowFuelLight(context, topRowX + topSpacing * 6, topRowY));
        addChild(new LowRpmLight(context, topRowX + topSpacing * 7, topRowY));
        // The bottom lights share y 804 but use literal x values, not topSpacing.
        addChild(new AltLight(context, 877, bottomRowY));
        addChild(new OilLight(context, 984, bottomRowY));
        addChild(new GovernorOffLight(context, 1062, bottomRowY));

        // top row
        addChild(new VarioC172Gauge(context, 259, rowOneY, 302, duration));
        addChild(new TurnGauge(context, 589, rowOneY, duration));
        addChild(new R22AirspeedGauge(context, 920, rowOneY, duration));
        addChild(new R22Gauge(context, 1248, rowOneY, duration));

        // middle row
        addChild(new AltimeterView(context, 413, rowTwoY, duration));
        addChild(new SigmatekGyroDial(context, 757, rowTwoY, duration));
        addChild(new R22ManifoldGauge(context, 1103, rowTwoY, duration));

        // midCol 925 and midRow 454 put the slip ball between the 280 and 628 gauge rows, near the
        // airspeed column at x 920.
        addChild(new SlipBallGauge(context, midCol, midRow, duration));

        // The third argument is 56 here, where the other panels pass 75.
        addChild(new MenuWidget(context, 1325, menuRow, 56));
    }

}
