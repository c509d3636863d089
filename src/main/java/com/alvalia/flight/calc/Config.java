/*
 * Holds many independent scalar settings plus four nested objects: a display config, a quadruple,
 * and destination and origin waypoints. Setters store their arguments unchecked, and only a few
 * fields have getters. Both clone and duplicate route to copyConfig. It takes the shallow
 * Flags.duplicate copy and then replaces each nested object, so the copy does not hold the
 * original's nested references.
 */
package com.alvalia.flight.calc;

import com.alvalia.common.Waypoint;

public class Config extends Flags implements Cloneable {

    /**
     * These four fields are public and reassignable. copyConfig must replace every such nested
     * field, or a copy will share it with the original.
     */
    public DisplayConfig display = new DisplayConfig();
    public Quadruple quadruple = new Quadruple();
    public Waypoint destination = new Waypoint();
    public Waypoint origin = new Waypoint();


    private long updatedAt;
    private int count;
    private String name;
    private boolean paused;
    private long createdAt;
    private float angle;
    private float pitch;
    private float roll;
    private long duration;
    private int priority;
    private boolean enabled;
    private boolean visible;
    private boolean hidden;
    private float radius;
    private float length;
    private boolean ready;
    private boolean highlighted;
    private boolean changed;
    private long elapsed;

    /**
     * ratio and tolerance are boxed Float and stay null until their setters run; each setter's
     * float argument is autoboxed on assignment.
     */
    private Float ratio;
    private float offsetX;
    private float offsetY;
    private float offsetZ;
    private float spacing;
    private float margin;
    private float padding;
    private Float tolerance;
    private int segments;


    public Config copyConfig() {
        // Uses super.duplicate because duplicate below calls copyConfig, and calling it here would
        // recurse without end. Object.clone keeps the runtime class, so this also yields a Preset
        // when copying one.
        Config c = (Config) super.duplicate();
        c.quadruple = this.quadruple.typedCopy();
        // destination and origin are replaced by whatever Waypoint.copy returns, instead of
        // keeping the original references.
        c.destination = destination.copy();
        c.origin = origin.copy();
        c.display = display.typedCopy();
        return c;
    }

    public void setRadius(float r) {
        radius = r;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt  = createdAt;
    }

    /**
     * The shallow copy shares this String reference with the original; Java strings cannot be
     * changed in place.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getLength() {
        return length;
    }

    public void setLength(float length) {
        this.length = length;
    }

    public void setSegments(int segments) {
        this.segments = segments;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt       = updatedAt;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public Object clone() {
        return copyConfig();
    }

    public void setTolerance(float tolerance) {
        this.tolerance = tolerance;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isPaused() {
        return paused;
    }

    @Override
    public Flags duplicate() {
        return copyConfig();
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isReady() {
        return ready;
    }

    public void setOffsetZ(float offsetZ) {
        this.offsetZ = offsetZ;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setMargin(float margin) {
        this.margin = margin;
    }

    public void setPadding(float padding) {
        this.padding = padding;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }
}
