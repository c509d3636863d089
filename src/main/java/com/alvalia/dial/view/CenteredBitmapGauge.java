/*
 * Places the two hands of BitmapGauge differently: after the parent constructor has set the
 * offsets, this one overwrites them so each hand bitmap is centred horizontally on its pivot x and
 * ends at the pivot line, pointing up at rotation 0.
 */
package com.alvalia.dial.view;

import android.content.Context;

public abstract class CenteredBitmapGauge extends BitmapGauge {


    public CenteredBitmapGauge(Context context, int centerX, int centerY,
                       int targetWidth, int targetHeight, int imageWidth,
                       int duration,
                       float minAngle,
                       float maxAngle,
                       float minAngle2,
                       float maxAngle2,
                       float minValue,
                       float maxValue,
                       float minValue2,
                       float maxValue2,
                       int handOffset,
                       int dialResId,
                       int hourHandResId,
                       int minuteHandResId,
                       int coverResId,
                       int pivotY) {

        super(context, centerX, centerY, targetWidth,
                targetHeight, imageWidth, duration, minAngle, maxAngle,
                minAngle2, maxAngle2, minValue, maxValue, minValue2, maxValue2,
                handOffset, dialResId, hourHandResId, minuteHandResId, coverResId,
                pivotY);

        // Centered hand offsets

        // Relative to dial center
        hourX = -handOffset;
        // With handOffset 20 and a 10-wide, 60-tall hour hand, hourBaseX is -25 and hourY is
        // pivotY - 60, so the bitmap spans x -25..-15 around pivot x -20 with its bottom edge on
        // the pivot line.
        hourBaseX = hourX - (hourHand.getWidth() / 2);
        hourY = -hourHand.getHeight() + this.pivotY;

        minuteOffset = handOffset;
        minuteX = minuteOffset - (minuteHand.getWidth() / 2);
        minuteY = -minuteHand.getHeight() + this.pivotY;

    }

}
