/*
 * Resolves a host name on its own thread and stores the result in the sender's address; if
 * resolution fails, the previous address stays.
 */
package com.alvalia.net;

import java.net.InetAddress;
import java.net.UnknownHostException;

class HostResolver extends Thread {

	final UdpSender sender;
	final String hostName;

	HostResolver(UdpSender sender, String hostName) {
		this.sender = sender;
		this.hostName = hostName;
	}

	@Override
	public void run() {
		try {
			sender.address = InetAddress.getByName(hostName);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
	}
}
