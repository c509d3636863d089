/*
 * Holds a width and height as floats on top of Flags, settable but not read here.
 */
package com.alvalia.flight.calc;

public class Dimensions extends Flags {

    private float height;
    private float width;


    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }
}
