/*
 * Each test binds UDP sockets that stand in for the simulator, starts a Controller against them on
 * a free local port, and checks both the datagrams it sends and the AircraftState it decodes from
 * datagrams sent back. Packets are built with the window, at and xplaneData helpers of
 * DecodeRulesTest. Results arrive off the test thread, so await polls for them. The refreshes list
 * records one entry per panel refresh, so a test can follow the endpoint going stale and fresh in
 * order.
 */
package com.alvalia.decoder;

import static com.alvalia.decoder.DecodeRulesTest.at;
import static com.alvalia.decoder.DecodeRulesTest.window;
import static com.alvalia.decoder.DecodeRulesTest.xplaneData;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.net.UdpSender;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The simulator links as the app joins them (MainActivity: Controller, simulator settings, then
 * rebuild): a Controller on 127.0.0.1 against UDP sockets the test holds in the simulator's place.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerLinkTest {

   /**
    * Every socket a test opens, so tearDown can close them all.
    */
   private final List<DatagramSocket> sockets = new ArrayList<>();
   /** Endpoint.isEnabled() ("stale") at each panel refresh. */
   private final List<Boolean> refreshes = Collections.synchronizedList(new ArrayList<>());
   private Controller controller;
   private int appPort;

   @After
   public void tearDown() {
      // Null when start failed before assigning it; the Controller is stopped before the test's
      // sockets close.
      if (controller != null)
         controller.disconnect();
      for (DatagramSocket s : sockets)
         s.close();
   }

   private DatagramSocket simulator(String address, int port) throws IOException {
      // Port 0 lets the system pick a free port; tests read it back with getLocalPort.
      DatagramSocket s = new DatagramSocket(new InetSocketAddress(address, port));
      // A 5 s timeout makes receive fail instead of hanging when an expected datagram never comes.
      s.setSoTimeout(5000);
      sockets.add(s);
      return s;
   }

   private void start(Simulator sim, String host, int remotePort, boolean broadcast) throws IOException {
      // Binds a throwaway socket on port 0 only to learn a free port number, then closes it so the
      // Controller can bind that number.
      try (DatagramSocket probe = new DatagramSocket(0)) {
         appPort = probe.getLocalPort();
      }
      controller = new Controller(RuntimeEnvironment.getApplication(), sim, null, broadcast);
      // Same order as the app: Controller, then simulator fields (app port, host, remote port),
      // then the panel, then rebuild, after which the link must report connected.
      controller.setSimulatorFields(sim, appPort, host, remotePort);
      // Runs on every panel refresh and adds exactly one entry per refresh.
      controller.setPanel(endpoint -> refreshes.add(endpoint.isEnabled()));
      controller.rebuild();
      assertTrue(controller.isConnected());
   }

   private static byte[] receive(DatagramSocket s) throws IOException {
      DatagramPacket p = new DatagramPacket(new byte[4096], 4096);
      s.receive(p);
      // Trims the 4096-byte buffer to this datagram's own length.
      return Arrays.copyOf(p.getData(), p.getLength());
   }

   private void sendToApp(byte[] b) throws IOException {
      // Sent from a fresh ephemeral socket, over loopback, to the port the Controller listens on.
      try (DatagramSocket s = new DatagramSocket()) {
         s.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), appPort));
      }
   }

   private static void await(String what, BooleanSupplier done) throws InterruptedException {
      // Polls every 10 ms and fails with the given message after 3 s.
      long end = System.currentTimeMillis() + 3000;
      while (!done.getAsBoolean()) {
         assertTrue(what, System.currentTimeMillis() < end);
         Thread.sleep(10);
      }
   }

   private static byte[] write(int port, int... bytes) {
      // An FSX write as the tests expect it: byte 0 is 2, bytes 1 and 2 are the app port
      // little-endian, then the given bytes (offset low, offset high, value). For port 49003 =
      // 0xBF6B, bytes 1 and 2 are 0x6B, 0xBF.
      byte[] b = new byte[bytes.length + 3];
      b[0] = 2;
      b[1] = (byte) port;
      b[2] = (byte) (port >> 8);
      for (int i = 0; i < bytes.length; i++)
         b[i + 3] = (byte) bytes[i];
      return b;
   }

   /** One X-Plane DATA write as the app sends it: a set, eight floats, unused ones -999. */
   private static float[] xplaneWrite(byte[] packet, int set) {
      ByteBuffer b = ByteBuffer.wrap(packet).order(ByteOrder.nativeOrder());
      assertEquals("DATA\0", new String(packet, 0, 5, StandardCharsets.US_ASCII));
      // 41 bytes = a 5-byte header, a 4-byte set index and 8 floats of 4 bytes.
      assertEquals(41, packet.length);
      assertEquals(set, b.getInt(5));
      float[] fields = new float[8];
      for (int f = 0; f < 8; f++)
         fields[f] = b.getFloat(9 + 4 * f);
      return fields;
   }

   @Test
   public void fsxLinkSubscribesAndDecodesData() throws Exception {
      DatagramSocket server = simulator("127.0.0.1", 0);
      start(Simulator.FSXP3D, "127.0.0.1", server.getLocalPort(), false);

      // The first datagram is INIT: type 1, the app port, then 4-byte entries of offset and
      // length, one per window; 51 = 3 + 12 × 4, so it asks for twelve windows.
      ByteBuffer init = ByteBuffer.wrap(receive(server)).order(ByteOrder.LITTLE_ENDIAN);
      assertEquals(51, init.capacity());
      assertEquals(1, init.get(0));
      assertEquals(appPort, init.getShort(1) & 0xFFFF);
      assertEquals(0x20, init.getShort(3));            // first window: offset, length
      assertEquals(0x36B, init.getShort(5));
      // The tenth entry starts at 3 + 9 × 4 = 39.
      assertEquals(0x3BF8, init.getShort(3 + 9 * 4));  // tenth window holds the title

      // 95 × 128 is 95 kt in 1/128 kt, 16160 / 16 = 1010 hPa, and 0x40000000 is a quarter of 2^32,
      // so 90 degrees.
      ByteBuffer flight = window(0x20, 0x36B);
      flight.putInt(at(flight, 700), 95 * 128);
      flight.putShort(at(flight, 816), (short) 16160);
      ByteBuffer attitude = window(0x538, 0x5B6);
      attitude.putInt(at(attitude, 1408), 0x40000000);
      ByteBuffer altitude = window(0x3000, 0x5B8);
      altitude.putInt(at(altitude, 13092), 4500);
      ByteBuffer engine = window(0x2400, 0x4F8);
      engine.putDouble(at(engine, 9216), 2350.0);
      ByteBuffer title = window(0x3BF8, 0x308);
      // The title bytes start at offset 15616 inside the window that begins at 0x3BF8.
      title.position(at(title, 15616));
      title.put("Cessna Skyhawk".getBytes(StandardCharsets.US_ASCII));
      // The title window is sent last, and the test waits for the title before reading the other
      // values.
      for (ByteBuffer w : new ByteBuffer[] { flight, attitude, altitude, engine, title })
         sendToApp(w.array());

      AircraftState s = controller.state;
      await("title decoded", () -> "Cessna Skyhawk".equals(s.getName()));
      assertEquals(95f, s.motion.getValue(), 0f);
      assertEquals(1010f, s.altimeter.getPressure(), 0f);
      assertEquals(90f, s.heading.getValue(), 0.01f);
      assertEquals(4500f, s.altimeter.getValue(), 0f);
      assertEquals(2350f, s.propeller1.rpm.getValue(), 0f);
      // The latest refresh saw a fresh endpoint, since data has just arrived.
      assertFalse("panel refreshed fresh", refreshes.get(refreshes.size() - 1));
   }

   @Test
   public void xplaneLinkSelectsSetsAndDecodesRecords() throws Exception {
      DatagramSocket xplane = simulator("127.0.0.1", 0);
      start(Simulator.XPLANE10, "127.0.0.1", xplane.getLocalPort(), false);

      // DSEL is read in native byte order: a 5-byte header, then 57 four-byte set indices.
      ByteBuffer dsel = ByteBuffer.wrap(receive(xplane)).order(ByteOrder.nativeOrder());
      assertEquals("DSEL0", new String(dsel.array(), 0, 5, StandardCharsets.US_ASCII));
      assertEquals(5 + 57 * 4, dsel.capacity());
      assertEquals(1, dsel.getInt(5));
      assertEquals(124, dsel.getInt(5 + 56 * 4));

      AircraftState s = controller.state;
      // Record 17 carries pitch, roll and heading; roll 12 is expected as bank -12, so its sign
      // flips. Record 4's -700 lands in vertical speed.
      sendToApp(xplaneData(new float[] { 17, 4f, 12f, 181f }, new float[] { 3, 110f },
            new float[] { 20, 0, 0, 0, 0, 0, 3500f }, new float[] { 4, 0, 0, -700f }));
      await("records decoded", () -> s.motion.getValue() == 110f);
      assertEquals(4f, s.attitude.getPitch(), 0f);
      assertEquals(-12f, s.attitude.getBank(), 0f);
      assertEquals(181f, s.heading.getValue(), 0f);
      assertEquals(3500f, s.altimeter.getValue(), 0f);
      assertEquals(-700f, s.verticalSpeed.getValue(), 0f);

      // A shorter datagram: the earlier one's second record must not be decoded again.
      int before = refreshes.size();
      sendToApp(xplaneData(new float[] { 3, 95f }));
      // Waits on the refresh count rather than on a value, so the check runs only after this
      // datagram was handled.
      await("second datagram decoded", () -> refreshes.size() > before);
      assertEquals(95f, s.motion.getValue(), 0f);
   }

   @Test
   public void commandsLeaveAsFsxWrites() throws Exception {
      DatagramSocket server = simulator("127.0.0.1", 0);
      start(Simulator.FSXP3D, "127.0.0.1", server.getLocalPort(), false);
      // Reading INIT first takes it off the socket, so the receives below see only the writes.
      assertEquals(1, receive(server)[0]);   // INIT: the link is up

      controller.setPressure(1013.25f);      // 816 = 0x0330, i16 1/16 hPa
      controller.setBattery(true);             // battery, 12546 = 0x3102, u8
      controller.setCourse(2, 370);            // NAV2 OBS, 3166 = 0x0C5E, i16 1..360
      controller.setAutopilotAltitude(1000f);       // AP altitude, 2004 = 0x07D4, i32 metres * 65536
      // The commands are queued and sent by flushQueue, one datagram each, in call order.
      controller.flushQueue();

      // 1013.25 × 16 = 16212 = 0x3F54, which goes out little-endian as 0x54, 0x3F after the
      // offset.
      assertArrayEquals(write(appPort, 0x30, 0x03, 0x54, 0x3F), receive(server));
      assertArrayEquals(write(appPort, 0x02, 0x31, 0x01), receive(server));
      // 370 is outside 1..360 and arrives as 10.
      assertArrayEquals(write(appPort, 0x5E, 0x0C, 10, 0), receive(server));
      // 0x0130CCCC / 65536 = 304.8 m, so the 1000 passed in is feet.
      assertArrayEquals(write(appPort, 0xD4, 0x07, 0xCC, 0xCC, 0x30, 0x01), receive(server));
   }

   @Test
   public void commandsLeaveAsXPlaneData() throws Exception {
      DatagramSocket xplane = simulator("127.0.0.1", 0);
      start(Simulator.XPLANE10, "127.0.0.1", xplane.getLocalPort(), false);
      // 'D' is DSEL's first byte; reading it clears the socket for the writes.
      assertEquals('D', receive(xplane)[0]); // DSEL: the link is up

      controller.setPressure(1013.25f);
      controller.setMagnetos(1, 4);             // magneto key: START is clamped to BOTH
      controller.setGpsSelected(false);           // NAV/GPS to NAV: HSI source 1 goes out as 0
      controller.flushQueue();

      float[] baro = xplaneWrite(receive(xplane), 7);
      assertEquals(29.927f, baro[0], 0.001f);
      assertEquals(-999f, baro[1], 0f);
      assertEquals(3f, xplaneWrite(receive(xplane), 32)[0], 0f);
      assertEquals(0f, xplaneWrite(receive(xplane), 107)[3], 0f);
   }

   @Test
   public void fsxAutoHostTakesTheAddressReply() throws Exception {
      // Robolectric shadows set the Wi-Fi address that the Controller reads to 127.0.0.1.
      WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.WIFI_SERVICE);
      WifiInfo info = ShadowWifiInfo.newInstance();
      shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
      shadowOf(wifi).setConnectionInfo(info);
      // Own address with the last octet 255; the server answers from 127.0.0.1.
      DatagramSocket broadcast = simulator("127.0.0.255", 0);
      DatagramSocket server = simulator("127.0.0.1", broadcast.getLocalPort());
      start(Simulator.FSXP3D, "127.0.0.2", broadcast.getLocalPort(), true);

      byte[] init = receive(broadcast);
      assertEquals(1, init[0]);
      // The reply is type 17 followed by the four address bytes 127, 0, 0, 1.
      sendToApp(new byte[] { 17, 127, 0, 0, 1 });

      await("host taken", () -> "127.0.0.1".equals(Simulator.FSXP3D.host));
      assertFalse(controller.connection.getPanelState().isVisible());
      byte[] next = receive(server);         // the link carries on at the reported host
      // The resent INIT is byte for byte the same as the first.
      assertArrayEquals(init, next);
   }

   @Test
   public void aSendBeforeTheHostResolvesIsDropped() throws Exception {
      // .invalid never resolves, so the address stays unset.
      UdpSender sender = new UdpSender("simulator.invalid", 43000);
      // Passes if send returns without throwing while the address is unresolved.
      sender.send(new byte[] { 1 });
   }

   @Test
   public void endpointStaleAfterSilenceAndFreshOnData() throws Exception {
      DatagramSocket server = simulator("127.0.0.1", 0);
      start(Simulator.FSXP3D, "127.0.0.1", server.getLocalPort(), false);
      // Exactly one refresh so far, and it saw a fresh endpoint.
      assertEquals(Arrays.asList(false), refreshes);

      receive(server);                       // sent at the first 2 s of silence
      await("stale", () -> refreshes.get(refreshes.size() - 1));
      // Any window datagram counts as data, even one that is all zeros.
      sendToApp(window(0x20, 0x36B).array());
      await("fresh", () -> !refreshes.get(refreshes.size() - 1));
      // With no further data the endpoint goes stale again, so staleness follows silence.
      await("stale again", () -> refreshes.get(refreshes.size() - 1));
   }
}
