/*
 * Checks controls whose effect stays on the panel and is seen only in what widgets draw: the lamp
 * test held on the electrical panel, the decision height bug dragged on the radar altimeter, and
 * the NAV selector tapped on the DME indicator. Touches go through Panels' down, up, tap and drag
 * helpers straight to onTouch. Results are read by drawing into a RecordingCanvas and counting
 * bitmaps by size or looking for texts.
 */
package com.alvalia.dial.view;

import static com.alvalia.dial.view.Panels.FPS;
import static com.alvalia.dial.view.Panels.down;
import static com.alvalia.dial.view.Panels.drag;
import static com.alvalia.dial.view.Panels.draw;
import static com.alvalia.dial.view.Panels.frames;
import static com.alvalia.dial.view.Panels.join;
import static com.alvalia.dial.view.Panels.powered;
import static com.alvalia.dial.view.Panels.settle;
import static com.alvalia.dial.view.Panels.tap;
import static com.alvalia.dial.view.Panels.up;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvalia.decoder.Controller;
import com.alvalia.decoder.Simulator;
import com.alvalia.dial.view.attitude.HorizonGauge;
import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gauge.dial.DialGauge;
import com.alvalia.gauge.nav.NavIndicator;
import com.alvalia.instrument.digital.DigitalDisplay;
import com.alvalia.panel.electrical.ElectricalPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Controls that act on the panel only, without a command to the simulator. */
@RunWith(RobolectricTestRunner.class)
public class LocalControlsTest {

   private final Context context = RuntimeEnvironment.getApplication();
   private final Controller controller = Panels.controller(Simulator.FSXP3D);
   private final AircraftState s = powered(controller);

   @Test
   public void holdingTheLampTestLightsEveryLampAndDigit() {
      ElectricalPanel lamps = join(new ElectricalPanel(context, 315, 46, controller), controller);
      // preselect is never touched; the test expects it to follow the press held on lamps.
      DigitalDisplay preselect = join(new DigitalDisplay(context, 500, 300), controller);
      lamps.refresh(null);
      preselect.refresh(null);
      // The baseline count from data alone, which the release must return to.
      int litFromData = draw(lamps).count(86, 40);

      // Held down, not tapped: the lamps are expected lit only between down and up, each state
      // checked after one tick of both widgets.
      down(lamps, 100, 20);
      lamps.tick();
      preselect.tick();
      // Seven is every 86x40 lamp bitmap the panel draws, whatever the data lights.
      assertEquals(7, draw(lamps).count(86, 40));
      assertTrue(draw(preselect).texts.contains("88,888"));

      up(lamps, 100, 20);
      lamps.tick();
      preselect.tick();
      // After the release the count goes back to the data-driven baseline, not to zero.
      assertEquals(litFromData, draw(lamps).count(86, 40));
      assertFalse(draw(preselect).texts.contains("88,888"));
   }

   @Test
   public void theDecisionHeightBugLightsTheHorizonsDhLamp() {
      // The offset of 100 stands for the 100 ft radar altitude the comment below refers to; at
      // first no 30x30 DH lamp is drawn.
      s.altimeter.setAltitudeOffset(100f);
      DialGauge radarAltimeter = join(new DialGauge(context, 400, 400, FPS), controller);
      HorizonGauge horizon = join(new HorizonGauge(context, 400, 800, 302, FPS), controller);
      settle(radarAltimeter);
      settle(horizon);
      assertEquals(0, draw(horizon).count(30, 30));

      // Turning the bug above the radar altitude (100 ft) lights DH on both instruments.
      drag(radarAltimeter, 450, 450, 0, 200);
      // One frame each is enough after the drag; the horizon is ticked after the radar altimeter
      // that holds the bug.
      frames(radarAltimeter, 1);
      frames(horizon, 1);
      assertEquals(1, draw(horizon).count(30, 30));
   }

   @Test
   public void theNavSelectorPicksTheDmeSetShown() {
      // Only NAV2 gets a DME; min 120 and nominal 6 are the values expected as texts, and the max
      // of 12.5 is not checked.
      s.nav2.dme.setEnabled(true);
      s.nav2.dme.setMax(12.5f);
      s.nav2.dme.setMin(120f);
      s.nav2.dme.setNominal(6f);
      NavIndicator dme = join(new NavIndicator(context, 400, 400, 302), controller);
      dme.refresh(null);

      // Both taps land at the same point; the first shows NAV1, the second shows NAV2 again.
      tap(dme, 450, 420);
      // NAV1 has no DME station, so nothing is read out.
      assertTrue(draw(dme).texts.isEmpty());
      tap(dme, 450, 420);
      assertTrue(draw(dme).texts.contains("120"));
      assertTrue(draw(dme).texts.contains("6"));
   }
}
