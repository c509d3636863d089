/*
 * Stand-in for the FSX/P3D companion server: the program beside FSX or Prepar3D that serves the
 * simulator's FSUIPC offsets to GA Panel over UDP (decoder/FsxConnection on the app's side).
 * No simulator is needed; it serves fixed values given on the command line.
 *
 * Run (plain Java 17, no dependencies):  java stubs/FsxServerStub.java [--name value ...]
 *
 * Protocol, as the app implements it (every integer little-endian):
 *  app -> server  INIT  01 port(u16) then (offset u16, length u16) windows: subscribe
 *                 WRITE 02 port(u16) code(u16) value(u8 | i16 | i32): code is an FSUIPC offset
 *                 BYE   06 port(u16)
 *  server -> app  ADDRESS 11 a b c d: this server's IPv4 address (the app's "FSX auto host")
 *                 DATA    12 base(i16) bytes: the bytes of offsets base, base+1, ...
 * Replies go to the INIT's source address at the port written in the packet (the app sends from
 * another, ephemeral port). Every INIT is answered with ADDRESS (a broadcast INIT too), then each
 * requested window goes out as one DATA packet every --interval ms until BYE or the end.
 * A WRITE is printed and stored at its offset, as FSUIPC would, so it comes back in the DATA.
 * To be reached by a broadcast INIT, run it with --bind 0.0.0.0.
 */
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class FsxServerStub {
    static final ByteBuffer mem = ByteBuffer.allocate(0x10000).order(ByteOrder.LITTLE_ENDIAN);
    static final double ANGLE32 = 4294967296.0 / 360, ANGLE16 = 65536.0 / 360, FT_PER_M = 3.28084;

    public static void main(String[] args) throws Exception {
        Map<String, String> o = new LinkedHashMap<>();
        String[] defaults = { "bind", "127.0.0.1", "port", "43000", "interval", "150", "seconds", "0",
            "ias", "110", "alt", "4500", "baro", "1013.25", "hdg", "90", "pitch", "2", "bank", "0", "vs", "0",
            "rpm", "2300", "engines", "1", "fuel", "75", "tank", "26", "com1", "118.30", "nav1", "110.50",
            "squawk", "1200", "title", "Cessna Skyhawk 172SP" };
        for (int i = 0; i < defaults.length; i += 2) o.put(defaults[i], defaults[i + 1]);
        for (int i = 0; i < args.length; i += 2) {
            String k = args[i].replaceFirst("^--", "");
            if (!args[i].startsWith("--") || !o.containsKey(k) || i + 1 >= args.length) {
                System.err.println("usage: java stubs/FsxServerStub.java [--name value ...], defaults: " + o);
                System.exit(2);
            }
            o.put(k, args[i + 1]);
        }
        // Values are encoded once and stay fixed for the whole run, apart from WRITEs, unlike a
        // running simulator, whose offsets change as it flies.
        encode(o);

        DatagramSocket s = new DatagramSocket(new InetSocketAddress(o.get("bind"), num(o, "port").intValue()));
        s.setBroadcast(true);
        s.setSoTimeout(10);
        System.out.println("FSX/P3D companion-server stand-in on UDP " + o.get("bind") + ":" + o.get("port")
            + ": answers INIT with ADDRESS and DATA every " + o.get("interval") + " ms, prints WRITEs; " + o);

        Map<InetSocketAddress, List<int[]>> subscribers = new LinkedHashMap<>();
        long interval = num(o, "interval").longValue(), seconds = num(o, "seconds").longValue();
        long end = seconds > 0 ? System.currentTimeMillis() + seconds * 1000 : Long.MAX_VALUE, next = 0;
        DatagramPacket in = new DatagramPacket(new byte[4096], 4096);
        while (System.currentTimeMillis() < end) {
            try {
                s.receive(in);
                ByteBuffer b = ByteBuffer.wrap(in.getData(), 0, in.getLength()).order(ByteOrder.LITTLE_ENDIAN);
                if (in.getLength() < 3) continue;
                int type = b.get(0), port = b.getShort(1) & 0xffff;
                InetSocketAddress app = new InetSocketAddress(in.getAddress(), port);
                if (type == 1) {
                    List<int[]> windows = new ArrayList<>();
                    StringBuilder text = new StringBuilder();
                    for (int p = 3; p + 4 <= in.getLength(); p += 4) {
                        int off = b.getShort(p) & 0xffff, len = Math.min(b.getShort(p + 2) & 0xffff, 0x10000 - off);
                        windows.add(new int[] { off, len });
                        text.append(String.format(" 0x%04X+%d", off, len));
                    }
                    subscribers.put(app, windows);
                    System.out.println("INIT from " + app + ", windows:" + text);
                    byte[] ip = ownAddress(s, in.getAddress()).getAddress();
                    s.send(new DatagramPacket(new byte[] { 0x11, ip[0], ip[1], ip[2], ip[3] }, 5, app));
                } else if (type == 2 && in.getLength() >= 6) {
                    int code = b.getShort(3) & 0xffff, width = in.getLength() - 5;
                    long value = width == 1 ? b.get(5) & 0xff : width == 2 ? b.getShort(5) : width >= 4 ? b.getInt(5) : -1;
                    System.out.println("WRITE code " + code + " value " + value);
                    if (code + width <= 0x10000) mem.put(code, in.getData(), 5, Math.min(width, 4));
                } else if (type == 6) {
                    System.out.println("BYE from " + app);
                    subscribers.remove(app);
                } else {
                    System.out.println("packet type " + type + ", " + in.getLength() + " bytes from " + in.getSocketAddress());
                }
            } catch (SocketTimeoutException timeout) {
                // nothing received; fall through to the periodic send
            }
            if (System.currentTimeMillis() >= next) {
                next = System.currentTimeMillis() + interval;
                for (Map.Entry<InetSocketAddress, List<int[]>> e : subscribers.entrySet()) {
                    for (int[] w : e.getValue()) {
                        byte[] d = new byte[3 + w[1]];
                        d[0] = 0x12;
                        d[1] = (byte) w[0];
                        d[2] = (byte) (w[0] >> 8);
                        mem.get(w[0], d, 3, w[1]);
                        s.send(new DatagramPacket(d, d.length, e.getKey()));
                    }
                }
            }
        }
        s.close();
        System.out.println("stopped after " + seconds + " s");
    }

    /** The address the app reaches this server on: the bound one, or the one routed towards the app. */
    static InetAddress ownAddress(DatagramSocket s, InetAddress app) throws Exception {
        if (!s.getLocalAddress().isAnyLocalAddress()) return s.getLocalAddress();
        try (DatagramSocket probe = new DatagramSocket()) {
            probe.connect(app, 9);
            return probe.getLocalAddress();
        }
    }

    static Double num(Map<String, String> o, String k) {
        return Double.valueOf(o.get(k));
    }

    /** BCD of a radio frequency the way FSUIPC keeps it: 118.30 -> 0x1830, 118.275 -> 0x1827. */
    static short bcdFrequency(double mhz) {
        return (short) Integer.parseInt(String.valueOf((long) Math.floor(mhz * 100 + 1e-6) - 10000), 16);
    }

    /** Puts the values at the FSUIPC offsets, with the scales decoder/PacketDecoder undoes. */
    static void encode(Map<String, String> o) {
        double ias = num(o, "ias"), alt = num(o, "alt"), baro = num(o, "baro"), hdg = num(o, "hdg");
        // TAS comes from a fixed rule of 2 % per 1000 ft; for example, 110 kt at 4500 ft gives
        // 119.9 kt. FSX instead works TAS out from its atmosphere.
        double tas = ias * (1 + 0.02 * alt / 1000), rpm = num(o, "rpm"), fuel = num(o, "fuel");
        int engines = num(o, "engines").intValue();
        mem.putInt(0x02BC, (int) Math.round(ias * 128));                    // IAS kt*128
        mem.putInt(0x02B8, (int) Math.round(tas * 128));                    // TAS kt*128
        mem.putInt(0x02B4, (int) Math.round(tas / 1.943844 * 65536));       // ground speed m/s*65536
        mem.putInt(0x02C8, (int) Math.round(num(o, "vs") / FT_PER_M / 60 * 256)); // vertical speed m/s*256
        mem.putShort(0x0330, (short) Math.round(baro * 16));                // altimeter setting hPa*16
        mem.putInt(0x0578, (int) Math.round(-num(o, "pitch") * ANGLE32));   // pitch, negative = nose up
        mem.putInt(0x057C, (int) Math.round(-num(o, "bank") * ANGLE32));    // bank, negative = right
        // True and compass heading both get hdg here, as if the magnetic variation were zero; in
        // FSX they differ by the local variation.
        mem.putInt(0x0580, (int) (long) Math.round(hdg * ANGLE32));         // true heading (u32)
        mem.putDouble(0x02CC, hdg);                                         // compass heading deg
        mem.putShort(0x0F74, (short) Math.round(hdg * ANGLE16));
        mem.putShort(0x07CC, (short) Math.round(hdg * ANGLE16));            // autopilot heading bug
        mem.putShort(0x0C18, (short) 0);                                    // altimeter units: feet
        mem.putInt(0x3324, (int) Math.round(alt));                          // altimeter reading ft
        // Radar altitude is given the altimeter value, which treats the ground as if it were at
        // sea level; FSX reports height above the terrain below.
        mem.putInt(0x31E4, (int) Math.round(alt / FT_PER_M * 65536));       // radar altitude m*65536
        mem.putInt(0x07D4, (int) Math.round(alt / FT_PER_M * 65536));       // autopilot altitude m*65536
        // Pressure altitude comes from a linear rule of 27.3 ft per hPa rather than from FSX's
        // atmosphere; for example, baro 1003.25 at 4500 ft gives 4773 ft before conversion to
        // metres.
        mem.putDouble(0x34B0, (alt + (1013.25 - baro) * 27.3) / FT_PER_M);  // pressure altitude m
        mem.putShort(0x0AEC, (short) engines);                              // number of engines
        for (int e = 0; e < Math.min(engines, 2); e++) {                    // engine 2 block: +0x98, prop +0x100
            mem.put(0x0894 + e * 0x98, (byte) (rpm > 0 ? 1 : 0));           // combustion
            mem.putShort(0x08C8 + e * 0x98, (short) 16384);                 // RPM scaler: RPM = raw*16384/65536
            mem.putShort(0x0898 + e * 0x98, (short) Math.round(rpm * 4));
            mem.putDouble(0x2400 + e * 0x100, rpm);                         // propeller RPM
        }
        for (int tank : new int[] { 0x0B7C, 0x0B94 }) {                     // left and right main tanks
            mem.putInt(tank, (int) Math.round(fuel / 100 * 128 * 65536));   // level: fraction (0..1) * 128*65536
            mem.putInt(tank + 4, num(o, "tank").intValue());                // capacity US gal
        }
        mem.put(0x3101, (byte) 1).put(0x3102, (byte) 1).put(0x3103, (byte) 1); // alternator, battery, avionics
        mem.put(0x3590, (byte) 1).put(0x3594, (byte) 1);                   // fuel valves 1 and 2 open
        mem.putDouble(0x2824, rpm > 0 ? 28.0 : 24.0);                       // bus volts
        mem.putDouble(0x0B18, rpm > 0 ? 5.0 : 0.0);                         // suction inHg
        mem.putShort(0x034E, bcdFrequency(num(o, "com1"))).putShort(0x311A, bcdFrequency(num(o, "com1")));
        mem.putShort(0x0350, bcdFrequency(num(o, "nav1"))).putShort(0x311E, bcdFrequency(num(o, "nav1")));
        mem.putShort(0x0354, (short) Integer.parseInt(o.get("squawk"), 16)); // squawk BCD
        byte[] title = o.get("title").getBytes(StandardCharsets.ISO_8859_1);
        mem.put(0x3D00, title, 0, Math.min(title.length, 255));             // aircraft title, NUL-ended
    }
}
