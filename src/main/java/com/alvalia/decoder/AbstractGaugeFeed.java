/*
 * Decodes incoming datagrams into an AircraftState through the subclass's applyData, and sends
 * eight-slot DATA records back through the socket field. onPacket trims each datagram to its
 * length, applies it, refreshes the panel and sends the subscription request in sendBuffer once;
 * onTimeout resends it and clears the flag so the next packet sends it again. Subclasses must fill
 * sendBuffer before packets or timeouts arrive, and dataBuffer before readFloat or isFlagSet is
 * called.
 */
package com.alvalia.decoder;

import java.net.DatagramPacket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gapanel.screens.Refreshable;

/**
 * Base for feeds that decode incoming packets into the aircraft state and send DATA records of
 * eight float slots back through socket.
 */
public abstract class AbstractGaugeFeed extends AbstractPanelSender implements ValueSink {
   /**
    * Five-byte tag that starts every outgoing record; headerLength matches its length.
    */
   protected final byte[] dataTag = { 'D', 'A', 'T', 'A', 0x00 };
   protected final byte[] selectTag = { 'D', 'S', 'E', 'L', '0' };

   protected final int headerLength = 5;
   protected final int floatSize = 4;
   protected final int blockSize = 32;
   protected final float missingValue = -999;

   protected boolean subscriptionSent = false;
   protected final ByteBuffer packetBuffer;
   protected ByteBuffer sendBuffer = null;
   protected ByteBuffer dataBuffer = null;

   public AbstractGaugeFeed(int port, String host, int simPort,
      AircraftState aircraft, Refreshable panel) {
      super(port, host, simPort, aircraft, panel);
      // tag, block index and eight float slots
      packetBuffer = ByteBuffer.allocate(headerLength + blockSize
         + floatSize);
      // Native order applies to the block index and the floats, so the receiver must use this
      // device's byte order.
      packetBuffer.order(ByteOrder.nativeOrder());
   }

   /**
    * Receives a copy trimmed to the datagram's length and writes the decoded values into aircraft.
    */
   protected abstract void applyData(byte[] pkt, AircraftState aircraft);

   public float booleanToFloat(Object v) {
      // An unboxing cast: a non-Boolean throws ClassCastException and null throws
      // NullPointerException; toFloat and intToFloat do the same for their own types.
      boolean value = (Boolean) v;
      return value ? 1 : 0;
   }

   public float intToFloat(Object v) {
      int value = (Integer) v;
      return value;
   }

   public int truncate(float n) {
      // Truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
      return (int) n;
   }

   /**
    * Follows the layout sendSlots writes: a 5-byte tag, then 36-byte records of a 4-byte index and
    * eight floats. The 9 skips the tag and the first index, e.g. n=1, field=2 gives 36+9+8=53.
    */
   public int offsetOf(int n, int field) {
      return n * (blockSize + floatSize) + 9 + (floatSize * field);
   }

   @Override
   public void onTimeout() {
      // Resend before clearing subscriptionSent, so the next packet sends it again.
      sendSubscriptionRequest();
      subscriptionSent = false;
      super.onTimeout();
   }

   @Override
   public void onPacket(DatagramPacket pkt, byte[] data) {
      int len = pkt.getLength();

      // Datagrams no longer than the tag carry no data and are dropped.
      if (data == null || len <= headerLength)
         return;

      try {
         if (getAircraft() != null) {
            // Only the datagram's own bytes: the receive buffer still holds older, longer ones.
            applyData(Arrays.copyOf(data, len), getAircraft());
            getPanelState().setEnabled(false);
            if (getPanel() != null)
               getPanel().refresh(getPanelState());
         }
         // This is inside the same try, so a failure in applyData or refresh skips the
         // subscription send for that packet, and the next packet tries again.
         if (!subscriptionSent) {
            sendSubscriptionRequest();
            subscriptionSent = true;
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public void sendSubscriptionRequest() {
      try {
         // sendBuffer is null until a subclass fills it; the resulting exception is caught and
         // printed like any other send failure.
         socket.send(sendBuffer.array());
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   /**
    * Each sendSlotN fills only slot N; e.g. sendSlot3(4, 1.5f) sends index 4 with -999, -999, 1.5
    * and then five more -999.
    */
   public void sendSlot1(int block, float v1) {
      sendSlots(block, v1, missingValue, missingValue, missingValue,
         missingValue, missingValue, missingValue, missingValue);
   }

   public void sendSlot2(int block, float v2) {
      sendSlots(block, missingValue, v2, missingValue, missingValue,
         missingValue, missingValue, missingValue, missingValue);
   }

   public void sendSlot3(int block, float v3) {
      sendSlots(block, missingValue, missingValue, v3, missingValue,
         missingValue, missingValue, missingValue, missingValue);
   }

   public void sendSlot4(int block, float v4) {
      sendSlots(block, missingValue, missingValue, missingValue, v4,
         missingValue, missingValue, missingValue, missingValue);
   }

   public void sendSlot5(int block, float v5) {
      sendSlots(block, missingValue, missingValue, missingValue, missingValue,
         v5, missingValue, missingValue, missingValue);
   }

   public void sendSlot6(int block, float v6) {
      sendSlots(block, missingValue, missingValue, missingValue, missingValue,
         missingValue, v6, missingValue, missingValue);
   }

   public void sendSlot7(int block, float v7) {
      sendSlots(block, missingValue, missingValue, missingValue, missingValue,
         missingValue, missingValue, v7, missingValue);
   }

   public void sendSlot8(int block, float v8) {
      sendSlots(block, missingValue, missingValue, missingValue, missingValue,
         missingValue, missingValue, missingValue, v8);
   }

   public void sendSlots(int n, float v1, float v2, float v3, float v4,
      float v5, float v6, float v7, float v8) {
      // Rewinds to the start; the fields fill all 41 bytes (5 + 4 + 8×4), so the whole backing
      // array is sent.
      packetBuffer.clear();
      packetBuffer.put(dataTag);
      packetBuffer.putInt(n);
      packetBuffer.putFloat(v1);
      packetBuffer.putFloat(v2);
      packetBuffer.putFloat(v3);
      packetBuffer.putFloat(v4);
      packetBuffer.putFloat(v5);
      packetBuffer.putFloat(v6);
      packetBuffer.putFloat(v7);
      packetBuffer.putFloat(v8);
      try {
         socket.send(packetBuffer.array());
      } catch (Exception ex) {
         ex.printStackTrace();
      }
   }

   public float toFloat(Object v) {
      return (Float) v;
   }

   protected float toScaledValue(Object v) {
      int value = (Integer) v;
      // Divides by the adf1 ratio, or by 1000 when there is no aircraft, so 500 gives 0.5 in the
      // default case.
      float maxScale = getAircraft() != null ? getAircraft().radios.adf1
         .getRatio() : 1000;
      return value / maxScale;
   }

   protected float toPercent(Object v) {
      int value = (Integer) v;
      int scalePercent = 100;
      float maxScale = getAircraft() != null ? getAircraft().radios.com1.getRatio()
         : 1000;
      // value * 100 is integer arithmetic done before the division, so 250 gives 25 with the 1000
      // default, and values above about 21 million overflow.
      return value * scalePercent / maxScale;
   }

   public int secondsOf(float n) {
      // Seconds of the fractional part read as minutes: n = 3.515625 gives 30.9375 minutes, 30 of
      // them whole, and 0.9375 × 60 = 56.25 truncates to 56. A negative n gives negative results.
      return (int) (((n - (int) n) * 60 - fractionToMinutes(n)) * 60);
   }

   public int fractionToMinutes(float n) {
      return (int) ((n - (int) n) * 60);
   }

   public boolean isFlagSet(int n, int offset) {
      // Any nonzero float counts as set; the offset is absolute from the start of dataBuffer and
      // ignores its position.
      return dataBuffer.getFloat(offsetOf(n, offset)) != 0;
   }

   public float readFloat(int n, int offset) {
      return dataBuffer.getFloat(offsetOf(n, offset));
   }
}
