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
      // Primary feeds the first angle and secondary the second angle.
      setRoll(sensors.primaryReading.getValue());
      setPitch(sensors.secondaryReading.getValue());
      setInverted(getListenerTarget().isAltitudeAvailable());
    }
  }

  public void setRoll(float v) {
    setAngle(v);
  }

  public void setPitch(float v) {
    setAngle2(v);
  }

  public float getPitch() {
    return getAngle();
  }

  public float getRoll() {
    return getAngle2();
  }

  public boolean isPowered() {
    // Any flag on the primary reading counts as powered.
    return sensors.primaryReading.hasAnyFlag();
  }
}
