/*
 * Kinds of waypoint; compareFields treats different kinds as unequal.
 */
package com.alvalia.common;

public enum WaypointType {
   FIX, AIRPORT, VOR, NDB, INT
}
