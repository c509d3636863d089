/*
 * Toggles an on/off state at a fixed period by counting fixed time steps, one per call to update,
 * so the caller must call update at the rate given to the constructor.
 */
package com.alvalia.common2;

public class BlinkTimer {
   private float step = 1.0f;
   private float elapsed = 0;
   private boolean state;
   private int periodMs;
   private float periodSec;
   private boolean tick;

   public BlinkTimer(int updatesPerSecond, int periodMs) {
      // A zero or negative rate keeps the one-second step.
      if (updatesPerSecond > 0)
         step = 1.0f / updatesPerSecond;
      setPeriod(periodMs);
   }

   private void setPeriod(int msPeriod) {
      this.periodMs = msPeriod;
      periodSec = periodMs / 1000.0f;
   }

   public void update() {
      elapsed += step;
      if (elapsed >= periodSec) {
         elapsed = 0;
         state = !state;
         tick = true;
      } else {
         tick = false;
      }
   }

   public boolean isOn() {
      return state;
   }

   public boolean hasTicked() {
      return tick;
   }
}
