/*
 * The four clock display modes, which the Davtron clock cycles through in order.
 */
package com.alvalia.instrument.clock;

enum ClockMode {
	UT, LT, FT, ET;
}
