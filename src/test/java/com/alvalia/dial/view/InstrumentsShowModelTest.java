/*
 * Checks that each instrument widget reflects values written into the AircraftState of the
 * Controller it is joined to. Each test powers that state through Panels.powered, writes model
 * values, builds and joins the widgets, then refreshes or settles them before reading angles, lamp
 * counts or drawn texts back. Values are written before the widgets are refreshed. Where a value
 * changes afterwards, the test refreshes again before reading, so the order of writes, refreshes
 * and reads within a test matters.
 */
package com.alvalia.dial.view;

import static com.alvalia.dial.view.Panels.FPS;
import static com.alvalia.dial.view.Panels.draw;
import static com.alvalia.dial.view.Panels.join;
import static com.alvalia.dial.view.Panels.powered;
import static com.alvalia.dial.view.Panels.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvalia.cockpit.switches.MasterSwitch;
import com.alvalia.b206.B206TurboGauge;
import com.alvalia.decoder.Controller;
import com.alvalia.decoder.Simulator;
import com.alvalia.dial.view.altimeter.AltimeterView;
import com.alvalia.dial.view.attitude.HorizonGauge;
import com.alvalia.dial.view.attitude.TurnGauge;
import com.alvalia.dial.view.widget.TextWidget;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gauge.Vacuum58Gauge;
import com.alvalia.gauges.adf.AdfGauge;
import com.alvalia.gauges.vario.VarioC172Gauge;
import com.alvalia.gauges.vor.VorCdiGauge;
import com.alvalia.gyro.RcaGyroDial;
import com.alvalia.instrument.digital.DigitalDisplay;
import com.alvalia.panel.electrical.ElectricalPanel;
import com.alvalia.panel.engine.C172OilTempPressGauge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each kind of instrument, joined to its Controller as a panel joins it, shows the model
 * value it stands for (read back as needle angle, lamp or readout).
 */
@RunWith(RobolectricTestRunner.class)
public class InstrumentsShowModelTest {

   private final Context context = RuntimeEnvironment.getApplication();
   /**
    * JUnit builds a new instance for each test method, so every test gets its own Controller and
    * state, and values written in one test never reach another.
    */
   private final Controller controller = Panels.controller(Simulator.FSXP3D);
   /**
    * Taken from the same controller that every widget is joined to, so the values written below
    * land in the state the assertions are made against.
    */
   private final AircraftState s = powered(controller);

   @Test
   public void needlesAndCardsFollowTheirValues() {
      // Expected back unchanged as the vario's angle within half a unit, so the needle angle is
      // read in the model's own units.
      s.verticalSpeed.setValue(1000f);
      VarioC172Gauge vario = join(new VarioC172Gauge(context, 0, 0, 302, FPS), controller);
      // The second and third members of the oil pair are read back through getAngle and getAngle2
      // respectively.
      s.engine1.oil.second.setValue(180f);
      s.engine1.oil.third.setValue(60f);
      C172OilTempPressGauge oil = join(new C172OilTempPressGauge(context, 0, 0, FPS, 1), controller);
      s.altimeter.setValue(2500f);
      AltimeterView altimeter = join(new AltimeterView(context, 0, 0, FPS), controller);
      // Pitch is checked to 0.01 and bank to 0.5, so the small pitch value needs the tighter
      // tolerance.
      s.attitude.setPitch(0.5f);
      s.attitude.setBank(20f);
      TurnGauge attitude = join(new TurnGauge(context, 0, 0, FPS), controller);
      // Read back as a card base angle of 270, which is 360 minus the heading of 90.
      s.heading.setValue(90f);
      RcaGyroDial gyro = join(new RcaGyroDial(context, 0, 0, FPS), controller);
      s.adf1.setLevel(45f);
      AdfGauge adf = join(new AdfGauge(context, 0, 0, FPS, 1), controller);
      // The value set as nav1's frequency is expected as the CDI needle angle, within 0.05.
      s.nav1.setFrequency(5f);
      VorCdiGauge cdi = join(new VorCdiGauge(context, 0, 0, FPS, 1), controller);
      s.suction.setValue(5f);
      Vacuum58Gauge vacuum = join(new Vacuum58Gauge(context, 0, 0, FPS), controller);
      // The turbine temperature arrives in F: 1022 F is 550 C.
      s.engine1.setTarget(1022f);
      B206TurboGauge tot = join(new B206TurboGauge(context, 0, 0, FPS, 1), controller);
      s.autopilot.flightDirector.setActive(true);
      s.autopilot.flightDirector.setPitch(5f);
      s.autopilot.flightDirector.setBank(20f);
      HorizonGauge horizon = join(new HorizonGauge(context, 0, 0, 302, FPS), controller);

      // Settled only after every widget is built and every value written, so each widget's single
      // refresh already sees all the values above.
      for (TouchWidget w : new TouchWidget[] {vario, oil, altimeter, attitude, gyro, adf, cdi, vacuum, tot,
            horizon})
         settle(w);

      assertEquals(1000f, vario.getAngle(), 0.5f);
      assertEquals(180f, oil.getAngle(), 0.5f);
      assertEquals(60f, oil.getAngle2(), 0.5f);
      assertEquals(2500f, altimeter.getAngle(), 0.5f);
      assertEquals(0.5f, attitude.getPitch(), 0.01f);
      assertEquals(20f, attitude.getRoll(), 0.5f);
      // The card turns opposite to the heading.
      assertEquals(270f, gyro.getBaseAngle(), 0.5f);
      // The ADF's rotation is expected to equal the level set on adf1, 45.
      assertEquals(45f, adf.getRotation(), 0.5f);
      assertEquals(5f, cdi.getNeedleAngle(), 0.05f);
      assertEquals(5f, vacuum.getAngle(), 0.05f);
      // The 1022 F written above is expected as 550: (1022 - 32) x 5 / 9 = 550.
      assertEquals(550f, tot.getAngle(), 0.5f);
      // The flight director's bars: 1.4 px down a degree of pitch command from the -9 px line,
      // turned by the bank command.
      Panels.RecordingCanvas bars = draw(horizon);
      // Index 4 is the fifth translate the horizon makes while drawing; with a pitch command of 5,
      // -9 + 5 x 1.4 = -2 px.
      assertEquals(-2f, bars.shiftsY.get(4), 0.05f);
      // Index 1 is the second rotate; a bank command of 20 turns the bars by -20 degrees.
      assertEquals(-20f, bars.rotations.get(1), 0.05f);
   }

   @Test
   public void lampsSwitchesAndReadoutsFollowTheirValues() {
      // The B58 annunciator's lamps light from data: pitot heat adds one lit lamp (86x40).
      ElectricalPanel lamps = join(new ElectricalPanel(context, 315, 46, controller), controller);
      // The baseline count is taken from data alone, and later counts are compared with it, so the
      // test does not depend on how many lamps are lit by default.
      lamps.refresh(null);
      int lit = draw(lamps).count(86, 40);
      s.pitotHeat.setEnabled(true);
      lamps.refresh(null);
      // A refresh is needed after each write; without it the drawn count would still be the old
      // one.
      assertEquals(lit + 1, draw(lamps).count(86, 40));
      // Both alternators on line put out their two lamps.
      s.engine1.alternator.setLit(true);
      s.engine2.alternator.setLit(true);
      lamps.refresh(null);
      // Pitot heat added one lamp and the two alternators remove two, so the net is lit + 1 - 2 =
      // lit - 1.
      assertEquals(lit - 1, draw(lamps).count(86, 40));

      MasterSwitch master = join(new MasterSwitch(context, 100, 100), controller);
      // isAltOn follows the alternator being enabled, while isBatOn follows the source that
      // powered switched on.
      s.engine1.alternator.setEnabled(true);
      master.refresh(null);
      assertTrue(master.isAltOn());
      assertTrue(master.isBatOn());
      // Turning the source off clears the battery switch after a refresh; it is turned back on so
      // the state ends powered.
      s.setSourceEnabled(false);
      master.refresh(null);
      assertFalse(master.isBatOn());
      s.setSourceEnabled(true);

      // 12500 is expected drawn with a thousands separator, as "12,500".
      s.autopilot.setAltitudeValue(12500f);
      DigitalDisplay preselect = join(new DigitalDisplay(context, 200, 100), controller);
      settle(preselect);
      assertTrue(draw(preselect).texts.contains("12,500"));
   }

   /** On the real graphics, where a paint's setColor also sets its alpha. */
   @Test
   @GraphicsMode(GraphicsMode.Mode.NATIVE)
   public void theLinkLineKeepsItsAlphaFrameAfterFrame() {
      TextWidget host = new TextWidget(context, 0, 0, 128);
      Endpoint link = new Endpoint();
      link.setEnabled(true);
      link.setEndpoint("127.0.0.1", 43000);
      // The widget is refreshed with an enabled Endpoint so it draws the link line.
      host.refresh(link);
      // Drawn twice and only the second frame checked, so an alpha lost after the first draw would
      // show here.
      draw(host);
      Panels.RecordingCanvas again = draw(host);
      assertTrue(again.texts.contains("127.0.0.1 : 43000"));
      // The alpha of the first bitmap drawn is expected to equal the 128 passed to the
      // constructor.
      assertEquals(Integer.valueOf(128), again.alphas.get(0));
   }
}
