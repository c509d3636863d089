/*
 * Pairs a UdpServer thread, which listens on a local port and reports packets and timeouts to a
 * PacketListener, with a UdpSender aimed at a host and send port. start replaces both, stopping or
 * closing any earlier ones first, so it can be called again to restart. setHost must come after
 * start, because it calls the sender directly.
 */
package com.alvalia.net;

import java.io.IOException;
import java.net.SocketException;

public class ConnectionManager {

	private int port;
	private String host;
	private int sendPort;
	private final PacketListener listener;
	private final int timeout;

	private UdpServer server = null;
	private UdpSender sender = null;

	public ConnectionManager(int udpPort, String udpHost, int sendPort, PacketListener listener, int timeout) {
		this.port = udpPort;
		this.host = udpHost;
		this.sendPort = sendPort;
		this.listener = listener;
		this.timeout = timeout;
	}

	public void start() throws SocketException {

		if (server != null) {
			server.stopServer();
		}

		server = new UdpServer(port, listener, timeout);
		server.start();

		if (sender != null) {
			sender.close();
		}

		sender = new UdpSender(host, sendPort);
	}

	public void setHost(String host) {
		this.host = host;
		sender.resolveHost(host);
	}

	/**
	 * Before start, nothing is sent.
	 */
	public void send(byte[] b) throws IOException {
		if (sender != null) {
			sender.send(b);
		}
	}

	public void stop() {
		if (server != null) {
			server.stopServer();
		}
		if (sender != null) {
			sender.close();
		}
	}

	public int getPort() {
		return port;
	}

}
