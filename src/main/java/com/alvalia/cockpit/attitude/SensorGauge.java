package com.alvalia.cockpit.attitude;

import com.alvalia.dial.view.RotaryBase;
import com.alvalia.gapanel.Endpoint;

public abstract class SensorGauge extends RotaryBase {
  public final SensorPair sensors = new SensorPair();

  public SensorGauge(int x, int y, int w, int h, int ssi, float minA, float  maxA, float pitch1, float pitch2) {
    super(x, y, w, h, ssi, minA, maxA, pitch1, pitch2);
  }

  @Override
  public void refresh(Endpoint endpoint) {
    if (getListenerTarget() != null) {
      sensors.readFrom(getListenerTarget());
      // Primary feeds the first angle and secondary the second angle.
      setRoll(sensors.primaryReading.getValue());
      setPitch(sensors.secondaryReading.getValue());
      setInverted(getListenerTarget().isBusPowered());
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
