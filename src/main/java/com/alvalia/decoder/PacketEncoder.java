/*
 * Encoder that sends packets for a BaseConnection. Each setter allocates a buffer sized for one
 * packet, writes the fields in order and calls flush, which sends the bytes through the owner's
 * socket and clears the buffer.
 */
package com.alvalia.decoder;

/**
 * Each setter builds one packet: type 0x2, two-byte local port, two-byte code, then the value.
 * The total is 6, 7 or 9 bytes.
 */
class PacketEncoder extends MessageBuilder {

	final BaseConnection owner;

	PacketEncoder(BaseConnection owner) {
		this.owner = owner;
	}

	@Override
	public void setBool(int code, Boolean value) {
		if (value == null)
			return;
		allocate(9);
		writeByte(0x2);
		writeShort(owner.getLocalPort());
		writeShort(code);
		// Here a boolean takes a four-byte int, 1 or 0, whereas setBoolShort uses a single byte.
		writeInt(value ? 1 : 0);
		flush();
	}
	
	@Override
	public void setByte(int code, Byte value) {
		if (value == null) {
			return;
		}

		allocate(6);		
		writeByte(0x2);
		writeShort(owner.getLocalPort());
		writeShort(code);
		writeByte(value);

		flush();
	}
	
	@Override
	public void setInt(int code, Integer value) {
		if (value == null)
			return;
		allocate(9);
		writeByte(0x2);
		writeShort(owner.getLocalPort());
		writeShort(code);
		writeInt(value);
		flush();
	}
	
	@Override
	public void setBoolShort(int code, Boolean value) {
		if (value == null)
			return;
		allocate(6);
		writeByte( 0x2 );
		writeShort(owner.getLocalPort());		
		writeShort(code);
		writeByte( (byte)(value ? 1 : 0) );

		flush();
	}

	
	@Override
	public void setIntShort(int code, Integer value) {
		if (value == null)
			return;
		allocate(7);
		
		writeByte( 0x2 );
		writeShort(owner.getLocalPort());		
		writeShort(code);
		// shortValue keeps the low 16 bits, so 0x12345 is sent as 0x45, 0x23.
		writeShort(value.shortValue());

		flush();
	}
	
	/**
	 * If sending throws, the error is ignored and reset is skipped, so buffer stays set until the
	 * next allocate.
	 */
	public void flush() {
		try {
			owner.socket.send(getBytes());
			reset();
		} catch (Exception e) {
		}
	}
}
