/*
 * Lists nine phases in a fixed declaration order, which fixes their ordinal values.
 */
package com.alvalia.flight.calc;

public enum FlightPhase {
    Departure, Terminal, Enroute, Oceanic, AppNonPrec, AppNonPrecVGuid, AppLNav, AppLPV, MissedApp,
}
