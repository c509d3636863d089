/*
 * Each test joins widgets to an FSX/P3D Controller, writes values straight into its AircraftState,
 * and runs animation frames with settle or frames before reading the angles. Two tests use
 * AngleAnimator and ControlState directly, and step reads a ClampedRange's private step field by
 * reflection.
 */
package com.alvalia.dial.view;

import static com.alvalia.dial.view.Panels.FPS;
import static com.alvalia.dial.view.Panels.draw;
import static com.alvalia.dial.view.Panels.frames;
import static com.alvalia.dial.view.Panels.join;
import static com.alvalia.dial.view.Panels.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alvalia.decoder.Controller;
import com.alvalia.decoder.Simulator;
import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.ClampedRange;
import com.alvalia.gauge.fuel.FuelTankGauge;
import com.alvalia.gauges.adf.AdfGauge;
import com.alvalia.gyro.RcaGyroDial;
import com.alvalia.instruments.compass.CompassStripStandard;
import com.alvalia.panel.engine.B58OilTempPressGauge;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the dials rest on: the order of the two-hand gauges' ranges, where a standing hand is
 * drawn, 0..360 dials that wrap, the animation's pace and the knobs' steps.
 */
@RunWith(RobolectricTestRunner.class)
public class DialRulesTest {

   private final Context context = RuntimeEnvironment.getApplication();
   private final Controller controller = Panels.controller(Simulator.FSXP3D);
   private final AircraftState s = controller.state;

   @Test
   public void twoHandGaugesTakeValueRangesBeforeRotationRanges() {
      // B58 oil: 0 psi at the curve's 51 degrees, 100 psi at -40; 212 F (100 C) at 25 degrees.
      B58OilTempPressGauge oil = join(new B58OilTempPressGauge(context, 0, 0, FPS, 1), controller);
      s.engine1.oil.second.setValue(212f);
      s.engine1.oil.third.setValue(0f);
      settle(oil);
      // hourRotation follows the temperature and minuteRotation the pressure, each checked to
      // within half a degree.
      assertEquals(25f, oil.hourRotation, 0.5f);
      assertEquals(51f, oil.minuteRotation, 0.5f);
      s.engine1.oil.third.setValue(100f);
      settle(oil);
      // Going from 0 to 100 psi moves the pressure hand 91 degrees, from 51 down to -40.
      assertEquals(-40f, oil.minuteRotation, 0.5f);
   }

   @Test
   public void standingHandsAreDrawnCentredOnTheirPivots() {
      // B58 tanks: pivots 118 px either side of centre, needles 12 px wide.
      Panels.RecordingCanvas c = draw(new FuelTankGauge(context, 0, 0, 350, FPS));
      // indexOf finds the first draw of the bitmap drawn second, and the next entry is that
      // bitmap's second draw.
      int hour = c.bitmaps.indexOf(c.bitmaps.get(1));
      // -118 - 12/2 = -124 and 118 - 6 = 112: each needle's left edge sits half its width left of
      // its pivot.
      assertEquals(-124f, c.at.get(hour)[0], 0f);
      assertEquals(112f, c.at.get(hour + 1)[0], 0f);
   }

   @Test
   public void headingDialsCross360TheShortWay() {
      RcaGyroDial gyro = join(new RcaGyroDial(context, 0, 0, FPS), controller);
      AdfGauge adf = join(new AdfGauge(context, 0, 0, FPS, 1), controller);
      CompassStripStandard compass = join(new CompassStripStandard(context, 0, 0, FPS), controller);
      RotaryWidget[] dials = {gyro, adf, compass};
      // Where each settles at heading 10: the gyro card turns opposite to the heading.
      float[] at10 = {350f, 10f, 10f};
      // Two whole turns first, so the animated values run well past 360 either way.
      for (int i = 1; i <= 6; i++) {
         set(i * 120f % 360f);
         // Every dial settles at each step: 120, 240, 0, 120, 240, 0.
         for (RotaryWidget d : dials)
            settle(d);
      }
      set(350f);
      for (RotaryWidget d : dials)
         settle(d);
      set(10f);
      for (int i = 0; i < dials.length; i++) {
         // Refreshes, then runs only two frames, so the angle is caught mid-way.
         dials[i].refresh(null);
         frames(dials[i], 2);
         // The angle must lie in the 20-degree arc through 0, with half a degree of slack on each
         // side.
         float a = dials[i].getAngle();
         // Between 350 and 10 through 0, never back round through 180.
         assertTrue(dials[i].getClass().getSimpleName() + " at " + a, a <= 10.5f || a >= 349.5f);
         // After 60 more frames the dial must have reached its settled value.
         frames(dials[i], 60);
         assertEquals(at10[i], dials[i].getAngle(), 0.5f);
      }
   }

   @Test
   public void aDurationSetLaterPacesTheAnimationAsOneGivenAtTheStart() {
      AngleAnimator given = new AngleAnimator(250);
      AngleAnimator changed = new AngleAnimator(1000);
      // Both now use 250; equal values after five steps show that the later setDuration fully
      // replaces the 1000 given at construction.
      changed.setDuration(250);
      given.setTarget(100f);
      changed.setTarget(100f);
      for (int i = 0; i < 5; i++) {
         given.step();
         changed.step();
      }
      assertEquals(given.getValue(), changed.getValue(), 0.001f);
   }

   @Test
   public void theAdfLargeStepIsTheLargerOne() throws ReflectiveOperationException {
      ControlState knobs = new ControlState();
      knobs.applyAdfStep(true);
      // Read before switching back, since applyAdfStep(false) changes the same field.
      int large = step(knobs.adf1);
      knobs.applyAdfStep(false);
      assertEquals(1000, large);
      assertEquals(100, step(knobs.adf1));
   }

   private static int step(ClampedRange range) throws ReflectiveOperationException {
      Field f = ClampedRange.class.getDeclaredField("step");
      f.setAccessible(true);
      return f.getInt(range);
   }

   private void set(float heading) {
      // Writes one angle to the heading's value and minimum and to adf1's level, the fields the
      // test drives its three dials through.
      s.heading.setValue(heading);
      s.heading.setMinimum(heading);
      s.adf1.setLevel(heading);
   }
}
