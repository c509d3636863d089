/*
 * Stand-in for X-Plane 10 and its UDP "Data Input & Output" link to GA Panel (decoder/XPlaneClient
 * on the app's side). No simulator is needed; it sends fixed values given on the command line.
 *
 * Run (plain Java 17, no dependencies):  java stubs/XPlaneStub.java [--name value ...]
 *
 * Protocol, as the app implements it (ints and floats little-endian, the byte order of x86/ARM):
 *  X-Plane -> app  "DATA" + 1 byte, then records of 36 bytes: set index (i32) and 8 floats.
 *                  Sent every --interval ms to --app-host:--app-port, as X-Plane does once its
 *                  Data Output screen names the tablet's address.
 *  app -> X-Plane  "DSEL" + 1 byte + set indexes (i32): the sets it wants; printed.
 *                  "DATA" + 1 byte + one record, unused floats -999: a write; printed, and its
 *                  values replace those of the same set here (as X-Plane takes data input).
 * Units are X-Plane's: baro in inHg (given here in hPa and converted), fuel as weight in lb
 * (--fuel % of --tank US gal per main tank, 6 lb/gal). X-Plane sends no aircraft title.
 */
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.*;

public class XPlaneStub {
    static final float NONE = -999f;

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        String[] defaults = { "bind", "127.0.0.1", "port", "49000", "app-host", "127.0.0.1", "app-port", "49003",
            "interval", "100", "seconds", "0", "ias", "110", "alt", "4500", "baro", "1013.25", "hdg", "90",
            "pitch", "2", "bank", "0", "vs", "0", "rpm", "2300", "engines", "1", "fuel", "75", "tank", "26",
            "com1", "118.30", "nav1", "110.50", "squawk", "1200" };
        for (int i = 0; i < defaults.length; i += 2) o.put(defaults[i], defaults[i + 1]);
        for (int i = 0; i < args.length; i += 2) {
            String k = args[i].replaceFirst("^--", "");
            if (!args[i].startsWith("--") || !o.containsKey(k) || i + 1 >= args.length) {
                System.err.println("usage: java stubs/XPlaneStub.java [--name value ...], defaults: " + o);
                System.exit(2);
            }
            o.put(k, args[i + 1]);
        }
        Map<Integer, float[]> sets = records(o);

        DatagramSocket s = new DatagramSocket(new InetSocketAddress(o.get("bind"), Integer.parseInt(o.get("port"))));
        s.setSoTimeout(10);
        InetSocketAddress app = new InetSocketAddress(o.get("app-host"), Integer.parseInt(o.get("app-port")));
        System.out.println("X-Plane 10 stand-in on UDP " + o.get("bind") + ":" + o.get("port") + ": sends DATA sets "
            + sets.keySet() + " to " + app + " every " + o.get("interval") + " ms, prints DSEL and DATA writes; " + o);

        long interval = Long.parseLong(o.get("interval")), seconds = Long.parseLong(o.get("seconds"));
        long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE, next = 0;
        DatagramPacket in = new DatagramPacket(new byte[4096], 4096);
        while (System.currentTimeMillis() < end) {
            try {
                s.receive(in);
                ByteBuffer b = ByteBuffer.wrap(in.getData(), 0, in.getLength()).order(ByteOrder.LITTLE_ENDIAN);
                String header = new String(in.getData(), 0, Math.min(4, in.getLength()), "US-ASCII");
                if (header.equals("DSEL")) {
                    StringBuilder list = new StringBuilder();
                    // DSEL is only printed: this program keeps sending every set from records,
                    // whereas X-Plane changes which sets it outputs.
                    for (int p = 5; p + 4 <= in.getLength(); p += 4) list.append(' ').append(b.getInt(p));
                    System.out.println("DSEL (" + (in.getLength() - 5) / 4 + " sets):" + list);
                } else if (header.equals("DATA")) {
                    for (int p = 5; p + 36 <= in.getLength(); p += 36) {
                        int set = b.getInt(p);
                        StringBuilder values = new StringBuilder();
                        for (int f = 0; f < 8; f++) {
                            float v = b.getFloat(p + 4 + 4 * f);
                            values.append(' ').append(v == NONE ? "-" : String.valueOf(v));
                            // Writes change only sets already in the map; a write to any other set
                            // index is printed and then dropped.
                            if (v != NONE && sets.containsKey(set)) sets.get(set)[f] = v;
                        }
                        System.out.println("DATA write set " + set + ":" + values);
                    }
                } else {
                    System.out.println("packet \"" + header + "\", " + in.getLength() + " bytes from " + in.getSocketAddress());
                }
            } catch (SocketTimeoutException timeout) {
                // nothing received; fall through to the periodic send
            }
            if (System.currentTimeMillis() >= next) {
                next = System.currentTimeMillis() + interval;
                LocalTime local = LocalTime.now(), zulu = LocalTime.now(ZoneOffset.UTC);
                // Both times come from this machine's clock, zulu from UTC and local from the
                // system zone; for example, 14:30 gives 14.5. X-Plane sends the simulator's own
                // clock instead.
                sets.get(1)[5] = zulu.toSecondOfDay() / 3600f;
                sets.get(1)[6] = local.toSecondOfDay() / 3600f;
                ByteBuffer d = ByteBuffer.allocate(5 + 36 * sets.size()).order(ByteOrder.LITTLE_ENDIAN);
                d.put("DATA@".getBytes("US-ASCII"));
                for (Map.Entry<Integer, float[]> e : sets.entrySet()) {
                    d.putInt(e.getKey());
                    for (float v : e.getValue()) d.putFloat(v);
                }
                s.send(new DatagramPacket(d.array(), d.capacity(), app));
            }
        }
        s.close();
        System.out.println("stopped after " + seconds + " s");
    }

    static float num(Map<String, String> o, String k) {
        return Float.parseFloat(o.get(k));
    }

    /** The records X-Plane 10 would send, by set index; fields in X-Plane's order and units. */
    static Map<Integer, float[]> records(Map<String, String> o) {
        float ias = num(o, "ias"), alt = num(o, "alt"), hdg = num(o, "hdg"), rpm = num(o, "rpm");
        // TAS uses the same rule of 2 % per 1000 ft as the FSX program, and the second engine
        // turns only when --engines is over 1.
        float tas = ias * (1 + 0.02f * alt / 1000), rpm2 = num(o, "engines") > 1 ? rpm : 0;
        float fuelLb = num(o, "fuel") / 100 * num(o, "tank") * 6f, on = rpm > 0 ? 1 : 0;
        Map<Integer, float[]> r = new LinkedHashMap<>();
        r.put(1, new float[] { 0, 0, 0, 0, NONE, 0, 0, 0 });                              // times: f5 zulu h, f6 local h
        r.put(3, new float[] { ias, ias, tas, tas, NONE, ias * 1.15078f, tas * 1.15078f, tas * 1.15078f }); // speeds kt / mph
        r.put(4, new float[] { tas / 661.47f, NONE, num(o, "vs"), NONE, 1, 0, 0, NONE }); // Mach, VVI fpm, G
        r.put(7, new float[] { num(o, "baro") / 33.8639f, 0, 0, 0, 0, 0, 0, 0 });        // f0 baro setting inHg
        r.put(13, new float[] { 0, 0, 0, 0, 0, 0, 0, 0 });                                // trims, flap handle/position
        r.put(14, new float[] { 1, 0, 0, 0, NONE, NONE, NONE, NONE });                    // gear down, brakes off
        r.put(16, new float[] { 0, 0, 0, NONE, NONE, NONE, NONE, NONE });                 // angular velocities rad/s
        r.put(17, new float[] { num(o, "pitch"), num(o, "bank"), hdg, hdg, NONE, NONE, NONE, NONE }); // pitch, roll (right +), headings
        r.put(18, new float[] { 0, 0, hdg, 0, NONE, NONE, NONE, 0 });                     // AoA, slip, paths
        r.put(19, new float[] { hdg, 0, NONE, NONE, NONE, NONE, NONE, NONE });            // magnetic compass, variation
        // Position is fixed, and AGL equals MSL altitude as if the ground were at sea level; in
        // X-Plane, both follow the flight.
        r.put(20, new float[] { 47.46f, 8.55f, alt, alt, 0, alt, NONE, NONE });           // lat, lon, ft MSL, ft AGL, on runway, alt ind
        r.put(37, new float[] { rpm, rpm2, 0, 0, 0, 0, 0, 0 });                           // engine RPM
        r.put(38, new float[] { rpm, rpm2, 0, 0, 0, 0, 0, 0 });                           // prop RPM
        r.put(54, new float[] { 24 + 4 * on, 0, 0, 0, 0, 0, 0, 0 });                      // battery volts
        r.put(57, new float[] { 1, 0, 0, 0, 0, 0, 0, 0 });                                // battery on
        r.put(58, new float[] { on, rpm2 > 0 ? 1 : 0, 0, 0, 0, 0, 0, 0 });               // generators on
        r.put(62, new float[] { fuelLb, fuelLb, 0, 0, 0, 0, 0, 0 });                      // fuel weights lb
        float com = Math.round(num(o, "com1") * 100), nav = Math.round(num(o, "nav1") * 100);
        r.put(96, new float[] { com, com, NONE, com, com, NONE, NONE, NONE });            // COM1/2 active, standby (MHz*100)
        r.put(97, new float[] { nav, nav, 0, NONE, nav, nav, 0, NONE });                  // NAV1/2 active, standby, type
        r.put(104, new float[] { Float.parseFloat(o.get("squawk")), 2, 0, 0, NONE, NONE, NONE, NONE }); // f0 code, f1 mode (2 = on), as the app reads them
        r.put(106, new float[] { 1, 0, 0, 0, 0, 0, 0, 0 });                               // avionics on
        return r;
    }
}
