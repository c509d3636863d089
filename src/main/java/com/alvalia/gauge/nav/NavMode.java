/*
 * Knob modes, listed in the order their knob angles rise from -45 to 90.
 */
package com.alvalia.gauge.nav;

enum NavMode {
  OFF, NAV1, HOLD, NAV2;
}
