/*
 * Keeps a date as week, month, year, day and weekday integers with fixed defaults. Only month and
 * year have setters, and both coerce bad input instead of rejecting it. Copies are shallow, made
 * through copyCalendar.
 */
package com.alvalia.flight.calc;

public class Calendar extends Flags implements Cloneable {

    private int week = 1;
    private int month = 1;
    private int year = 2015;
    private int day = 1;
    private int weekday = 4;

    public Calendar copyCalendar() {
        return (Calendar) super.duplicate();
    }

    /**
     * Values below 1 are raised to 1; values above 12 wrap into 1..12, e.g. 24 gives 12.
     */
    public void setMonth(int newMonth) {
        if(newMonth < 1) {
            newMonth = 1;
        } else if(newMonth > 12) {
            // For example, 13 gives (12 % 12) + 1 = 1.
            newMonth = (newMonth - 1) % 12 + 1;
        }
        month = newMonth;
    }

    public void setYear(int newYear) {
        // Years are clamped rather than wrapped: 4000 is stored as 3500 and 1000 as 1601.
        if(newYear < 1601){
            newYear = 1601;
        } else if(newYear > 3500){
            newYear = 3500;
        }
        year = newYear;
    }

    @Override
    public Object clone() {
        return copyCalendar();
    }

    @Override
    public Flags duplicate() {
        return copyCalendar();
    }

}
