/*
 * Runs one scenario per simulator. A powered controller gets an engine-1 oil value of 22, and an
 * OilLight and a GovernorOffLight are joined to it and refreshed once. Both lamp states come back
 * as a pair, which the test compares as one string, so a mismatch shows both lamps.
 */
package com.alvalia.panel.annunciator;

import static org.junit.Assert.assertEquals;

import com.alvalia.decoder.Controller;
import com.alvalia.decoder.Simulator;
import com.alvalia.dial.view.Panels;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** R22 annunciator lamps read the same data on another scale per simulator. */
@RunWith(RobolectricTestRunner.class)
public class LampThresholdTest {

   /** OIL and GOV OFF at 22 psi with the governor off: {FSX, X-Plane}. */
   private static boolean[] lit(Simulator sim) {
      Controller c = Panels.controller(sim);
      Panels.powered(c).engine1.oil.third.setValue(22f);
      OilLight oil = Panels.join(new OilLight(RuntimeEnvironment.getApplication(), 0, 0), c);
      GovernorOffLight gov = Panels.join(new GovernorOffLight(RuntimeEnvironment.getApplication(), 0, 0), c);
      // Both lamps are refreshed after the value is set and after joining, so isLit reflects the
      // 22 psi reading.
      oil.refresh(null);
      gov.refresh(null);
      return new boolean[] {oil.isLit(), gov.isLit()};
   }

   @Test
   public void oilPressureAndGovernorLampsFollowTheSimulatorsScale() {
      // 22 psi is low against FSX's 25, not against X-Plane's 19; X-Plane sends no governor.
      assertEquals("[true, true]", java.util.Arrays.toString(lit(Simulator.FSXP3D)));
      assertEquals("[false, false]", java.util.Arrays.toString(lit(Simulator.XPLANE10)));
   }
}
