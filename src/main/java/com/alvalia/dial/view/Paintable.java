package com.alvalia.dial.view;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Generic interface for painted objects.
 */
public interface Paintable {

    /**
     * Draws this object.
     */
    void draw(Canvas canvas, Paint paint);
}
