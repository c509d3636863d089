/*
 * Turns a code and value pair into wire bytes. setValue picks, for each code, a conversion through
 * ValueConverter and one of five abstract setters, which a subclass implements to allocate, fill
 * and send one packet. The static put helpers write little-endian integers into a ByteBuffer; the
 * instance write helpers apply them to the buffer field, which a setter must allocate first.
 */
package com.alvalia.decoder;

import com.alvalia.common2.Numbers;

import java.nio.ByteBuffer;

public abstract class MessageBuilder implements ValueSink {

	public ByteBuffer buffer;

	public static void putByte(ByteBuffer buf, int value) {
		buf.put((byte) value);
	}

	/**
	 * Low byte first, for example 0x036b becomes 0x6b, 0x03; any bits above 16 are dropped.
	 */
	public static void putShort(ByteBuffer buf, int value) {
		buf.put((byte) value);
		buf.put((byte) (value >> 8));
	}

	/**
	 * For example 0x01020304 is written as 04 03 02 01.
	 */
	public static void putInt(ByteBuffer buf, int value) {
		buf.put((byte) value);
		buf.put((byte) (value >> 8));
		buf.put((byte) (value >> 16));
		buf.put((byte) (value >> 24));
	}

	public void allocate(int capacity) {
		buffer = ByteBuffer.allocate(capacity);
	}

	public abstract void setBool(int code, Boolean value);
	public abstract void setBoolShort(int code, Boolean value);
	public abstract void setByte(int code, Byte value);
	public abstract void setInt(int code, Integer value);
	public abstract void setIntShort(int code, Integer value);

	@Override
	public void setValue(int code, Object value) {

		// each code is encoded with its own conversion and field size
		try {
			switch (code) {

			case 816:
			case 818:

				// For example 1013.25f / 0.0625 gives 16212.
				setIntShort(code, ValueConverter.scaleFloatToInt(value, 0.0625));
				break;
			case 844:

				// Code 844 also sends code 854 with a second conversion of the same value, so one
				// call can produce two packets.
				setIntShort(code, ValueConverter.parseCodeRange(value));

				setIntShort(854, ValueConverter.formatCode(value));

				break;
			case 846:
			case 848:
			case 850:
			case 12568:
			case 12570:
			case 12572:
			case 12574:
			case 12576:

				setIntShort(code, ValueConverter.parseCode(value));
				break;
			case 852:

				setIntShort(code, ValueConverter.parseHex(value));
				break;
			case 884:

				// A value of 2 sends 512, any other Integer sends 256; a value of another type
				// throws and is caught below.
				if (((Integer) value) == 2) {
					setIntShort(code, 256 << 1);
				} else {
					setIntShort(code, 256);
				}
				break;
			case 888:

				setIntShort(code, ValueConverter.toBoolCode(value));
				break;

			case 1980:
			case 1984:
			case 1988:
			case 1992:
			case 2000:
			case 2008:
			case 2012:
			case 2020:
			case 2028:
			case 2036:
			case 2044:
			case 2048:
			case 2052:
			case 2056:
			case 2060:
			case 2064:
			case 4908:
			case 12000:
			case 13712:
			case 13716:
			case 13720:
			case 13724:

				setBool(code, (Boolean) value);
				break;
			case 1996:

				// For example 90f / 0.0054931640625 gives 16384, which fits the 16-bit field
				// unchanged.
				setIntShort(code, ValueConverter.scaleFloat(value, 0.0054931640625));
				break;
			case 2004:

				setInt( code, ValueConverter.scaleFloat(value, 5.0061644287779930e-05) );
				break;
			case 2018:

				setIntShort(code, (Integer) value);
				break;
			case 2024:

				setInt( code, ValueConverter.scaleFloat(value, 0.00001525878906250) );
				break;
			case 2034:

				setIntShort(code, (Integer) value);
				break;
			case 2040:

				setIntShort(code, ValueConverter.scaleFloat(value, 0.006103515625));
				break;
			case 2194:
			case 2346:
			case 2498:
			case 2650:

				setIntShort(code, (Integer) value);
				break;

			case 3150:
			case 3166:
			case 3180:
				setIntShort(code, Numbers.normalizeHeading((Integer) value));
				break;
			case 10268:
			case 12545:
			case 12546:
			case 12547:
			case 12548:
			case 12549:
			case 12550:
			case 12551:

				setBoolShort(code, (Boolean) value);
				break;
			case 12578:

				setByte(code, (Byte) value);
				break;
			case 26304:
				// accepted but not sent
				break;
			default:

				// For an unknown code nothing is written or sent, and buffer is replaced by an
				// empty one.
				buffer = ByteBuffer.allocate(0);
				break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * array() returns the whole backing array whatever the position, so each buffer must be
	 * allocated at exactly the packet size.
	 */
	public byte[] getBytes() {
		return buffer.array();
	}

	public void reset() {
		buffer = null;
	}

	public void writeByte(int value) {
		MessageBuilder.putByte(buffer, value);
	}

	public void writeShort(int value) {
		MessageBuilder.putShort(buffer, value);
	}

	public void writeInt(int value) {
		MessageBuilder.putInt(buffer, value);
	}
}
