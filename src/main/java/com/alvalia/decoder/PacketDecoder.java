/*
 * Decodes one packet of a little-endian byte array into an AircraftState. Each packet covers a
 * window of an absolute address space: bytes 1 and 2 of the array give the first address, the
 * caller's shift gives the array index where that address sits, and length bounds the last
 * address. decode tests each known address against that window with isInRange. For each address
 * inside the window it reads the value through a typed helper that maps the address with
 * toBufferIndex, scales or converts the value, and hands it to a setter on the state. Addresses
 * outside the window leave their part of the state untouched. hexString and useFeet keep their
 * values from one call to the next, so earlier packets affect how later ones set the ADF frequency
 * and the altitude.
 */
package com.alvalia.decoder;

import com.alvalia.common2.UnitConverter;
import com.alvalia.flight.calc.AircraftState;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class PacketDecoder {
   /**
    * Working values for the block at 854: hundreds holds byte 854 and thousands is built from byte
    * 855. Both are rewritten each time that block runs.
    */
   private int hundreds;
   private int thousands;
   /**
    * Set from offset 844 and read again by the block at 854. It keeps its value between calls, so
    * a packet that has 854 but not 844 uses the text from an earlier packet. If 844 has never been
    * seen, it is null and the block at 854 is skipped.
    */
   private String hexString;
   /**
    * Shared by parseCode and decodeHexPair, and each call overwrites them. They hold only the
    * digits of the most recent conversion.
    */
   private String highHex;
   private String lowHex;
   /**
    * Kept between parseCode calls but rebuilt from scratch on each one. parsedCode ends up null
    * whenever numericCode is not a decimal number.
    */
   private String numericCode;
   private Integer parsedCode;
   private String text;
   /**
    * Four or more hex digits built by decodeHexPair and then parsed as decimal.
    */
   private String combinedHex;
   /**
    * The absolute address of the byte at array index offsetShift. It is read from each packet's
    * own header, so every call replaces it.
    */
   private int baseOffset;
   private int offsetShift;
   /**
    * The last absolute address the packet covers. The bound is inclusive, as isInRange shows.
    */
   private int limitOffset;
   private ByteBuffer buffer;
   /**
    * Raw altitude from 13092, in metres or feet depending on useFeet at the time of reading.
    */
   private float altitude;
   private float scratch;
   /**
    * Set only by the block at 3096 and kept across calls. Until a packet carrying 3096 arrives it
    * stays false, so 13092 is taken as it stands without the feet factor.
    */
   private boolean useFeet;
   /**
    * Temporary for the flag bytes read at 13158, 3146, 3149, 3162, 3184, 2923 and 13159. Each
    * block overwrites it before use.
    */
   private byte flagByte;
   /**
    * Temporary shared by the readString loop and the blocks at 15354, 3096 and 13056. Any of them
    * overwrites what the others left.
    */
   private int counter;
   /**
    * Absolute gap between the selected altitude and the altimeter value, computed in the block at
    * 2004.
    */
   private float delta;
   /**
    * The 32-bit flag word read at 24580, held as a long so that no value is negative.
    */
   private long bitmask;

   // Builds a numeric code "1" + high hex + low hex, followed by "5" when the low byte ends in 2 or 7, else "0".
   private Integer parseCode(byte lowByte, byte highByte) {
      // With a Byte argument, %02X prints the unsigned two-digit pattern, so byte -1 gives "FF"
      // and byte 5 gives "05".
      highHex = String.format("%02X", Byte.valueOf(highByte));
      lowHex = String.format("%02X", Byte.valueOf(lowByte));
      numericCode = "1" + highHex + lowHex;
      // charAt(1) is the second hex digit, the low nibble of lowByte. Example: lowByte 0x72 and
      // highByte 0x23 give "12372", then "5" is appended for 123725. A lowByte of 0x70 would give
      // 123700.
      if (lowHex.charAt(1) != '2' && lowHex.charAt(1) != '7') {
         numericCode += "0";
      } else {
         numericCode += "5";
      }

      // Integer.parseInt fails when any digit is A to F. Example: highByte 0x2A gives "12A…", and
      // the method returns null. That null goes straight to the radio setters in decode.
      try {
         parsedCode = Integer.parseInt(numericCode);
      } catch (NumberFormatException e) {
         parsedCode = null;
      }

      return parsedCode;
   }

   // True when the given offset lies within the range covered by the current packet.
   private boolean isInRange(int index) {
      // Only the first address of a value is checked. A multi-byte read that starts at or just
      // below limitOffset still takes its later bytes from the array.
      return index >= this.baseOffset && index <= this.limitOffset;
   }

   private boolean hasFlags(int value, int flags) {
      // True only when every bit of flags is set in value. A byte argument is sign-extended to
      // int, which leaves bits 0 to 7 unchanged, so testing 128 against byte -128 still gives
      // true.
      return (value & flags) == flags;
   }

   private boolean hasLongFlags(long value, int flags) {
      // Same test as hasFlags on a long. Callers pass the 32-bit word from readUnsignedInt, so
      // bits 32 and up are always zero.
      return (flags & value) == flags;
   }

   // Maps an absolute offset to its position inside the packet buffer.
   private int toBufferIndex(int index) {
      // Example: baseOffset 560 and offsetShift 8 put address 568 at array index 16 and address
      // 560 at index 8.
      return index - this.baseOffset + this.offsetShift;
   }

   private String readString(int index, int length) {
      this.text = "";

      // Reads at most length - 1 bytes. A zero byte is appended before the check and then ends the
      // loop. Example: bytes 'V','O','R',0 with length 6 build "VOR\0". A leading zero byte builds
      // "\0", which trim turns into "".
      for(this.counter = 0; this.counter < length - 1; ++this.counter) {
         this.text = this.text + (char)this.buffer.get(this.toBufferIndex(this.counter + index));
         if (this.buffer.get(this.toBufferIndex(this.counter + index)) == 0) {
            break;
         }
      }

      // trim drops leading and trailing characters up to a space, which includes the zero
      // terminator and any space padding.
      return this.text.trim();
   }

   private int readUnsignedShort(int index) {
      // getInt reads four bytes. In little-endian order the mask keeps the bytes at index and
      // index + 1 as a value from 0 to 65535. Example: FF FF gives 65535, not -1. The array must
      // still hold four bytes from that index, or ByteBuffer throws IndexOutOfBoundsException.
      return this.buffer.getInt(this.toBufferIndex(index)) & '\uffff';
   }

   // Reads two bytes as hex digits and parses the result as a decimal number.
   private int decodeHexPair(int low, int high) {
      // The arguments are int. A byte of 0x80 or more arrives sign-extended, and %02X then prints
      // eight digits. Example: low 0x00 and high 0x12 give "1200", parsed as 1200. Any A to F
      // digit makes Integer.parseInt throw NumberFormatException, which is not caught here and
      // ends decode.
      this.highHex = String.format("%02X", high);
      this.lowHex = String.format("%02X", low);
      this.combinedHex = this.highHex + this.lowHex;
      return Integer.parseInt(this.combinedHex);
   }

   private int readShort(int index) {
      // Signed, from -32768 to 32767. Callers that need the unsigned range use readUnsignedShort
      // instead.
      return this.buffer.getShort(this.toBufferIndex(index));
   }

   private boolean readBoolean(int index) {
      // Any nonzero byte counts as true, not just 1.
      return this.buffer.get(this.toBufferIndex(index)) != 0;
   }

   private double readDouble(int index) {
      // Eight little-endian bytes. Most callers narrow the result to float before passing it on.
      return this.buffer.getDouble(this.toBufferIndex(index));
   }

   private float readFloat(int index) {
      return this.buffer.getFloat(this.toBufferIndex(index));
   }

   private int readInt(int index) {
      return this.buffer.getInt(this.toBufferIndex(index));
   }

   private byte readByte(int index) {
      return this.buffer.get(this.toBufferIndex(index));
   }

   private long readUnsignedInt(int index) {
      // getLong reads eight bytes. The mask keeps the low four, the bytes at index to index + 3,
      // as a value from 0 to 4294967295. Example: FF FF FF FF gives 4294967295, not -1. The array
      // must hold eight bytes from that index.
      return this.buffer.getLong(this.toBufferIndex(index)) & 4294967295L;
   }

   /**
    * data holds the packet, length is the number of bytes in it that are used, and shift is the
    * array index of the first mapped byte. The packet therefore covers length - shift addresses.
    * state is changed in place, and a value whose address is missing keeps whatever an earlier
    * packet set.
    */
   public void decode(byte[] data, int length, int shift, AircraftState state) {
      this.offsetShift = shift;
      this.buffer = ByteBuffer.wrap(data);
      // The byte order must be set before the header read on the next line, since getShort already
      // depends on it.
      this.buffer.order(ByteOrder.LITTLE_ENDIAN);
      // Read as a signed little-endian short from array bytes 1 and 2. A header value above 32767
      // would turn negative here.
      this.baseOffset = this.buffer.getShort(1);
      // Example: baseOffset 560, length 100 and shift 8 give limitOffset 651, which maps to buffer
      // index 99, the last byte of the packet.
      this.limitOffset = this.baseOffset + length - shift - 1;
      if (this.isInRange(568)) {
         // The clock and calendar bytes are passed raw. Each block stands alone, so the order of
         // these checks does not change the result.
         state.clocks.primaryClock.setHours(this.buffer.get(this.toBufferIndex(568)));
      }

      if (this.isInRange(569)) {
         state.clocks.primaryClock.setMinutes(this.buffer.get(this.toBufferIndex(569)));
      }

      if (this.isInRange(570)) {
         // One byte sets the seconds of both clocks.
         state.clocks.primaryClock.setSecondsPart(this.buffer.get(this.toBufferIndex(570)));
         state.clocks.secondaryClock.setSecondsPart(this.buffer.get(this.toBufferIndex(570)));
      }

      if (this.isInRange(571)) {
         state.clocks.secondaryClock.setHours(this.buffer.get(this.toBufferIndex(571)));
      }

      if (this.isInRange(572)) {
         state.clocks.secondaryClock.setMinutes(this.buffer.get(this.toBufferIndex(572)));
      }

      if (this.isInRange(580)) {
         state.clocks.primaryCalendar.setMonth(this.buffer.get(this.toBufferIndex(580)));
      }

      if (this.isInRange(578)) {
         state.clocks.secondaryCalendar.setMonth(this.buffer.get(this.toBufferIndex(578)));
      }

      if (this.isInRange(586)) {
         state.clocks.primaryCalendar.setYear(this.buffer.get(this.toBufferIndex(586)));
      }

      if (this.isInRange(576)) {
         state.clocks.secondaryCalendar.setYear(this.buffer.get(this.toBufferIndex(576)));
      }

      if (this.isInRange(582)) {
         // A signed short count times 60. Example: a raw 90 gives 5400.
         state.clocks.primaryClock.setSeconds(this.readShort(582) * 60);
      }

      if (this.isInRange(668)) {
         state.pitotHeat.setEnabled(this.readBoolean(668));
      }

      if (this.isInRange(672)) {
         // Example: a raw 16384 gives about 90.0.
         state.heading.setMargin(0.005493164F * this.readShort(672));
      }

      if (this.isInRange(692)) {
         // The raw int is scaled first and then converted. Example: a raw 65536 gives 1.0 before
         // metersPerSecondToKnots is applied.
         state.motion.groundSpeed.setValue(UnitConverter.metersPerSecondToKnots(this.readInt(692) * 1.5258789E-5F));
      }

      if (this.isInRange(696)) {
         // Example: a raw 12800 gives 100.0. The same scale is used at 700 and 708.
         state.motion.trueSpeed.setValue(this.readInt(696) * 0.0078125F);
      }

      if (this.isInRange(700)) {
         state.motion.setValue(this.readInt(700) * 0.0078125F);
         // The autopilot airspeed copies the value just stored, so the two agree after this block.
         state.autopilot.setAirspeed(state.motion.getValue());
      }

      if (this.isInRange(708)) {
         // The int cast truncates toward zero. Example: a raw 12915 gives 100.898…, stored as 100.
         state.motion.setTargetSpeed((int)(this.readInt(708) * 0.0078125F));
      }

      if (this.isInRange(712)) {
         // Example: a raw 1000 gives about 768.95. The autopilot then copies that same value.
         state.verticalSpeed.setValue(this.readInt(712) * 0.7689469F);
         state.autopilot.setVerticalSpeed(state.verticalSpeed.getValue());
      }

      if (this.isInRange(716)) {
         state.heading.setMinimum((float)this.readDouble(716));
      }

      if (this.isInRange(768)) {
         // Tenths. Example: a raw 1234 gives 123.4. readUnsignedShort keeps raw values from 0 to
         // 65535 non-negative.
         state.nav1.dme.setMax(this.readUnsignedShort(768) * 0.1F);
      }

      if (this.isInRange(770)) {
         state.nav1.dme.setMin(this.readUnsignedShort(770) * 0.1F);
      }

      if (this.isInRange(772)) {
         state.nav1.dme.setNominal(this.readUnsignedShort(772) * 0.1F);
      }

      if (this.isInRange(774)) {
         state.nav2.dme.setMax(this.readUnsignedShort(774) * 0.1F);
      }

      if (this.isInRange(776)) {
         state.nav2.dme.setMin(this.readUnsignedShort(776) * 0.1F);
      }

      if (this.isInRange(778)) {
         state.nav2.dme.setNominal(this.readUnsignedShort(778) * 0.1F);
      }

      if (this.isInRange(816)) {
         // Example: a raw 16208 gives 1013.0.
         state.altimeter.setPressure(this.readShort(816) * 0.0625F);
      }

      if (this.isInRange(844)) {
         // Integer.toHexString gives one to four lowercase digits with no leading zeros. Example:
         // 0x0350 gives "350". The block at 854 later parses this text as decimal.
         this.hexString = Integer.toHexString(this.readUnsignedShort(844));
      }

      if (this.isInRange(846)) {
         // The first argument is the byte at the lower address, used as the low byte. The second
         // is the next address, used as the high byte. All eight radio blocks below follow this
         // pattern.
         state.radios.com1.setCurrent(this.parseCode(this.buffer.get(this.toBufferIndex(846)), this.buffer.get(this.toBufferIndex(847))));
      }

      if (this.isInRange(12570)) {
         state.radios.com1.setTarget(this.parseCode(this.buffer.get(this.toBufferIndex(12570)), this.buffer.get(this.toBufferIndex(12571))));
      }

      if (this.isInRange(12568)) {
         state.radios.com2.setCurrent(this.parseCode(this.buffer.get(this.toBufferIndex(12568)), this.buffer.get(this.toBufferIndex(12569))));
      }

      if (this.isInRange(12572)) {
         state.radios.com2.setTarget(this.parseCode(this.buffer.get(this.toBufferIndex(12572)), this.buffer.get(this.toBufferIndex(12573))));
      }

      if (this.isInRange(848)) {
         state.radios.nav1.setCurrent(this.parseCode(this.buffer.get(this.toBufferIndex(848)), this.buffer.get(this.toBufferIndex(849))));
      }

      if (this.isInRange(12574)) {
         state.radios.nav1.setTarget(this.parseCode(this.buffer.get(this.toBufferIndex(12574)), this.buffer.get(this.toBufferIndex(12575))));
      }

      if (this.isInRange(850)) {
         state.radios.nav2.setCurrent(this.parseCode(this.buffer.get(this.toBufferIndex(850)), this.buffer.get(this.toBufferIndex(851))));
      }

      if (this.isInRange(12576)) {
         state.radios.nav2.setTarget(this.parseCode(this.buffer.get(this.toBufferIndex(12576)), this.buffer.get(this.toBufferIndex(12577))));
      }

      if (this.isInRange(852)) {
         // 852 is the low byte and 853 the high byte. Example: 852 = 0x00 and 853 = 0x12 set code
         // 1200.
         state.transponder.setCode(this.decodeHexPair(this.buffer.get(this.toBufferIndex(852)), this.buffer.get(this.toBufferIndex(853))));
      }

      if (this.isInRange(854) && this.hexString != null) {
         // The hundreds part comes from byte 854 and the thousands part from byte 855.
         // Integer.valueOf reads hexString, set at 844, as decimal. Example: byte 855 = 1,
         // hexString "350" and byte 854 = 5 give (1000 + 350) * 1000 + 500 = 1350500. Until 844
         // has been seen the frequency is left as it is; a hexString with a letter in it makes
         // Integer.valueOf throw.
         this.thousands = (short)((this.buffer.get(this.toBufferIndex(855)) & 255) * 1000);
         this.hundreds = (short)(this.buffer.get(this.toBufferIndex(854)) & 255);
         state.radios.adf1.setCurrent((this.thousands + Integer.valueOf(this.hexString)) * 1000 + this.hundreds * 100);
      }

      if (this.isInRange(856)) {
         // The same short sets both audio and transmit, so they are always enabled together.
         state.radios.setAudioEnabled(this.readShort(856) != 0);
         state.radios.setTransmitEnabled(this.readShort(856) != 0);
      }

      if (this.isInRange(860)) {
         state.radios.setReceiveEnabled(this.readShort(860) != 0);
      }

      if (this.isInRange(870)) {
         state.setOnGround(this.readBoolean(870));
      }

      if (this.isInRange(876)) {
         state.setStallWarning(this.readBoolean(876));
      }

      if (this.isInRange(877)) {
         state.motion.setOverspeed(this.readBoolean(877));
      }

      if (this.isInRange(885)) {
         state.radios.setRadioSwitches(this.readByte(885));
      }

      if (this.isInRange(888)) {
         state.radios.setAudioSwitches(this.readByte(888));
      }

      if (this.isInRange(896)) {
         state.slip.setValue(this.readFloat(896));
      }

      if (this.isInRange(900)) {
         state.turnRate.setValue(this.readFloat(900));
      }

      if (this.isInRange(1400)) {
         // The sign is flipped here but not for bank. A positive raw value therefore gives a
         // negative pitch.
         state.attitude.setPitch(-8.381903E-8F * this.readInt(1400));
      }

      if (this.isInRange(1404)) {
         state.attitude.setBank(8.381903E-8F * this.readInt(1404));
      }

      if (this.isInRange(1408)) {
         // readUnsignedInt keeps the whole 32-bit range non-negative. Example: a raw 2147483648
         // gives about 180.0.
         state.heading.setValue(8.381903E-8F * this.readUnsignedInt(1408));
      }

      if (this.isInRange(1912)) {
         state.flaps.setEnabled(this.readBoolean(1912));
      }

      if (this.isInRange(3036)) {
         // Example: a raw 16384 gives about 1.0. The same scale appears in the flap, trim and
         // lever blocks below.
         state.flaps.setHandle(6.1035156E-5F * this.readInt(3036));
      }

      if (this.isInRange(15354)) {
         this.counter = this.readUnsignedShort(15354);
         if (this.counter > 0) {
            // The level is 16384 divided by the raw value and rounded. Example: 4096 gives 4 and
            // 5461 gives 3. A raw 0 would divide by zero, so it is sent to level 0 instead.
            state.flaps.setLevel(Math.round(16384.0F / this.counter));
         } else {
            state.flaps.setLevel(0);
         }
      }

      if (this.isInRange(3040)) {
         state.flaps.setLeft(6.1035156E-5F * this.readUnsignedShort(3040));
      }

      if (this.isInRange(3044)) {
         state.flaps.setRight(6.1035156E-5F * this.readUnsignedShort(3044));
      }

      if (this.isInRange(3016)) {
         state.setParkingBrake(this.readBoolean(3016));
      }

      if (this.isInRange(3048)) {
         // The gear blocks use a slightly different scale from the flap blocks. Example: a raw
         // 16384 gives about 1.00006.
         state.gear.setHandle(6.103888E-5F * this.readInt(3048));
      }

      if (this.isInRange(3052)) {
         state.gear.setGear1(6.103888E-5F * this.readInt(3052));
      }

      if (this.isInRange(3056)) {
         state.gear.setGear2(6.103888E-5F * this.readInt(3056));
      }

      if (this.isInRange(3060)) {
         state.gear.setGear3(6.103888E-5F * this.readInt(3060));
      }

      if (this.isInRange(2012)) {
         state.autopilot.setAirspeedHold(this.readBoolean(2012));
      }

      if (this.isInRange(1900)) {
         state.autopilot.setAltitudeAvailable(this.readBoolean(1900));
      }

      if (this.isInRange(13408)) {
         state.autopilot.setAutothrottleActive(this.readBoolean(13408));
      }

      if (this.isInRange(2018)) {
         state.autopilot.setTargetSpeed(this.readShort(2018));
      }

      if (this.isInRange(2000)) {
         state.autopilot.setAltitudeLock(this.readBoolean(2000));
      }

      if (this.isInRange(2004)) {
         // The product is rounded to a whole number before it is stored. Example: a raw 20000000
         // gives 1001.23…, stored as 1001.
         this.scratch = Math.round(this.readInt(2004) * 5.0061644E-5F);
         state.autopilot.setAltitudeValue(this.scratch);
         // The altimeter value here is the one held before this call's block at 13092, which runs
         // later in decode. The lock state comes from 2000, which runs earlier in the same call
         // when present.
         this.delta = Math.abs(this.scratch - state.altimeter.getValue());
         // Flags a deviation of more than 40 from the selected value while the lock is on.
         state.autopilot.setAltitudeDeviation(state.autopilot.isAltitudeLock() && this.delta > 40.0D);
      }

      if (this.isInRange(2048)) {
         state.autopilot.setLocalizerHold(this.readBoolean(2048));
      }

      if (this.isInRange(2008)) {
         state.autopilot.setAttitudeHold(this.readBoolean(2008));
      }

      if (this.isInRange(2064)) {
         state.autopilot.setAutothrottleArm(this.readBoolean(2064));
      }

      if (this.isInRange(1892)) {
         state.autopilot.setAvailable(this.readBoolean(1892));
      }

      if (this.isInRange(2052)) {
         state.autopilot.setBackCourseHold(this.readBoolean(2052));
      }

      if (this.isInRange(12104)) {
         state.autopilot.setBankValue(this.readShort(12104));
      }

      if (this.isInRange(12016)) {
         state.autopilot.flightDirector.setBank((float)this.readDouble(12016));
      }

      if (this.isInRange(12008)) {
         state.autopilot.flightDirector.setPitch((float)this.readDouble(12008));
      }

      if (this.isInRange(12000)) {
         state.autopilot.flightDirector.setActive(this.readBoolean(12000));
      }

      if (this.isInRange(2044)) {
         state.autopilot.setGlideslopeHold(this.readBoolean(2044));
      }

      if (this.isInRange(1992)) {
         state.autopilot.setHeadingLock(this.readBoolean(1992));
      }

      if (this.isInRange(1996)) {
         // One value feeds both the autopilot heading and the heading bug in heading.
         this.scratch = 0.005493164F * this.readShort(1996);
         state.autopilot.setHeadingValue(this.scratch);
         state.heading.setDistance(this.scratch);
      }

      if (this.isInRange(2020)) {
         state.autopilot.setMachHold(this.readBoolean(2020));
      }

      if (this.isInRange(1904)) {
         state.autopilot.setSpeedAvailable(this.readBoolean(1904));
      }

      if (this.isInRange(2024)) {
         // Example: a raw 52429 gives about 0.8.
         state.autopilot.setMachValue(1.5258789E-5F * this.readUnsignedInt(2024));
      }

      if (this.isInRange(1980)) {
         state.autopilot.setMaster(this.readBoolean(1980));
      }

      if (this.isInRange(12096)) {
         state.autopilot.setPitchValue(this.readShort(12096));
      }

      if (this.isInRange(1988)) {
         state.autopilot.setNavLock(this.readBoolean(1988));
      }

      if (this.isInRange(13400)) {
         state.autopilot.setAutothrottleTarget((float)this.readDouble(13400));
      }

      if (this.isInRange(2036)) {
         state.autopilot.setRpmHold(this.readBoolean(2036));
      }

      if (this.isInRange(1908)) {
         state.autopilot.setVerticalSpeedAvailable(this.readBoolean(1908));
      }

      if (this.isInRange(2040)) {
         state.autopilot.setRpmValue(this.readInt(2040));
      }

      if (this.isInRange(2060)) {
         state.autopilot.setToga(this.readBoolean(2060));
      }

      if (this.isInRange(2028)) {
         state.autopilot.setVerticalSpeedHold(this.readBoolean(2028));
      }

      if (this.isInRange(1896)) {
         state.autopilot.setHeadingAvailable(this.readBoolean(1896));
      }

      if (this.isInRange(2034)) {
         state.autopilot.setVerticalSpeedValue(this.readShort(2034));
      }

      if (this.isInRange(1984)) {
         state.autopilot.setWingLeveler(this.readBoolean(1984));
      }

      if (this.isInRange(2056)) {
         state.autopilot.setYawDamper(this.readBoolean(2056));
      }

      if (this.isInRange(2078)) {
         state.vector.setActive(this.readBoolean(2078));
      }

      if (this.isInRange(2079)) {
         state.vector.setReversed(this.readBoolean(2079));
      }

      if (this.isInRange(2082)) {
         state.vector.setRate(6.1035156E-5F * this.readUnsignedShort(2082));
      }

      if (this.isInRange(2084)) {
         state.vector.setOffset(6.1035156E-5F * this.readUnsignedShort(2084));
      }

      if (this.isInRange(2086)) {
         state.vector.setLocked(this.readBoolean(2086));
      }

      if (this.isInRange(2088)) {
         // The raw double goes through rankineToCelsius before it is stored.
         state.vector.setGain(UnitConverter.rankineToCelsius((float)this.readDouble(2088)));
      }

      if (this.isInRange(2226)) {
         state.engine1.setAntiIce(this.readBoolean(2226));
      }

      if (this.isInRange(8300)) {
         state.engine1.setFuelRate((float)this.readDouble(8300));
      }

      if (this.isInRange(2280)) {
         state.engine1.cylinderHeadTemperature.setValue((float)this.readDouble(2280));
      }

      if (this.isInRange(2196)) {
         state.engine1.setCombustion(this.readBoolean(2196));
      }

      if (this.isInRange(2238)) {
         // The short is scaled first and then passed to celsiusToFahrenheit. Engine 2 repeats this
         // at 2390.
         state.engine1.exhaustTemperature.setValue(UnitConverter.celsiusToFahrenheit(this.readShort(2238) * 0.052490234F));
      }

      if (this.isInRange(2236)) {
         state.engine1.setPressureRatio(this.readShort(2236) * 9.765625E-5F);
      }

      if (this.isInRange(2328)) {
         state.engine1.propeller.first.setValue((float)this.readDouble(2328));
      }

      if (this.isInRange(2320)) {
         // Reads the float directly from the array. This is the same read that readFloat performs.
         state.engine1.propeller.setMagnitude(this.buffer.getFloat(this.toBufferIndex(2320)));
      }

      if (this.isInRange(2296)) {
         // Example: a raw 14400 gives 100.0. Engine 2 uses the same scale at 2448.
         state.engine1.propeller.second.setValue(this.readInt(2296) * 0.0069444445F);
      }

      if (this.isInRange(2316)) {
         state.engine1.propeller.setAngle(this.buffer.getFloat(this.toBufferIndex(2316)));
      }

      if (this.isInRange(15104)) {
         state.engine1.propeller.setFlagged(this.readBoolean(15104));
      }

      if (this.isInRange(15224)) {
         state.engine1.ignition.setOpen(this.readBoolean(15224));
      }

      if (this.isInRange(15228)) {
         state.engine1.ignition.setClosed(this.readBoolean(15228));
      }

      if (this.isInRange(10376)) {
         state.engine1.ignition.setSpan((float)this.readDouble(10376));
      }

      if (this.isInRange(10368)) {
         state.engine1.ignition.setMid((float)this.readDouble(10368));
      }

      if (this.isInRange(2264)) {
         state.engine1.hydraulics.third.setValue(this.readInt(2264) * 0.00024414062F);
      }

      if (this.isInRange(2268)) {
         state.engine1.hydraulics.first.setValue(this.readInt(2268) * 6.1035156E-5F);
      }

      if (this.isInRange(2240)) {
         // Example: a raw 30720 gives 30.0.
         state.engine1.manifold.setValue(this.readUnsignedShort(2240) * 0.0009765625F);
      }

      if (this.isInRange(2192)) {
         state.engine1.setMixtureLever(this.readShort(2192) * 6.1035156E-5F);
      }

      if (this.isInRange(2200)) {
         // Example: a raw 16384 gives 100.0. N2, torque and rpm percent share this scale.
         state.engine1.setN1(this.readShort(2200) * 0.0061035156F);
      }

      if (this.isInRange(2198)) {
         state.engine1.setN2(this.readShort(2198) * 0.0061035156F);
      }

      if (this.isInRange(2234)) {
         state.engine1.oil.third.setValue(this.readUnsignedShort(2234) * 0.0033569336F);
      }

      if (this.isInRange(2256)) {
         state.engine1.oil.first.setValue(this.readInt(2256) * 6.1035156E-5F);
      }

      if (this.isInRange(2232)) {
         // The scaled short goes through celsiusToFahrenheit. Example: a raw 2340 gives about 20.0
         // before conversion.
         state.engine1.oil.second.setValue(UnitConverter.celsiusToFahrenheit(this.readShort(2232) * 0.008544922F));
      }

      if (this.isInRange(9264)) {
         state.propeller1.setEnabled(this.readBoolean(9264));
      }

      if (this.isInRange(9240)) {
         state.propeller1.setPower(this.readDouble(9240));
      }

      if (this.isInRange(9248)) {
         state.propeller1.setFeathered(this.readBoolean(9248));
      }

      if (this.isInRange(9252)) {
         state.propeller1.setLocked(this.readBoolean(9252));
      }

      if (this.isInRange(2190)) {
         state.propeller1.setLevel(this.readShort(2190) * 6.1035156E-5F);
      }

      if (this.isInRange(9216)) {
         state.propeller1.rpm.setValue((float)this.readDouble(9216));
      }

      if (this.isInRange(9224)) {
         state.propeller1.setThrust(this.readDouble(9224));
      }

      if (this.isInRange(9256)) {
         state.propeller1.setTorque(this.readDouble(9256));
      }

      if (this.isInRange(9232)) {
         state.propeller1.setEfficiency(this.readDouble(9232));
      }

      if (this.isInRange(2248)) {
         state.engine1.setHealth(this.readShort(2248));
      }

      if (this.isInRange(2194)) {
         state.engine1.setStage(this.readShort(2194));
      }

      if (this.isInRange(2188)) {
         state.engine1.setThrottleLever(this.readShort(2188) * 6.1035156E-5F);
      }

      if (this.isInRange(2336)) {
         state.engine1.setRpmScale(this.buffer.getFloat(this.toBufferIndex(2336)));
      }

      if (this.isInRange(2292)) {
         state.engine1.setTorque(this.readInt(2292) * 0.0061035156F);
      }

      if (this.isInRange(2304)) {
         state.engine1.fuelSystem.third.setValue(this.readInt(2304) * 6.1035156E-5F);
      }

      if (this.isInRange(2308)) {
         state.engine1.fuelSystem.second.setValue(UnitConverter.celsiusToFahrenheit(this.readInt(2308) * 6.1035156E-5F));
      }

      if (this.isInRange(2288)) {
         state.engine1.setTarget(UnitConverter.celsiusToFahrenheit(this.readInt(2288) * 6.1035156E-5F));
      }

      if (this.isInRange(2260)) {
         state.engine1.setFuelPressure(this.readInt(2260) * 3.0517578E-4F);
      }

      if (this.isInRange(2312)) {
         state.engine1.setRpmPercent(this.readInt(2312) * 0.0061035156F);
      }

      if (this.isInRange(14376)) {
         // The double is narrowed to float and then converted with rankineToFahrenheit.
         state.engine1.torqueGauge.setValue(UnitConverter.rankineToFahrenheit((float)this.readDouble(14376)));
      }

      if (this.isInRange(14432)) {
         state.engine1.temperatureGauge.setValue(UnitConverter.rankineToFahrenheit((float)this.readDouble(14432)));
      }

      // The blocks from here to 2796 repeat the engine 1 and propeller 1 decoding for engine 2 and
      // propeller 2, at their own addresses.
      if (this.isInRange(2378)) {
         state.engine2.setAntiIce(this.readBoolean(2378));
      }

      if (this.isInRange(8556)) {
         state.engine2.setFuelRate((float)this.readDouble(8556));
      }

      if (this.isInRange(2432)) {
         state.engine2.cylinderHeadTemperature.setValue((float)this.readDouble(2432));
      }

      if (this.isInRange(2348)) {
         state.engine2.setCombustion(this.readBoolean(2348));
      }

      if (this.isInRange(2390)) {
         state.engine2.exhaustTemperature.setValue(UnitConverter.celsiusToFahrenheit(this.readShort(2390) * 0.052490234F));
      }

      if (this.isInRange(2388)) {
         state.engine2.setPressureRatio(this.readShort(2388) * 9.765625E-5F);
      }

      if (this.isInRange(2480)) {
         state.engine2.propeller.first.setValue((float)this.readDouble(2480));
      }

      if (this.isInRange(2472)) {
         state.engine2.propeller.setMagnitude(this.buffer.getFloat(this.toBufferIndex(2472)));
      }

      if (this.isInRange(2448)) {
         state.engine2.propeller.second.setValue(this.readInt(2448) * 0.0069444445F);
      }

      if (this.isInRange(2468)) {
         state.engine2.propeller.setAngle(this.buffer.getFloat(this.toBufferIndex(2468)));
      }

      if (this.isInRange(14912)) {
         state.engine2.propeller.setFlagged(this.readBoolean(14912));
      }

      if (this.isInRange(15032)) {
         state.engine2.ignition.setOpen(this.readBoolean(15032));
      }

      if (this.isInRange(15036)) {
         state.engine2.ignition.setClosed(this.readBoolean(15036));
      }

      if (this.isInRange(10392)) {
         state.engine2.ignition.setSpan((float)this.readDouble(10392));
      }

      if (this.isInRange(10384)) {
         state.engine2.ignition.setMid((float)this.readDouble(10384));
      }

      if (this.isInRange(2416)) {
         state.engine2.hydraulics.third.setValue(this.readInt(2416) * 0.00024414062F);
      }

      if (this.isInRange(2420)) {
         state.engine2.hydraulics.first.setValue(this.readInt(2420) * 6.1035156E-5F);
      }

      if (this.isInRange(2392)) {
         state.engine2.manifold.setValue(this.readUnsignedShort(2392) * 0.0009765625F);
      }

      if (this.isInRange(2344)) {
         state.engine2.setMixtureLever(this.readShort(2344) * 6.1035156E-5F);
      }

      if (this.isInRange(2352)) {
         state.engine2.setN1(this.readShort(2352) * 0.0061035156F);
      }

      if (this.isInRange(2350)) {
         state.engine2.setN2(this.readShort(2350) * 0.0061035156F);
      }

      if (this.isInRange(2386)) {
         state.engine2.oil.third.setValue(this.readUnsignedShort(2386) * 0.0033569336F);
      }

      if (this.isInRange(2408)) {
         state.engine2.oil.first.setValue(this.readInt(2408) * 6.1035156E-5F);
      }

      if (this.isInRange(2384)) {
         state.engine2.oil.second.setValue(UnitConverter.celsiusToFahrenheit(this.readShort(2384) * 0.008544922F));
      }

      if (this.isInRange(9520)) {
         state.propeller2.setEnabled(this.readBoolean(9520));
      }

      if (this.isInRange(9496)) {
         state.propeller2.setPower(this.readDouble(9496));
      }

      if (this.isInRange(9504)) {
         state.propeller2.setFeathered(this.readBoolean(9504));
      }

      if (this.isInRange(9508)) {
         state.propeller2.setLocked(this.readBoolean(9508));
      }

      if (this.isInRange(2342)) {
         state.propeller2.setLevel(this.readShort(2342) * 6.1035156E-5F);
      }

      if (this.isInRange(9472)) {
         state.propeller2.rpm.setValue((float)this.readDouble(9472));
      }

      if (this.isInRange(9480)) {
         state.propeller2.setThrust(this.readDouble(9480));
      }

      if (this.isInRange(9512)) {
         state.propeller2.setTorque(this.readDouble(9512));
      }

      if (this.isInRange(9488)) {
         state.propeller2.setEfficiency(this.readDouble(9488));
      }

      if (this.isInRange(2400)) {
         state.engine2.setHealth(this.readShort(2400));
      }

      if (this.isInRange(2346)) {
         state.engine2.setStage(this.readShort(2346));
      }

      if (this.isInRange(2340)) {
         state.engine2.setThrottleLever(this.readShort(2340) * 6.1035156E-5F);
      }

      if (this.isInRange(2488)) {
         state.engine2.setRpmScale(this.readFloat(2488));
      }

      if (this.isInRange(2444)) {
         state.engine2.setTorque(this.readInt(2444) * 0.0061035156F);
      }

      if (this.isInRange(2440)) {
         state.engine2.setTarget(UnitConverter.celsiusToFahrenheit(this.readInt(2440) * 6.1035156E-5F));
      }

      if (this.isInRange(2412)) {
         state.engine2.setFuelPressure(this.readInt(2412) * 3.0517578E-4F);
      }

      if (this.isInRange(14184)) {
         state.engine2.torqueGauge.setValue(UnitConverter.rankineToFahrenheit((float)this.readDouble(14184)));
      }

      if (this.isInRange(14240)) {
         state.engine2.temperatureGauge.setValue(UnitConverter.rankineToFahrenheit((float)this.readDouble(14240)));
      }

      if (this.isInRange(2796)) {
         // Passed on as the raw short, with no scaling.
         state.setEngineCount(this.readShort(2796));
      }

      if (this.isInRange(13158)) {
         this.flagByte = this.readByte(13158);
         // Bit 0 sets engine 1 and bit 1 engine 2. Both can be on at
         // once.
         state.engine1.setReverserActive(this.hasFlags(this.flagByte, 1));
         state.engine2.setReverserActive(this.hasFlags(this.flagByte, 2));
      }

      if (this.isInRange(2840)) {
         state.suction.setValue((float)this.readDouble(2840));
      }

      if (this.isInRange(3010)) {
         state.trims.elevator.setValue(6.1035156E-5F * this.readShort(3010));
      }

      if (this.isInRange(3074)) {
         state.trims.aileron.setValue(6.1035156E-5F * this.readShort(3074));
      }

      if (this.isInRange(3076)) {
         state.trims.rudder.setValue(6.1035156E-5F * this.readShort(3076));
      }

      if (this.isInRange(2988)) {
         state.toggles.setActive(this.readBoolean(2988));
      }

      if (this.isInRange(2990)) {
         state.toggles.setVisible(this.readBoolean(2990));
      }

      if (this.isInRange(2992)) {
         state.toggles.setFlashing(this.readBoolean(2992));
      }

      if (this.isInRange(3180)) {
         state.adf1.setMode(this.readUnsignedShort(3180));
      }

      if (this.isInRange(12350)) {
         // Reads at most five characters for the ident and 24 for the name at 12356.
         state.adf1.setIdent(this.readString(12350, 6));
      }

      if (this.isInRange(12356)) {
         state.adf1.setName(this.readString(12356, 25));
      }

      if (this.isInRange(3178)) {
         state.adf1.setLevel(0.005493164F * this.readShort(3178));
      }

      if (this.isInRange(4538)) {
         // Example: a raw 625 gives 1.0.
         state.gForce.setFactor(0.0016F * this.readShort(4538));
      }

      if (this.isInRange(3724)) {
         // Example: a raw 5120 gives 20.0. The minimum at 4560 uses the same scale.
         state.airTemperature.setValue(0.00390625F * this.readShort(3724));
      }

      if (this.isInRange(4560)) {
         state.airTemperature.setMin(0.00390625F * this.readShort(4560));
      }

      if (this.isInRange(13496)) {
         state.airTemperature.setMax(UnitConverter.rankineToFahrenheit((float)this.readDouble(13496)));
      }

      if (this.isInRange(4908)) {
         state.radios.setGpsSelected(this.readBoolean(4908));
      }

      if (this.isInRange(12288)) {
         state.nav1.setIdent(this.readString(12288, 6));
      }

      if (this.isInRange(12294)) {
         state.nav1.setName(this.readString(12294, 25));
      }

      if (this.isInRange(3146)) {
         this.flagByte = this.readByte(3146);
         // Bits 0, 1, 2 and 7 each drive their own setter, so any mix of them can be on at once.
         state.nav1.setEnabled(this.hasFlags(this.flagByte, 1));
         state.nav1.setFlagged(this.hasFlags(this.flagByte, 2));
         state.nav1.setGlideslopeAvailable(this.hasFlags(this.flagByte, 4));
         state.nav1.setBackCourse(this.hasFlags(this.flagByte, 128));
      }

      if (this.isInRange(3158)) {
         state.nav1.setCourse(this.readUnsignedShort(3158));
      }

      if (this.isInRange(3149)) {
         this.flagByte = this.readByte(3149);
         state.nav1.dme.setEnabled(this.hasFlags(this.flagByte, 1));
         // Bit 6 wins over bit 7. Example: a byte with both set gives mode 1, bit 7 alone gives 2,
         // and neither gives 0.
         state.nav1.setMode((byte) (this.hasFlags(this.flagByte, 64) ? 1 : this.hasFlags(this.flagByte, 128) ? 2 : 0));
      }

      if (this.isInRange(3150)) {
         state.nav1.setElevation(this.readShort(3150));
      }

      if (this.isInRange(3148)) {
         state.nav1.setGlideslopeActive(this.readBoolean(3148));
      }

      if (this.isInRange(10928)) {
         // Example: a raw 127.0 gives about 1.0 here. The same raw value at 10924 gives about
         // 10.0.
         state.nav1.setBearing(this.readFloat(10928) * 0.007874016F);
      }

      if (this.isInRange(10924)) {
         state.nav1.setFrequency(this.readFloat(10924) * 0.07874016F);
      }

      if (this.isInRange(3152)) {
         state.nav1.setRadial(0.005493164F * this.readUnsignedShort(3152));
      }

      if (this.isInRange(3147)) {
         state.nav1.setCodeFlags(this.readByte(3147));
      }

      if (this.isInRange(12319)) {
         state.nav2.setIdent(this.readString(12319, 6));
      }

      if (this.isInRange(12325)) {
         state.nav2.setName(this.readString(12325, 25));
      }

      if (this.isInRange(3162)) {
         this.flagByte = this.readByte(3162);
         state.nav2.setEnabled(this.hasFlags(this.flagByte, 1));
         state.nav2.setFlagged(this.hasFlags(this.flagByte, 2));
         state.nav2.setGlideslopeAvailable(this.hasFlags(this.flagByte, 4));
         state.nav2.setBackCourse(this.hasFlags(this.flagByte, 128));
      }

      if (this.isInRange(3164)) {
         state.nav2.setCourse(this.readUnsignedShort(3164));
      }

      if (this.isInRange(3184)) {
         this.flagByte = this.readByte(3184);
         state.nav2.dme.setEnabled(this.hasFlags(this.flagByte, 1));
         state.nav2.setMode((byte) (this.hasFlags(this.flagByte, 64) ? 1 : this.hasFlags(this.flagByte, 128) ? 2 : 0));
      }

      if (this.isInRange(3166)) {
         state.nav2.setElevation(this.readShort(3166));
      }

      if (this.isInRange(3183)) {
         state.nav2.setGlideslopeActive(this.readBoolean(3183));
      }

      if (this.isInRange(10936)) {
         state.nav2.setBearing(this.readFloat(10936) * 0.007874016F);
      }

      if (this.isInRange(10932)) {
         state.nav2.setFrequency(this.readFloat(10932) * 0.07874016F);
      }

      if (this.isInRange(3168)) {
         state.nav2.setRadial(0.005493164F * this.readUnsignedShort(3168));
      }

      if (this.isInRange(3163)) {
         state.nav2.setCodeFlags(this.readByte(3163));
      }

      if (this.isInRange(13056)) {
         // Bits 1, 2, 3, 6, 12, 7, 8, 9 and 10 each map to one flag. Bit 0 and the other bits are
         // not read.
         this.counter = this.readUnsignedShort(13056);
         state.nav1.setSelected(this.hasFlags(this.counter, 2));
         state.nav2.setSelected(this.hasFlags(this.counter, 4));
         state.modeFlags.setSelected(this.hasFlags(this.counter, 8));
         state.nav1.setAutoTune(this.hasFlags(this.counter, 64));
         state.nav2.setAutoTune(this.hasFlags(this.counter, 4096));
         state.autopilot.setLateralArmed(this.hasFlags(this.counter, 128));
         state.autopilot.setVerticalArmed(this.hasFlags(this.counter, 256));
         state.autopilot.setApproachArmed(this.hasFlags(this.counter, 512));
         state.autopilot.setLocalizerArmed(this.hasFlags(this.counter, 1024));
      }

      if (this.isInRange(2917)) {
         state.motion.setFlagA(this.readBoolean(2917));
      }

      if (this.isInRange(2918)) {
         state.altimeter.setFlagA(this.readBoolean(2918));
      }

      if (this.isInRange(2919)) {
         state.attitude.setFlagA(this.readBoolean(2919));
      }

      if (this.isInRange(2922)) {
         state.electrical.setFlagA(this.readBoolean(2922));
      }

      if (this.isInRange(2923)) {
         this.flagByte = this.buffer.get(this.toBufferIndex(2923));
         // Bit 0 sets engine1 and bit 1 sets engine2.
         state.engine1.setFlagA((this.flagByte & 1) == 1);
         state.engine2.setFlagA((this.flagByte & 2) == 2);
      }

      if (this.isInRange(2925)) {
         state.heading.setFlagA(this.readBoolean(2925));
      }

      if (this.isInRange(2926)) {
         state.verticalSpeed.setFlagA(this.readBoolean(2926));
      }

      if (this.isInRange(2930)) {
         state.turnRate.setFlagA(this.readBoolean(2930));
      }

      if (this.isInRange(2944)) {
         state.fuelTanks.leftMain.setCapacity(this.readInt(2944));
      }

      if (this.isInRange(2940)) {
         // Example: a raw 8388608 gives 1.0. The center and right tanks use the same scale.
         state.fuelTanks.leftMain.setLevel(this.readInt(2940) * 1.1920929E-7F);
      }

      if (this.isInRange(2936)) {
         state.fuelTanks.center.setCapacity(this.readInt(2936));
      }

      if (this.isInRange(2932)) {
         state.fuelTanks.center.setLevel(this.readInt(2932) * 1.1920929E-7F);
      }

      if (this.isInRange(2968)) {
         state.fuelTanks.rightMain.setCapacity(this.readInt(2968));
      }

      if (this.isInRange(2964)) {
         state.fuelTanks.rightMain.setLevel(this.readInt(2964) * 1.1920929E-7F);
      }

      if (this.isInRange(13712)) {
         state.engine1.setFuelValve(this.readBoolean(13712));
      }

      if (this.isInRange(13716)) {
         state.engine2.setFuelValve(this.readBoolean(13716));
      }

      if (this.isInRange(12400)) {
         // The double is scaled in double precision and only then narrowed to float.
         state.motion.setMach((float)(this.readDouble(12400) * 3.5549027919769287D));
      }

      if (this.isInRange(12545)) {
         state.engine1.alternator.setEnabled(this.readBoolean(12545));
      }

      if (this.isInRange(12546)) {
         state.setSourceEnabled(this.readBoolean(12546));
      }

      if (this.isInRange(12547)) {
         state.electrical.setAvionicsOn(this.readBoolean(12547));
      }

      if (this.isInRange(10276)) {
         state.electrical.setBusVoltage((float)this.readDouble(10276));
      }

      if (this.isInRange(10304)) {
         state.electrical.ammeter.setMid((float)this.readDouble(10304));
      }

      if (this.isInRange(10312)) {
         state.electrical.ammeter.setSpan((float)this.readDouble(10312));
      }

      if (this.isInRange(10352)) {
         state.electrical.vacuum.setMid((float)this.readDouble(10352));
      }

      if (this.isInRange(10360)) {
         state.electrical.vacuum.setSpan((float)this.readDouble(10360));
      }

      if (this.isInRange(12578)) {
         state.flags.setFlags(this.readByte(12578));
      }

      if (this.isInRange(11752)) {
         state.compass.setValue((float)this.readDouble(11752));
      }

      if (this.isInRange(3956)) {
         state.compass.setDistance(0.005493164F * this.readUnsignedShort(3956));
      }

      if (this.isInRange(3096)) {
         this.counter = this.readShort(3096);
         // A raw 2 switches later altitude readings to feet. Any nonzero value locks the
         // altimeter, so 1 locks it without the conversion. The setting is kept for packets that
         // lack 3096.
         this.useFeet = this.counter == 2;
         state.altimeter.setLocked(this.counter != 0);
      }

      if (this.isInRange(13092)) {
         // The int becomes a float before any conversion. Example: a raw 1000 with useFeet true
         // becomes 3280.84.
         this.altitude = this.readInt(13092);
         // Metres to feet when the unit setting asks for it.
         if (this.useFeet) {
            this.altitude *= 3.28084F;
         }

         // The bounds are exclusive. A value at -2000 or below, or at 99900 or above, is dropped,
         // and the altimeter and autopilot keep their previous values.
         if (this.altitude > -2000.0F && this.altitude < 99900.0F) {
            state.altimeter.setValue(this.altitude);
            // The int cast truncates. Example: 3280.84 is stored in the autopilot as 3280, while
            // the altimeter keeps the fraction.
            state.autopilot.setAltitude((int)this.altitude);
         }
      }

      if (this.isInRange(12772)) {
         state.altimeter.setAltitudeOffset(this.readInt(12772) * 5.0061644E-5F);
      }

      if (this.isInRange(13488)) {
         // The double is multiplied in double precision and then narrowed to float.
         state.altimeter.setAltitude((float)(3.2808399200439453D * this.readDouble(13488)));
      }

      if (this.isInRange(13159)) {
         this.flagByte = this.readByte(13159);
         // Bits 0 to 3 each map to one door flag. The higher bits are not read.
         state.doors.setZero(this.hasFlags(this.flagByte, 1));
         state.doors.setFirst(this.hasFlags(this.flagByte, 2));
         state.doors.setSecond(this.hasFlags(this.flagByte, 4));
         state.doors.setThird(this.hasFlags(this.flagByte, 8));
      }

      if (this.isInRange(15616)) {
         // Reads at most 255 characters, stopping at the first zero byte.
         state.setName(this.readString(15616, 256));
      }

      if (this.isInRange(24608)) {
         state.gps.quadruple.setGamma(UnitConverter.metersToNauticalMiles((float)this.readDouble(24608)));
      }

      if (this.isInRange(24944)) {
         state.gps.display.setIndex(this.readInt(24944));
      }

      if (this.isInRange(24840)) {
         state.gps.display.setActive(this.readBoolean(24840));
      }

      if (this.isInRange(24828)) {
         state.gps.display.setMaximum(this.readInt(24828));
      }

      if (this.isInRange(24896)) {
         state.gps.display.setName(this.readString(24896, 8));
      }

      if (this.isInRange(24836)) {
         state.gps.display.setSector(this.readInt(24836));
      }

      if (this.isInRange(24936)) {
         state.gps.display.setDepth(this.readInt(24936));
      }

      if (this.isInRange(24912)) {
         state.gps.display.setCode(this.readInt(24912));
      }

      if (this.isInRange(24924)) {
         state.gps.display.setVisible(this.readBoolean(24924));
      }

      if (this.isInRange(24916)) {
         state.gps.display.setTitle(this.readString(24916, 8));
      }

      if (this.isInRange(24928)) {
         state.gps.display.setWidth(this.readInt(24928));
      }

      if (this.isInRange(24872)) {
         state.gps.display.setHeight(this.readInt(24872));
      }

      if (this.isInRange(24832)) {
         state.gps.display.setMinimum(this.readInt(24832));
      }

      if (this.isInRange(24844)) {
         // The raw double is converted from radians to degrees. Example: π/2 gives 90.0. The other
         // toDegrees blocks below do the same.
         state.gps.setAngle((float)Math.toDegrees(this.readDouble(24844)));
      }

      if (this.isInRange(24664)) {
         state.gps.setRadius(UnitConverter.metersToFeet((float)this.readDouble(24664)));
      }

      if (this.isInRange(24940)) {
         state.gps.setPriority(this.readInt(24940));
      }

      if (this.isInRange(24887)) {
         state.gps.setName(this.readString(24887, 5));
      }

      if (this.isInRange(24988)) {
         // Passed on as an unsigned 32-bit value in a long. Example: bytes FF FF FF FF give
         // 4294967295.
         state.gps.setUpdatedAt(this.readUnsignedInt(24988));
      }

      if (this.isInRange(24984)) {
         state.gps.setCreatedAt(this.readUnsignedInt(24984));
      }

      if (this.isInRange(24648)) {
         state.gps.setOffsetX(UnitConverter.metersToFeet((float)this.readDouble(24648)));
      }

      if (this.isInRange(24820)) {
         state.gps.setOffsetY(UnitConverter.metersToFeet((float)this.readDouble(24820)));
      }

      if (this.isInRange(25000)) {
         state.gps.setOffsetZ((float)this.readDouble(25000));
      }

      if (this.isInRange(24580)) {
         this.bitmask = this.readUnsignedInt(24580);
         // Bits 1, 2, 3, 5, 7, 8 and 9 each drive one setter. Bits 0, 4 and 6 are not read.
         state.gps.setEnabled(this.hasLongFlags(this.bitmask, 2));
         state.gps.setReady(this.hasLongFlags(this.bitmask, 4));
         state.gps.setPaused(this.hasLongFlags(this.bitmask, 8));
         state.gps.setVisible(this.hasLongFlags(this.bitmask, 32));
         state.gps.setHidden(this.hasLongFlags(this.bitmask, 128));
         state.gps.setHighlighted(this.hasLongFlags(this.bitmask, 256));
         state.gps.setChanged(this.hasLongFlags(this.bitmask, 512));
      }

      if (this.isInRange(24624)) {
         state.gps.setSpacing(UnitConverter.metersPerSecondToKnots((float)this.readDouble(24624)));
      }

      if (this.isInRange(24592)) {
         state.gps.quadruple.setAlpha((float)this.readDouble(24592));
      }

      if (this.isInRange(24600)) {
         state.gps.quadruple.setBeta((float)this.readDouble(24600));
      }

      if (this.isInRange(24656)) {
         state.gps.setMargin((float)Math.toDegrees(this.readDouble(24656)));
      }

      if (this.isInRange(24640)) {
         state.gps.setPitch((float)Math.toDegrees(this.readDouble(24640)));
      }

      if (this.isInRange(24616)) {
         state.gps.quadruple.setDelta((float)Math.toDegrees(this.readDouble(24616)));
      }

      if (this.isInRange(24764)) {
         state.gps.origin.setDistance(UnitConverter.metersToNauticalMiles((float)this.readDouble(24764)));
      }

      if (this.isInRange(24812)) {
         state.gps.origin.setValue(UnitConverter.metersToFeet((float)this.readDouble(24812)));
      }

      if (this.isInRange(24808)) {
         state.gps.origin.setTimestamp(this.readUnsignedInt(24808));
      }

      if (this.isInRange(24804)) {
         state.gps.origin.setExpiry(this.readUnsignedInt(24804));
      }

      if (this.isInRange(24740)) {
         // Reads at most five characters. The destination name at 24705 has the same limit.
         state.gps.origin.setName(this.readString(24740, 6));
      }

      if (this.isInRange(24748)) {
         state.gps.origin.setScale((float)this.readDouble(24748));
      }

      if (this.isInRange(24756)) {
         state.gps.origin.setBearing((float)this.readDouble(24756));
      }

      if (this.isInRange(24732)) {
         state.gps.destination.setDistance(UnitConverter.metersToNauticalMiles((float)this.readDouble(24732)));
      }

      if (this.isInRange(24705)) {
         state.gps.destination.setName(this.readString(24705, 6));
      }

      if (this.isInRange(24716)) {
         state.gps.destination.setScale((float)this.readDouble(24716));
      }

      if (this.isInRange(24724)) {
         state.gps.destination.setBearing((float)this.readDouble(24724));
      }

      if (this.isInRange(24704)) {
         state.gps.destination.setActive(this.readBoolean(24704));
      }

      if (this.isInRange(24672)) {
         state.gps.setRoll((float)Math.toDegrees(this.readDouble(24672)));
      }

      if (this.isInRange(24992)) {
         state.gps.setLength(UnitConverter.metersToFeet((float)this.readDouble(24992)));
      }

      if (this.isInRange(24976)) {
         state.gps.setDuration(this.readUnsignedInt(24976));
      }

      if (this.isInRange(24864)) {
         state.gps.setSegments(this.readInt(24864));
      }

      if (this.isInRange(24680)) {
         state.gps.setPadding((float)Math.toDegrees(this.readDouble(24680)));
      }

      if (this.isInRange(24632)) {
         state.gps.setRatio((float)Math.toDegrees(this.readDouble(24632)));
      }

      if (this.isInRange(24584)) {
         state.gps.setCount(this.readInt(24584));
      }

      if (this.isInRange(24696)) {
         state.gps.setTolerance((float)this.readDouble(24696));
      }

      if (this.isInRange(24588)) {
         // As with the other unsigned fields, the 32-bit value is widened to a non-negative long
         // before it is stored.
         state.gps.setElapsed(this.readUnsignedInt(24588));
      }

   }
}
