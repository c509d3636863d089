/*
 * Builds each control at (400, 400), joins it through the Panels helpers to a Controller set up
 * for FSX/P3D or X-Plane, feeds it taps and drags, and compares the commands it queued. sentText
 * gives them as code=value pairs in order, and each check shows only the commands queued since the
 * previous call.
 */
package com.alvalia.dial.view;

import static com.alvalia.dial.view.Panels.FPS;
import static com.alvalia.dial.view.Panels.drag;
import static com.alvalia.dial.view.Panels.join;
import static com.alvalia.dial.view.Panels.powered;
import static com.alvalia.dial.view.Panels.sentText;
import static com.alvalia.dial.view.Panels.settle;
import static com.alvalia.dial.view.Panels.tap;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alvalia.cockpit.switches.AvionicsSwitch;
import com.alvalia.cockpit.switches.FuelValveSwitch;
import com.alvalia.cockpit.switches.GpsSwitch;
import com.alvalia.cockpit.switches.IgnitionSwitch;
import com.alvalia.cockpit.switches.MasterSwitch;
import com.alvalia.decoder.Controller;
import com.alvalia.decoder.Simulator;
import com.alvalia.dial.view.altimeter.AltimeterView;
import com.alvalia.gauges.adf.AdfGauge;
import com.alvalia.gauges.vor.VorCdiGauge;
import com.alvalia.gyro.RcaGyroDial;
import com.alvalia.instrument.digital.DigitalDisplay;
import com.alvalia.panel.hsi.HsiGauge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A touch on each kind of control, handed to the widget as PanelLayer.dispatchTouch hands
 * it, queues its command (code and value) on the Controller the panel joined it to.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlsSendCommandsTest {

   private static final int X = 400, Y = 400;
   private final Context context = RuntimeEnvironment.getApplication();
   private final Controller fsx = Panels.controller(Simulator.FSXP3D);

   /** A knob turned by a 30 px clockwise drag below and right of its centre. */
   private static void turn(TouchWidget w) {
      drag(w, X + 50, Y + 50, 0, 30);
   }

   @Test
   public void knobsSendPressureCourseCardAndBug() throws Exception {
      powered(fsx);
      AltimeterView altimeter = join(new AltimeterView(context, X, Y, FPS), fsx);
      settle(altimeter);
      // 1013.25 hPa is 29.92 inHg; less 0.06 that is 29.86 inHg, about 1011.2 hPa.
      turn(altimeter);
      // 1013.25 hPa shown in inHg; a 30 px turn moves the sub-scale 6 deg = 0.06 inHg.
      assertEquals("816=1011.2", sentText(fsx));

      turn(join(new VorCdiGauge(context, X, Y, FPS, 1), fsx));
      turn(join(new VorCdiGauge(context, X, Y, FPS, 2), fsx));
      // NAV1's course goes out as 3150 and NAV2's as 3166, each at 350 after the same turn.
      assertEquals("3150=350 3166=350", sentText(fsx));

      AdfGauge adf = join(new AdfGauge(context, X, Y, FPS, 1), fsx);
      turn(adf);
      // The ADF card goes out under code 3180 and moves to 350 the same way.
      assertEquals("3180=350", sentText(fsx));
      // A gesture the parent cancels ends there: the next one, started off the knob, turns nothing.
      Panels.down(adf, X + 50, Y + 50);
      Panels.cancel(adf);
      // This drag starts 1000 px away in each direction, far outside the knob.
      drag(adf, X + 1000, Y + 1000, 0, 30);
      assertEquals("", sentText(fsx));

      turn(join(new RcaGyroDial(context, X, Y, FPS), fsx));
      // The gyro bug goes out as 1996 with a decimal value, unlike the integer courses.
      assertEquals("1996=10.0", sentText(fsx));

      // HSI: the left knob sets the NAV course, the right knob the heading bug.
      fsx.state.nav1.setElevation(90f);
      // The HSI takes nav1's elevation as its course and heading's distance as its bug, as the
      // result shows: 90 becomes 80 and 100 becomes 110.
      fsx.state.heading.setDistance(100f);
      HsiGauge hsi = join(new HsiGauge(context, X, Y, 302, FPS, 1), fsx);
      settle(hsi);
      // Below-left of centre is the left knob; the same downward drag there gives -10, against the
      // right knob's +10.
      drag(hsi, X - 50, Y + 50, 0, 30);
      turn(hsi);
      assertEquals("3150=80 1996=110.0", sentText(fsx));
   }

   @Test
   public void switchesKeysAndPreselectorSendTheirCodes() throws Exception {
      MasterSwitch master = join(new MasterSwitch(context, X, Y), fsx);
      // The upper-left tap switches on and the lower-right tap switches off; going off, 12545 and
      // 12546 change in reverse order.
      tap(master, X - 10, Y - 10);
      tap(master, X + 10, Y + 10);
      assertEquals("12546=true 12545=true 12545=false 12546=false", sentText(fsx));

      tap(join(new AvionicsSwitch(context, X, Y), fsx), X, Y - 10);
      tap(join(new GpsSwitch(context, X, Y), fsx), X, Y);
      tap(join(new FuelValveSwitch(context, X, Y), fsx), X, Y - 10);
      assertEquals("12547=true 4908=true 13712=true", sentText(fsx));

      IgnitionSwitch key = join(new IgnitionSwitch(context, X, Y, 1, FPS), fsx);
      key.setPosition(3);
      // A tap right of centre moves the key one step, from 3 to 4.
      tap(key, X + 10, Y);
      // START springs back to BOTH on release.
      assertEquals("2194=4 2194=3", sentText(fsx));

      DigitalDisplay preselect = join(new DigitalDisplay(context, X, Y), fsx);
      // The tap sends 2000=true, and the 50 px drag to the right then sends 100 under 2004.
      tap(preselect, X - 100, Y);
      drag(preselect, X + 50, Y, 50, 0);
      assertEquals("2000=true 2004=100.0", sentText(fsx));
   }

   @Test
   public void onXPlaneTheKeyStopsShortOfStartAndBothValvesFollow() throws Exception {
      Controller xplane = Panels.controller(Simulator.XPLANE10);
      IgnitionSwitch key = join(new IgnitionSwitch(context, X, Y, 1, FPS), xplane);
      key.setPosition(3);
      tap(key, X + 10, Y);
      tap(join(new FuelValveSwitch(context, X, Y), xplane), X, Y - 10);
      // Here the key only reaches 3 and sends it again, and a single fuel valve tap queues both
      // 13712 and 13716.
      assertEquals("2194=3 2194=3 13712=true 13716=true", sentText(xplane));
   }
}
