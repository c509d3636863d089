/*
 * Holds a float min and max and clamps float or int values into them.
 */
package com.alvalia.common2;

/**
 * Min-max range
 * 
 */
public class Range {
   private float min;
   private float max;

   public Range(float newMin, float newMax) {
      // Orders the bounds, so Range(5, 1) holds 1 to 5; the setters do not re-check this.
      setMin(Math.min(newMin, newMax));
      setMax(Math.max(newMin, newMax));
   }

   public float getMin() {
      return min;
   }

   public void setMin(float min) {
      this.min = min;
   }

   public float getMax() {
      return max;
   }

   public void setMax(float max) {
      this.max = max;
   }

   public float clampFloat(float a) {
      float value = a;
      if (value < getMin())
         value = getMin();
      else if (value > getMax())
         value = getMax();
      return value;
   }

   public int clampInt(int a) {
      int value = a;
      if (value < getMin())
         value = (int) getMin();
      else if (value > getMax())
         value = (int) getMax();
      return value;
   }
}
