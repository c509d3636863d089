/*
 * Owns one ConnectionManager, built from the local port, host and simulator port, with itself
 * passed as listener along with a fixed 2000. The open, close, setHost and getLocalPort methods
 * delegate to it.
 */
package com.alvalia.decoder;

import com.alvalia.net.ConnectionManager;
import com.alvalia.net.PacketListener;
import java.net.SocketException;

public abstract class AbstractUdpLink implements PacketListener, ValueSink {
	protected final ConnectionManager socket;

	public AbstractUdpLink(int port, String host, int simPort) {
		super();
		socket = new ConnectionManager(port, host, simPort, this, 2000);
	}

	public void setHost(String host) {
		socket.setHost(host);
	}

	public void close() {
		socket.stop();
	}

	public void open() throws SocketException {
		socket.start();
	}

	public int getLocalPort() {
		return socket.getPort();
	}
}
