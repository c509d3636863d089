/*
 * Pairs two clocks with two calendars, and the alternate flag picks which clock is shown.
 * copySchedule clones the object and then gives the copy its own clocks and calendars, so changing
 * one schedule's time does not move the other's.
 */
package com.alvalia.flight.calc;

public class Schedule implements Cloneable {

    public Clock primaryClock = new Clock();
    public Clock secondaryClock = new Clock();
    public Calendar primaryCalendar = new Calendar();
    public Calendar secondaryCalendar = new Calendar();
    private boolean alternate = false;

    public Schedule copySchedule() {
        Schedule copy;
        try {
            copy = (Schedule) super.clone();
            copy.primaryClock         = this.primaryClock.copyClock();
            copy.secondaryClock       = this.secondaryClock.copyClock();
            copy.primaryCalendar      = this.primaryCalendar.copyCalendar();
            copy.secondaryCalendar    = this.secondaryCalendar.copyCalendar();
        } catch (CloneNotSupportedException e) {
            copy = this;
        }
        return copy;
    }

    public void setAlternate(boolean c) {
        alternate = c;
    }

    public String formatSchedule() {
        // When alternate is false, primaryClock is shown; when true, secondaryClock is shown. The
        // calendars do not affect this output.
        return  alternate
                ? secondaryClock.formatClock()
                : primaryClock.formatClock();
    }

    @Override
    public Object clone() {
        return copySchedule();
    }
}
