package com.alvalia.net;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;

/**
 * Receiving thread that blocks on one socket and reports each datagram or timeout to the listener
 * until interrupted.
 */
public class UdpServer extends Thread implements Runnable {
  /** Receiving buffer */
  byte buffer[] = null;

  /** Indicates that the socket was bound and a listener is set */
  private boolean listening = false;

  /** Listener for UDP packets or timeouts */
  private final PacketListener listener;
  private final int timeout;

  /** The receiving packet */
  private final DatagramPacket packet;

  /** The active socket */
  private DatagramSocket socket;

  /** Construct a new Receiving Task
   * @param port Port to listen on
   * @param listener Packet listener
   * @param timeout Receive timeout
   **/
  public UdpServer(int port, PacketListener listener, int timeout) {
    this.listener = listener;
    this.timeout = timeout;

    // 4 KB receive buffer
    buffer = new byte[4096];

    setName("UDPServer");
    setPriority(Thread.NORM_PRIORITY);

    // Every receive reuses this packet and buffer, so the data handed to the listener is
    // overwritten by the next datagram.
    packet = new DatagramPacket(buffer, buffer.length);

    try {
      // Created unbound so that reuse-address can be set before bind. That option only takes
      // effect when set before binding.
      socket = new DatagramSocket(null);
      // Timeout in milliseconds. Each expiry raises onTimeout, and it also bounds how long
      // stopServer has to wait.
      socket.setSoTimeout(timeout);
      socket.setReuseAddress(true);
      socket.setBroadcast(true);
      
      SocketAddress socketAddress = new InetSocketAddress(port);
      socket.bind(socketAddress);
      
      System.out.println("UDP Server Socket listening at port " + port);      

      // If the socket setup fails, or there is no listener, listening stays false and run returns
      // at once.
      this.listening = (listener != null);
    } catch (SocketException e) {
      e.printStackTrace();
      System.err.println( e.getLocalizedMessage() );
    }
  }

  /** Aborts the receiving thread */
  public void stopServer() {
	  
	  // Receive does not wake on interrupt, so the flag is noticed only after the next datagram or
	  // timeout.
	  interrupt(); // set flag.
    try {
      // waits timeout + 1/4 second for the other thread to wake up by itself.
      join(timeout + 250);
    } catch (InterruptedException e) {
      
    }
  }
  
  @Override
  public void run() {
	    if (listening) {
	      while (!isInterrupted()) {
	        if (!socket.isClosed()) {
	          try {
	            socket.receive(packet);
	            if (!isInterrupted() ) {
	            	listener.onPacket(packet, buffer);
	            }
	          } catch (SocketTimeoutException ste) {
	              if (!isInterrupted() ) {
	            	  listener.onTimeout();
	              }
	          } catch (IOException e) {
	            e.printStackTrace();
	          }
	        }          
	      }
	      // The socket is closed after the loop, so receive is never called on a closed socket.
	      if(socket!=null) socket.close();
	    }
	  }	  
}
