/*
 * Stores a time of day as hours, minutes and seconds, each reduced by modulo on entry, and formats
 * it in 24-hour or 12-hour style. setTime and setTotalMillis both feed the three part setters.
 * rawHours keeps the unreduced hour, and seconds is a separate total that no formatter reads.
 */
package com.alvalia.flight.calc;

public class Clock extends Flags implements Cloneable {

    private long hours = 0;
    private long minutes = 0;
    private long secondsPart = 0;
    private boolean twelveHour = false;

    private long rawHours;
    private int seconds;

    public void setSeconds(int totalSeconds) {
        seconds = totalSeconds;
    }


    public void setTime(int h, int m, int s) {
        setHours(h);
        setMinutes(m);
        setSecondsPart(s);
    }


    public void setTotalMillis(long millis) {
        // Convert milliseconds to total seconds
        long totalSeconds = millis / 1000;
        // Normalize into 24-hour range
        setHours(totalSeconds / 3600);
        // For 3,725,000 ms: 3725 s gives hours 1, minutes 2 and seconds 5.
        setMinutes((totalSeconds % 3600) / 60);
        setSecondsPart(totalSeconds % 60);
    }

    public Clock copyClock() {
        return (Clock) super.duplicate();
    }

    public void setHours(long h) {
        // Java's % keeps the sign, so an hour of -1 is stored as -1, not 23; minutes and seconds
        // behave the same way.
        hours = h % 24;
        rawHours = h;
    }

    public long getHours() {
        // In 12-hour mode, hours 0 and 12 both give 12 and 13 gives 1, so this never returns 0
        // there.
        long value = 12;

        if(twelveHour) {
            long remainder = (hours % 12);
            if (remainder != 0) {
                value = remainder;
            }
        } else {
            value = hours;
        }
        return value;
    }

    public void setMinutes(long m) {
        minutes = m % 60;
    }

    public long getRawHours() {
        return rawHours;
    }

    public void setSecondsPart(long s) {
        secondsPart = s % 60;
    }

    public long getTotalSeconds() {
        // Uses the reduced hours, so an input of 27 hours counts as 3 × 3600.
        return hours * 3600 + minutes * 60 + secondsPart;
    }

    /**
     * Format as HH:MM or H:MM depending on 12-hour setting.
     */
    public String formatClock() {
            // In 12-hour mode %2d pads the hour with a space, e.g. " 9:05"; the 24-hour form
            // zero-pads it to "09:05".
            return twelveHour
                    ? String.format("%2d:%02d", getHours(), minutes)
                    : String.format("%02d:%02d", getHours(), minutes);
    }

    /**
     * Format as MM:SS.
     */
    public String formatMinutes() {
        return String.format("%02d:%02d", minutes, secondsPart);
    }

    /**
     * Format as MM:SS if hours are zero, otherwise HH:MM.
     */
    public String formatAuto() {
        // Because getHours cannot return 0 in 12-hour mode, the MM:SS branch is taken only in
        // 24-hour mode at hour 0.
        return (getHours() == 0) ? formatMinutes() : formatClock();
    }

    @Override
    public Flags duplicate() {
        return copyClock();
    }

    @Override
    public Object clone() {
        return copyClock();
    }

}
