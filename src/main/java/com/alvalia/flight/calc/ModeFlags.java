/*
 * Holds six independent booleans (armed, engaged, locked, ready, fault and selected) on top of
 * Flags; each starts false and has only a setter here.
 */
package com.alvalia.flight.calc;

public class ModeFlags extends Flags {

    private boolean armed;
    private boolean engaged;
    private boolean locked;

    private boolean ready;
    private boolean fault;
    private boolean selected;


    public void setArmed(boolean armed) {
        this.armed = armed;
    }

    public void setEngaged(boolean engaged) {
        this.engaged = engaged;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setFault(boolean fault) {
        this.fault = fault;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
