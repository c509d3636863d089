/*
 * Decodes hand-built datagrams into one AircraftState and checks the values, using a PacketDecoder
 * for FSX/P3D windows and XPlaneClient.applyData for X-Plane records. The static helpers window,
 * at and xplaneData build the packets and are shared with ControllerLinkTest. radio reads a
 * ClampedRange's private int field by reflection.
 */
package com.alvalia.decoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.flight.calc.BoundedRecord;
import com.alvalia.flight.calc.ClampedRange;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/**
 * Rules the simulator links rest on: FSX/P3D offsets (BCD radio frequencies, scaled and signed
 * values, a window's edges) and the X-Plane unit conversions.
 */
public class DecodeRulesTest {

   private final AircraftState state = new AircraftState();
   private final PacketDecoder decoder = new PacketDecoder();

   /** A DATA datagram (type 18) for the window starting at base, little-endian like the server's. */
   static ByteBuffer window(int base, int length) {
      // Layout: type byte 18, the window's base offset as a little-endian short, then length bytes
      // of data.
      ByteBuffer b = ByteBuffer.allocate(3 + length).order(ByteOrder.LITTLE_ENDIAN);
      b.put((byte) 18).putShort((short) base);
      return b;
   }

   /** Buffer index of an absolute offset inside a window datagram. */
   static int at(ByteBuffer window, int offset) {
      // For base 0x20, offset 816 sits at 3 + 816 - 32 = 787.
      return 3 + offset - window.getShort(1);
   }

   private void decode(ByteBuffer b) {
      // Passes the whole buffer as the length, with data starting at index 3, past the header.
      decoder.decode(b.array(), b.capacity(), 3, state);
   }

   /** An X-Plane DATA datagram; each record is {set, f0, f1, ...}, missing fields are 0. */
   static byte[] xplaneData(float[]... records) {
      // Each record is a 4-byte set index and eight 4-byte floats, 36 bytes in all.
      ByteBuffer b = ByteBuffer.allocate(5 + 36 * records.length).order(ByteOrder.nativeOrder());
      b.put(new byte[] { 'D', 'A', 'T', 'A', 0 });
      for (float[] r : records) {
         b.putInt((int) r[0]);
         for (int f = 1; f <= 8; f++)
            b.putFloat(f < r.length ? r[f] : 0);
      }
      return b.array();
   }

   private static int radio(ClampedRange range, String name) throws Exception {
      Field f = ClampedRange.class.getDeclaredField(name);
      f.setAccessible(true);
      return f.getInt(range);
   }

   @Test
   public void bcdRadioFrequencies() throws Exception {
      ByteBuffer w = window(0x20, 0x36B);
      // Bytes are little-endian BCD: 0x25, 0x18 read as 0x1825, that is 18.25 after a leading 1,
      // so 118.25 MHz is 118250 kHz.
      w.put(at(w, 846), (byte) 0x25).put(at(w, 847), (byte) 0x18);     // COM1 118.25
      w.put(at(w, 848), (byte) 0x10).put(at(w, 849), (byte) 0x13);     // NAV1 113.10
      // 0x1172 gives 111.72; a last digit of 2 adds 5 kHz, making 111.725.
      w.put(at(w, 850), (byte) 0x72).put(at(w, 851), (byte) 0x11);     // NAV2 111.725: ...2 adds 5
      w.putShort(at(w, 844), (short) 0x0350);                          // ADF 1350.5 kHz
      w.put(at(w, 854), (byte) 5).put(at(w, 855), (byte) 1);
      decode(w);
      ByteBuffer stby = window(0x3000, 0x5B8);
      // 0x2127 gives 121.27, and the final 7 likewise adds 5, making 121.275.
      stby.put(at(stby, 12570), (byte) 0x27).put(at(stby, 12571), (byte) 0x21); // COM1 stby 121.275
      stby.put(at(stby, 12568), (byte) 0x1A).put(at(stby, 12569), (byte) 0x19); // not BCD
      decode(stby);

      assertEquals(118250, radio(state.radios.com1, "current"));
      assertEquals(121275, radio(state.radios.com1, "target"));
      assertEquals(113100, radio(state.radios.nav1, "current"));
      assertEquals(111725, radio(state.radios.nav2, "current"));
      assertEquals(1350500, radio(state.radios.adf1, "current"));
      // A byte that is not two decimal digits leaves COM2 at its start value.
      assertEquals(118000, radio(state.radios.com2, "current"));
   }

   @Test
   public void scaledAndSignedOffsets() {
      ByteBuffer w = window(0x20, 0x36B);
      w.putInt(at(w, 700), 120 * 128);           // IAS, 1/128 kt
      // -650 / 256 = -2.539 m/s, and -2.539 × 196.85 ft/min per m/s = -499.8 ft/min.
      w.putInt(at(w, 712), -650);                // VS, m/s * 256 -> ft/min
      w.putShort(at(w, 816), (short) 16208);     // QNH, 1/16 hPa
      decode(w);
      ByteBuffer att = window(0x538, 0x5B6);
      // 0x0AAAAAAB × 360 / 2^32 is about 15, and since it is stored negated it comes out as pitch
      // -15.
      att.putInt(at(att, 1400), 0x0AAAAAAB);     // 15 deg, stored negated
      att.putInt(at(att, 1404), -0x071C71C7);    // -10 deg bank
      // 0xC0000000 is 3/4 of 2^32, so 270 degrees read unsigned; read signed it would be -90.
      att.putInt(at(att, 1408), 0xC0000000);     // 270 deg: read unsigned
      decode(att);
      ByteBuffer units = window(0xAF0, 0x49E);
      units.putShort(at(units, 3096), (short) 2); // altimeter in metres
      // The units window is decoded before the altitude window, so the 1000 below is taken as
      // metres: 1000 m = 3280.84 ft.
      decode(units);
      ByteBuffer alt = window(0x3000, 0x5B8);
      alt.putInt(at(alt, 13092), 1000);
      decode(alt);
      ByteBuffer turbine = window(0x8F0, 0x20);
      // 550 C × 9/5 + 32 = 1022 F; 100 C gives 212 F the same way.
      turbine.putInt(at(turbine, 2288), 550 * 16384);   // ITT, C * 16384 -> F
      turbine.putInt(at(turbine, 2308), 100 * 16384);   // fuel temperature, the same
      decode(turbine);

      assertEquals(120f, state.motion.getValue(), 0.001f);
      assertEquals(-499.8f, state.verticalSpeed.getValue(), 0.1f);
      assertEquals(1013.0f, state.altimeter.getPressure(), 0.001f);
      assertEquals(-15f, state.attitude.getPitch(), 0.01f);
      assertEquals(-10f, state.attitude.getBank(), 0.01f);
      assertEquals(270f, state.heading.getValue(), 0.01f);
      assertEquals(3280.84f, state.altimeter.getValue(), 0.01f);
      assertEquals(1022f, state.engine1.getTarget(), 0.01f);
      assertEquals(212f, state.engine1.fuelSystem.second.getValue(), 0.01f);

      // Out of the altimeter's bounds (40 km = 131234 ft): the last altitude stays.
      alt.putInt(at(alt, 13092), 40000);
      decode(alt);
      assertEquals(3280.84f, state.altimeter.getValue(), 0.01f);
   }

   @Test
   public void windowEdges() {
      // The receive buffer is reused: bytes past this datagram are an older datagram's.
      ByteBuffer old = window(0x20, 0x36B);
      old.putShort(at(old, 816), (short) 16000);
      // 3 + 816 - 0x20 = 787, so the length stops just short of the QNH field and its 16000 is not
      // read.
      int endsBefore816 = 3 + 816 - 0x20;
      decoder.decode(old.array(), endsBefore816, 3, state);
      // 1013.25 is the pressure's start value.
      assertEquals(1013.25f, state.altimeter.getPressure(), 0f);

      // A window may start at a field (a split window) and end on a one-byte field.
      ByteBuffer split = window(816, 2);
      // 16000 / 16 = 1000 hPa.
      split.putShort(at(split, 816), (short) 16000);
      decode(split);
      assertEquals(1000f, state.altimeter.getPressure(), 0f);
      // A length of 3016 - 0xAF0 + 1 makes offset 3016 the window's last byte.
      ByteBuffer upToBrake = window(0xAF0, 3016 - 0xAF0 + 1);
      upToBrake.put(at(upToBrake, 3016), (byte) 1);
      decode(upToBrake);
      assertTrue(state.isParkingBrake());

      // A first window that has the ADF's 854 but not its 844: the fields after it still decode.
      ByteBuffer adfTail = window(846, 60);
      adfTail.put(at(adfTail, 854), (byte) 5).put(at(adfTail, 855), (byte) 1);
      adfTail.putFloat(at(adfTail, 896), 0.5f);
      decode(adfTail);
      // The slip float at 896 decodes even though the window holds only part of the ADF fields.
      assertEquals(0.5f, state.slip.getValue(), 0f);
   }

   @Test
   public void aCopiedRecordHasLimitsOfItsOwn() {
      BoundedRecord record = new BoundedRecord();
      // A duplicate that shared limits would let a change to one record's limits move the other's.
      assertNotSame(record.limits, record.duplicate().limits);
   }

   @Test
   public void xplaneUnitConversions() {
      // applyData is called directly with the built bytes and the state.
      XPlaneClient client = new XPlaneClient(0, "127.0.0.1", 0, state, null);
      client.applyData(xplaneData(
            new float[] { 7, 29.92f },                   // inHg -> hPa
            new float[] { 46, 500f, 600f },              // ITT C -> F, before this packet's torque
            new float[] { 36, 300f, 250f },              // torque engine 1 / engine 2
            new float[] { 47, 400f, 300f },              // EGT: above 350 already F, else C
            new float[] { 50, 100f, 90f }), state);      // oil temperature C -> F

      // 29.92 inHg × 33.86 is about 1013.1 hPa, checked to within 0.1.
      assertEquals(1013.0f, state.altimeter.getPressure(), 0.1f);
      // 500 C gives 932 F and 600 C gives 1112 F, and they are set before the torque record that
      // follows in the same packet.
      assertEquals(932f, state.engine1.getTarget(), 0.01f);
      assertEquals(1112f, state.engine2.getTarget(), 0.01f);
      assertEquals(300f, state.engine1.getTorque(), 0f);
      assertEquals(250f, state.engine2.getTorque(), 0f);
      assertEquals(400f, state.engine1.exhaustTemperature.getValue(), 0f);
      // 400 is above 350 and stays 400; 300 is converted: 300 × 9/5 + 32 = 572 F.
      assertEquals(572f, state.engine2.exhaustTemperature.getValue(), 0.01f);
      assertEquals(212f, state.engine1.oil.second.getValue(), 0.01f);
   }
}
