package com.alvalia.common2;

import java.util.Locale;

public class Numbers {
   /**
    * Locale.US keeps '.' as the separator. Values of 100 or more get no decimals, others one; null
    * gives the same "--.-" placeholder NavReading starts with.
    */
   public static String formatValue(Float value) {
      if (value != null)
         if (value >= 100)
            return String.format(Locale.US, "%.0f", value);
         else
            return String.format(Locale.US, "%.1f", value);
      else
         return "--.-";
   }

   public static float normalizeAngle(float a) {
      // -90 gives 270 and 450 gives 90; negative multiples of 360 give 360.
      if (a < 0)
         return 360 - Math.abs(a % 360);
      else
         return a % 360;
   }

   public static int parseIntOr(String text, int alternateValue) {
      try {
         // Null, blank or padded text fail with NumberFormatException and return alternateValue.
         return Integer.valueOf(text);
      } catch (NumberFormatException ex) {
         return alternateValue;
      }
   }

   public static int normalizeHeading(int h) {
      // The result lies in 1..360; 0 and every multiple of 360 become 360, e.g. -90 gives 270.
      int heading = h < 0 ? (360 - Math.abs(h % 360)) : (h > 0 ? (h % 360) : 0);
      if (heading == 0)
         heading = 360;
      return heading;
   }

   /**
    * Clamps integer to an inclusive range
    * 
    * @param min
    *            min value
    * @param max
    *            max value
    * @param v
    *            the value to clamp
    * @return clamped value
    */
   public static int clampInt(int min, int max, int v) {
      return v < min ? min : v > max ? max : v;
   }

   /**
    * Clamps float to an inclusive range
    * 
    * @param min
    *            min value
    * @param max
    *            max value
    * @param v
    *            the value to clamp
    * @return clamped value
    */
   public static float clampFloat(float min, float max, float v) {
      return v < min ? min : v > max ? max : v;
   }

   public static int roundToStep(float v, float step) {
      // 47 with step 5 gives 45; the result is truncated to int, so 1.3 with step 0.5 gives 1.
      return (int) (Math.round(v / step) * step);
   }
}
