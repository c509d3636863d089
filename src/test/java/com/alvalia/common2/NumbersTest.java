/*
 * Checks the two number helpers: parsing with a fallback value and clamping into a range.
 */
package com.alvalia.common2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules MainActivity's port settings rest on. */
public class NumbersTest {

   @Test
   public void aPortThatDoesNotParseGivesTheFallback() {
      assertEquals(21212, Numbers.parseIntOr("21212", 0));
      // A space inside the digits is enough to fail the parse, so the fallback comes back.
      assertEquals(43000, Numbers.parseIntOr("43 000", 43000));
      assertEquals(43000, Numbers.parseIntOr("", 43000));
      assertEquals(49000, Numbers.parseIntOr(null, 49000));
   }

   @Test
   public void aPortOutOfRangeIsClamped() {
      // The arguments run minimum, maximum, then the value.
      assertEquals(1, Numbers.clampInt(1, 65535, -5));
      assertEquals(65535, Numbers.clampInt(1, 65535, 70000));
      assertEquals(49003, Numbers.clampInt(1, 65535, 49003));
   }
}
