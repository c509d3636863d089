package com.alvalia.flight.calc;

/**
 * This class adds nothing to Distance; AircraftState holds one as verticalSpeed.
 */
public class EmptyInterval extends Distance {

}
