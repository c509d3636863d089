/*
 * Computes a proportional-integral correction toward a set point: each update takes the error
 * setPoint minus input, adds error times dt to a running integral, and returns kp times the error
 * plus ki times the integral.
 */
package com.alvalia.common2;

public class LowPassFilter {
   private float lastValue = 0.0f;
   private float integral = 0.0f;
   private float setPoint = 0.0f;
   private float filtering = 0.0f;
   private float kp;
   private float ki;
   private float dt;

   public LowPassFilter(float dtime, float kp, float ki, float filtering) {
      this.kp = kp;
      this.ki = ki;
      this.filtering = filtering;
      this.dt = dtime;
   }

   public float update(float input) {
      float e = setPoint - input ;

      // The integral is never reset, so it carries over from call to call.
      integral += dt * e;

      float u = kp * e + ki * integral;

      return u;
   }

   public void setSetpoint(float target) {
      this.setPoint = target;
   }

   public void setDt(float dtime) {
      this.dt = dtime;
   }
}
