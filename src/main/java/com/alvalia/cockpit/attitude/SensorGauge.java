/*
 * Feeds a two-needle rotary gauge from aircraft state. When a listener target is set, refresh
 * takes the turn-rate and slip readings through a SensorPair and stores them as the primary and
 * secondary angles, which subclasses read back in tick. Bus power goes to the inverted flag.
 */
package com.alvalia.cockpit.attitude;

import com.alvalia.dial.view.RotaryBase;
import com.alvalia.gapanel.Endpoint;

public abstract class SensorGauge extends RotaryBase {
  public final SensorPair sensors = new SensorPair();

  public SensorGauge(int x, int y, int w, int h, int duration, float minAngle, float  maxAngle, float minAngle2, float maxAngle2) {
    super(x, y, w, h, duration, minAngle, maxAngle, minAngle2, maxAngle2);
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if (getListenerTarget() != null) {
      sensors.readFrom(getListenerTarget());
      setTurnRate(sensors.primaryReading.getValue());
      setSlip(sensors.secondaryReading.getValue());
      // Subclasses in this package draw their off flag when this is false or when hasFailure
      // reports a flag.
      setInverted(getListenerTarget().isBusPowered());
    }
  }

  public void setTurnRate(float v) {
    setAngle(v);
  }

  public void setSlip(float v) {
    setAngle2(v);
  }

  public float getTurnRate() {
    return getAngle();
  }

  public float getSlip() {
    return getAngle2();
  }

  public boolean hasFailure() {
    // Any flag on the primary reading counts as a failure.
    return sensors.primaryReading.hasAnyFlag();
  }
}
