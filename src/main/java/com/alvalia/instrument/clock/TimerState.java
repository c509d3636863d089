/*
 * Elapsed-timer states, which cycleTimer steps through in order and then wraps.
 */
package com.alvalia.instrument.clock;

enum TimerState {
	RESET, COUNTING, STOPPED;
}
