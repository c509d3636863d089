/*
 * Holds three fixed coefficients and evaluates the quadratic at x, with no other state.
 */
package com.alvalia.common2;

/**
 * c2·x² + c1·x + c0; coefficients run from highest to lowest power.
 */
public class QuadraticCurve {

   private final float squareCoef;
   private final float linearCoef;
   private final float constant;

   public QuadraticCurve(float c2, float c1, float c0) {
      squareCoef = c2;
      linearCoef = c1;
      constant = c0;
   }

   public float evaluate(float x) {
      // For example, coefficients (2, 1, 3) at x = 2 give 8 + 2 + 3 = 13.
      return squareCoef * x * x + linearCoef * x + constant;
   }
}
