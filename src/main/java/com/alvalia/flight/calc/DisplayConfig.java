/*
 * Holds display settings (index, code, sector, name, bounds, size, depth, title and visible and
 * active flags) that are written through setters and copied with typedCopy or clone.
 */
package com.alvalia.flight.calc;

public class DisplayConfig implements Cloneable {

    private int index;
    private int code;
    private int sector;
    private String name;
    private int minimum;
    private int maximum;
    private int width;
    private int height;
    private int depth;
    private boolean visible;
    private String title;
    private boolean active;


    /**
     * Object.clone copies every field, so the copy refers to the same name and title String
     * objects, which cannot change.
     */
    public DisplayConfig typedCopy() {
        try {
            return (DisplayConfig) super.clone();
        } catch (CloneNotSupportedException e) {
            // Because the class implements Cloneable, Object.clone does not throw here, so this
            // branch is not reached while that holds.
            return this;
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setMaximum(int maximum) {
        this.maximum = maximum;
    }


    @Override
    public Object clone() {
        return typedCopy();    
    }

    public void setSector(int sector) {
        this.sector = sector;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

}
