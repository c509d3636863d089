package com.alvalia.common2;

import java.util.ArrayList;

/**
 * Evaluates a chain of LinearMap segments: extendTo starts each new segment where the last one
 * ended, and evaluate uses the first segment whose input range holds x, or else extrapolates with
 * the last segment.
 */
public class PiecewiseCurve {
   private float lastX;
   private float lastY;
   final private ArrayList segments = new ArrayList();

   public PiecewiseCurve(float inLow, float inHigh, float outLow, float outHigh) {
      this(new LinearMap(inLow, inHigh, outLow, outHigh));
   }

   public PiecewiseCurve(LinearMap seg1) {
      addSegment(seg1);
   }

   public float evaluate(float x) {
      for (int i = 0; i < segments.size(); i++) {
         // Range ends are inclusive and earlier segments win, so for (0,10,0,100) extended to
         // (20,150), x=10 gives 100 and x=15 gives 125.
         if (((LinearMap) segments.get(i)).contains(x))
            return ((LinearMap) segments.get(i)).mapForward(x);
      }
      return segments.size() > 0
         ? ((LinearMap) segments.get(segments.size() - 1)).mapForward(x)
         : 0;
   }

   public void extendTo(float inHigh, float outHigh) {
      addSegment(new LinearMap(lastX, inHigh, lastY, outHigh));
   }

   public void addSegment(LinearMap m) {
      segments.add(m);
      lastX = m.getInMax();
      lastY = m.getOutMax();
   }
}
