/*
 * Wraps a NavReading with a type and timing fields, and passes name, value, distance and bearing
 * through to that reading. copy duplicates both the waypoint and its reading, and compareFields
 * tests four fields for equality.
 */
package com.alvalia.common;

public class Waypoint implements Cloneable, Comparable {
   private NavReading reading = new NavReading();
   private WaypointType type;
   private long timestamp;
   private long expiry;
   private float scale;
   private boolean active;

   public Waypoint copy() {
      Waypoint other = null;
      try {
         other = (Waypoint) super.clone();
         // Without this the copy would share the reading, and a setter on one would change the
         // other.
         other.reading = reading.copy();
      } catch (CloneNotSupportedException ex) {
         other = this;
      }
      return other;

   }

   @Override
   public Object clone() {
      return copy();
   }

   /**
    * Returns 0 when name, type, distance and bearing all match and 1 otherwise, never a negative,
    * so it tests equality rather than order. This waypoint's four fields must be non-null, and so
    * must the other's distance and bearing, or a NullPointerException is thrown.
    */
   public int compareFields(Waypoint other) {
      if (other == null)
         return 1;
      if (!getName().equals(other.getName()))
         return 1;
      if (!getType().equals(other.getType()))
         return 1;
      if (getDistance().floatValue() != other.getDistance().floatValue())
         return 1;
      if (getBearing().floatValue() != other.getBearing().floatValue())
         return 1;
      return 0;
   }

   @Override
   public int compareTo(Object rhs) {
      // A non-Waypoint argument throws ClassCastException.
      Waypoint other = (Waypoint) rhs;
      return compareFields(other);
   }

   public void setName(String name) {
      reading.setName(name);
   }

   public String getName() {
      return reading != null ? reading.getName() : null;
   }

   public WaypointType getType() {
      return type;
   }

   public void setValue(float v) {
      reading.setFloatValue(v);
   }

   public Float getDistance() {
      return reading != null ? reading.getDistance() : null;
   }

   public Float getBearing() {
      return reading != null ? reading.getBearing() : null;
   }

   public void setDistance(float v) {
      reading.setDistance(v);
   }

   public void setTimestamp(long t) {
      timestamp = t;
   }

   public void setScale(float s) {
      scale = s;
   }

   public void setExpiry(long t) {
      expiry = t;
   }

   public void setActive(boolean b) {
      this.active = b;
   }

   public void setBearing(float v) {
      reading.setBearing(v);
   }
}
