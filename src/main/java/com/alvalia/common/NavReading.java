/*
 * Holds one navigation reading (name, distance, bearing and display fields) that Waypoint wraps;
 * copy gives an independent duplicate, and setName and setFloatValue adjust values as they are
 * stored.
 */
package com.alvalia.common;

public class NavReading implements Cloneable {
   private String name;
   private float floatValue;
   private Float distance;
   private Float bearing;
   private String callsign = "";
   private String remarks = "";
   private String ident = "";
   private float elevation = 0;
   private String notes = "";
   private int intValue;
   private String displayText = "--.-";

   /**
    * Copies field by field; every field is a primitive, String or Float, so the copy shares no
    * mutable state with this one. If cloning is refused, it returns this instead.
    */
   public NavReading copy() {
      NavReading other = null;
      try {
         other = (NavReading) super.clone();
      } catch (CloneNotSupportedException ex) {
         other = this;
      }
      return other;

   }

   @Override
   public Object clone() {
      return copy();
   }

   public void setName(String name) {
      // Names are stored upper-cased; null is stored as null.
      if ( name != null )
         name = name.toUpperCase();
      this.name = name;
   }

   public String getName() {
      return name;
   }

   public Float getDistance() {
      return distance;
   }

   public void setDistance(Float distance) {
      this.distance = distance;
   }

   public Float getBearing() {
      return bearing;
   }

   public void setBearing(Float bearing) {
      this.bearing = bearing;
   }

   public void setFloatValue(float value) {
      this.floatValue = value;
      // intValue only moves up: with intValue 3, a value of 4.6 sets it to 5, while a value of 2.0
      // leaves it at 3.
      if ( intValue < floatValue )
         setIntValue(Math.round(floatValue));
   }

   public void setIntValue(int value) {
      this.intValue = value;
   }
}
