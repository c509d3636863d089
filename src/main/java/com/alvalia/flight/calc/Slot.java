/*
 * Wraps one private int that starts at 0; AircraftState creates 96 of them.
 */
package com.alvalia.flight.calc;

public class Slot {

    private int value = 0;

}
