package com.alvalia.net;

import java.net.DatagramPacket;

/**
 * Both callbacks are invoked from the UdpServer receiving thread.
 */
public interface PacketListener {

	  /** Event raised when a completed packet has been received */
	  void onPacket(DatagramPacket p, byte data[] );
	
	  /** Event raised when a receiving times out */
	  public abstract void onTimeout();

}
