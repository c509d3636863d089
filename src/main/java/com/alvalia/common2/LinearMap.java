/*
 * Maps a value linearly from one range to another and back, extrapolating beyond both ends;
 * PiecewiseCurve chains these.
 */
package com.alvalia.common2;

public class LinearMap {

   private final float scale;
   private final float inverseScale;
   private final float inMax;
   private final float inMin;
   private final float outMin;
   private final float outMax;

   public LinearMap(float inLow, float inHigh, float outLow, float outHigh) {
      // A zero-width span is replaced by 0.0001 to avoid dividing by zero. For (0,10,0,100), scale
      // is 10 and inverseScale is 0.1, so mapForward(5) is 50 and mapBackward(50) is 5.
      scale = (outHigh - outLow) / ((inHigh - inLow) == 0 ? 0.0001f : (inHigh - inLow));
      inverseScale = (inHigh - inLow) / ((outHigh - outLow) != 0 ? (outHigh - outLow) : 0.0001f);
      inMin = inLow;
      inMax = inHigh;
      outMin = outLow;
      outMax = outHigh;
   }

   public float getInMax() {
      return inMax;
   }

   public float getOutMax() {
      return outMax;
   }

   public float mapForward(float x) {
      return (x - inMin) * scale + outMin;
   }

   public float mapBackward(float y) {
      return (y - outMin) * inverseScale + inMin;
   }

   public boolean contains(float a) {
      // Inclusive at both ends; if inLow exceeds inHigh nothing is contained.
      return a >= inMin && a <= inMax;
   }
}
