/*
 * Links the panel to a simulator over UDP. Incoming packets are dispatched on their first byte:
 * type 17 passes the sender's IPv4 address to the ClientListener, and type 18 signals readiness
 * and carries data that is decoded into the aircraft state from byte 3 onward. Outgoing values go
 * through a PacketEncoder, which sends each packet as soon as it is built. After a receive timeout
 * the init packet is sent again, unless close has already set the closing flag. close sends a
 * keep-alive packet on a separate thread and waits briefly for it before the base class shuts
 * down.
 */
package com.alvalia.decoder;

import android.util.Log;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gapanel.screens.Refreshable;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

public abstract class BaseConnection extends AbstractPanelSender implements ValueSink {

	private final int retries = 3;

	private boolean closing;

	private final PacketDecoder protocol;
	private final PacketEncoder encoder;

	protected ByteBuffer initPacket;
	private ByteBuffer keepAlivePacket;
	
	private final ClientListener listener;
	private int packetLength;

	public BaseConnection(int port, 
						  String host, 
						  int remotePort,
						  AircraftState aircraft,				  						
						  Refreshable panel,
						  ClientListener listener
	){
		super(port, host, remotePort, aircraft, panel);
		this.listener = listener;
		protocol = new PacketDecoder();		
		this.encoder = new PacketEncoder(this);
		buildKeepAlivePacket();
	}

	/**
	 * Copies four bytes starting at start, so data must hold start + 4 bytes. With start 1 that
	 * needs a length of at least 5, which the caller checks. If the conversion fails, a fixed
	 * default address is returned.
	 */
	private String parseIp(byte[] b, int start) {
		byte[] address = new byte[4];
		System.arraycopy(b, start, address, 0, 4);
		String ip = "192.168.1.2";
		try {
			ip = InetAddress.getByAddress(address).getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		Log.d("PeixConn", "IP Received: " + ip);
		return ip;
	}


	
	/**
	 * Built once, in the constructor, so it carries the local port reported at that moment.
	 */
	private void buildKeepAlivePacket() {
		// Three bytes: type 6 followed by the little-endian local port.
		keepAlivePacket = ByteBuffer.allocate(3);
		keepAlivePacket.put( (byte) 6);
		writeShort(keepAlivePacket, getLocalPort() );
	}

	@Override
	public void onTimeout() {
		// While closing, a timeout must not send the init packet again or report a stop.
		if (!closing) {
			sendInitPacket();
			if(this.listener!=null) this.listener.onStopped();
			super.onTimeout();
		}
	}

	@Override
	public void setValue(int code, Object value) {
		encoder.setValue(code, value);
	}

	@Override
	public void onPacket(DatagramPacket packet, byte data[]) {
		
		packetLength = packet.getLength();
		if ( data == null) { return; }
		// Packets of three bytes or fewer can carry no payload after the three-byte header that
		// type 18 skips.
		if ( packetLength <= 3) { return; }

		switch (data[0]) {
		case (byte) 17:
			if(this.listener!=null && packetLength > 4) this.listener.onAddress( parseIp(data, 1) );
			break;

		case (byte) 18:
			if(this.listener!=null) this.listener.onReady();
			try {
				if (this.getAircraft() != null) {
					// data is the receive buffer and may hold bytes from earlier, longer packets,
					// so decoding is bounded by this packet's length, not by the array size.
					protocol.decode(data, this.packetLength, 3 /* skip header data*/, this.getAircraft());
					this.getPanelState().setEnabled(false);
					if (this.getPanel()!=null) this.getPanel().refresh(this.getPanelState());
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			break;
		}
	}

	public void writeShort(ByteBuffer buf, int value)
	{
		MessageBuilder.putShort(buf, value);
	}

	public void sendInitPacket() {
		// flush's reset clears only the encoder's reference, so initPacket survives and can be
		// sent again after every timeout.
		this.encoder.buffer = this.getInitPacket();
		this.encoder.flush();
	}

	public void sendKeepAlive() {
		this.encoder.buffer = this.keepAlivePacket ;
		this.encoder.flush();
	}

	@Override
	public void close() {
		// Set before the keep-alive is sent, so a timeout that arrives during shutdown is ignored.
		closing = true;
		KeepAliveThread t = new KeepAliveThread(this);
		t.start();

		try {
			// waits up to 300 ms for the keep-alive packet to be sent.
			t.join(300);
		} catch (InterruptedException e) {

		}

		super.close();
	}

	@Override
	public void open() throws SocketException {
		closing = false;
		super.open();
	}

	public ByteBuffer getInitPacket() {
		return initPacket;
	}
}
