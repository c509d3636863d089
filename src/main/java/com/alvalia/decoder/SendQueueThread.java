package com.alvalia.decoder;

class SendQueueThread extends Thread {

	final Controller owner;

	Pair current;

	SendQueueThread(Controller owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		
		// Drains until the first empty poll. Values queued after that wait for the next
		// flushQueue.
		do {
			current = (Pair) owner.queue.poll();
			if (current!=null) {
				this.owner.connection.setValue( ((Integer) current.first).intValue(), current.second);
			} 
		} while (current!=null);		
	}
}
