/*
 * Builds the fixed 51-byte init packet for this connection type and sends it from the constructor;
 * BaseConnection sends the same buffer again after each receive timeout.
 */
package com.alvalia.decoder;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gapanel.screens.Refreshable;

import java.nio.ByteBuffer;

public class FsxConnection extends BaseConnection 
{
	public FsxConnection(int port, 
			String host, 
			int remotePort,
			AircraftState aircraft,
			Refreshable panel,
			ClientListener listener
	) {
		super(port, host, remotePort, aircraft, panel, listener);

		// 51 bytes: a type byte, a two-byte local port, a two-byte 0x20 and 23 further two-byte words
		// (1 + 2 + 2 + 46).
		this.initPacket = ByteBuffer.allocate(51);
		try
		{
			this.initPacket.put((byte) 1);
			writeShort(initPacket, this.getLocalPort());
			writeShort(initPacket, 0x20);
			
			writeShort(initPacket, 0x36b);
			writeShort(initPacket, 0x538);
			writeShort(initPacket, 0x5b6);
			writeShort(initPacket, 0xaf0);
			writeShort(initPacket, 0x49e);
			writeShort(initPacket, 0x1100);
			writeShort(initPacket, 0x300);
			writeShort(initPacket, 0x2000);
			writeShort(initPacket, 0x384);
			writeShort(initPacket, 0x2400);
			writeShort(initPacket, 0x4f8);
			writeShort(initPacket, 0x2a48);
			writeShort(initPacket, 0x56e);
			writeShort(initPacket, 0x3000);
			writeShort(initPacket, 0x5b8);
			writeShort(initPacket, 0x3660);
			writeShort(initPacket, 0x53d);
			writeShort(initPacket, 0x3bf8);
			writeShort(initPacket, 0x308);
			writeShort(initPacket, 0x6000);
			writeShort(initPacket, 0x1bc);
			writeShort(initPacket, 0xc000);
			writeShort(initPacket, 0x400);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		// initPacket is only assigned after the super constructor returns, so this is the first
		// point where it can be sent. flush ignores send errors, so a failed send is next
		// attempted after a timeout.
		sendInitPacket();
	}
}
