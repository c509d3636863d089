/*
 * Sends the owner's keep-alive packet on its own thread, so close can limit the wait.
 */
package com.alvalia.decoder;

class KeepAliveThread extends Thread {

	final BaseConnection owner;

	KeepAliveThread(BaseConnection owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.sendKeepAlive();
	}
}
