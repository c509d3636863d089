/*
 * Static conversions between aviation units, each a single multiply, divide or offset.
 */
package com.alvalia.common2;

public class UnitConverter {
   public static float knotsToMph(float x) {
      return x * 1.15078f;
   }

   public static float toAlternateUnits(float x) {
      return x * 0.17f;
   }

   public static float fromAlternateUnits(float x) {
      return x / 0.17f;
   }

   public static float metersPerSecondToKnots(float mps) {
      return mps * 1.9438444f;
   }

   public static float celsiusToFahrenheit(float c) {
      return c * 1.8f + 32;
   }

   public static float fahrenheitToCelsius(float f) {
      return (f - 32) * 5 / 9;
   }
   public static float inhgToHpa(float inches) {
      // 0.029536 is inHg per hPa, so 29.92 gives about 1013.
      return inches/0.029536f;
   }

   public static float hpaToInhg(float hpa) {
      return hpa * 0.029536f;
   }

   public static float metersToNauticalMiles(float meters) {
      // 1852 metres per nautical mile.
      return meters / 1852;
   }

   public static float metersToFeet(float meters) {
      return meters * 3.28084f;
   }

   public static float rankineToFahrenheit(float r) {
      // Rankine and Fahrenheit degrees are the same size, so only the 459.67 offset applies.
      return r - 459.67f;
   }

   public static float rankineToCelsius(float r) {
      // Goes by way of Fahrenheit, then subtracts 32 and divides by 1.8; 491.67 gives 0.
      return (r - 32 - 459.67f) / 1.8f;
   }
}
