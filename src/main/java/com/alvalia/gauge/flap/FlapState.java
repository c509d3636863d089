/*
 * Lever positions FlapIndicator uses to pick its lever image.
 */
package com.alvalia.gauge.flap;

public enum FlapState {
  UP,
  APR,
  DN;
}
