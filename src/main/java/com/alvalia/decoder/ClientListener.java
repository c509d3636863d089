/*
 * Callbacks raised by BaseConnection on type-18 packets, type-17 address packets and receive
 * timeouts.
 */
package com.alvalia.decoder;

public interface ClientListener {
	public void onReady();
	public void onAddress(String ip);
	public void onStopped();
}
