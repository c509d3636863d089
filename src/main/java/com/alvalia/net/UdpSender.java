/*
 * Sends byte arrays as datagrams to a host and port from its own socket. Host names are resolved
 * on a HostResolver thread, so a send made right after construction or resolveHost may be dropped
 * or go to the previous address.
 */
package com.alvalia.net;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class UdpSender {

	private DatagramSocket socket = null;

	private String host;
	
	private int port;

	/**
	 * volatile, so sending threads see the address written by the resolver thread.
	 */
	volatile InetAddress address = null;

	public UdpSender(String host, int port) throws SocketException {
		setPort(port);
		resolveHost(host);
		socket = new DatagramSocket();
	}

	private void sendPacket(DatagramPacket packet) throws IOException {
		if (socket.isBound()) {			
			socket.send(packet);
		}
	}

	/** Closes any resources used */
	protected void close() {
		if (socket != null) {
			socket.close();
		}
	}
	
	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * Starts a new thread on every call; address changes only when that thread finishes.
	 */
	public void resolveHost(String host) {
		this.host = host;
		Thread thread = new HostResolver(this, host);
		thread.start();
	}

	/**
	 * Empty arrays, and data given before the host is first resolved, are dropped without sending.
	 */
	public void send(byte[] data) throws IOException {
		if (data.length > 0 && address != null) {
			sendPacket(new DatagramPacket(data, data.length, address, port));
		}
	}
}
