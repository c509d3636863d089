/*
 * Evaluates a quartic: adds c4·x⁴ and c3·x³ to what the QuadraticCurve base returns for the lower
 * coefficients c2, c1 and c0.
 */
package com.alvalia.common2;

public class PolynomialCurve extends QuadraticCurve {

   private final float cubicCoef;
   private final float quarticCoef;

   public PolynomialCurve(float c4, float c3, float c2, float c1, float c0) {
      super(c2, c1, c0);
      cubicCoef = c3;
      quarticCoef = c4;
   }

   @Override
   public float evaluate(float x) {
      return (float) (quarticCoef * Math.pow(x, 4) + cubicCoef
         * Math.pow(x, 3) + super.evaluate(x));
   }
}
