/*
 * Holds the app's link to a simulator. Setters turn panel actions into numeric codes and queue
 * them; flushQueue then starts a SendQueueThread that drains the queue into connection.setValue.
 * rebuild creates an FsxConnection or an XPlaneClient from the chosen Simulator's port and host,
 * opens it and records whether that succeeded. switchSimulator and disconnect tear the link down.
 * As the listener of FsxConnection, it gets onAddress and onReady, which set ready so that later
 * rebuilds connect to a known host instead of broadcasting.
 */
package com.alvalia.decoder;

import android.content.Context;
import android.util.Log;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gapanel.screens.Refreshable;
import com.alvalia.net.NetUtil;

import java.util.concurrent.ConcurrentLinkedQueue;

public class Controller implements ClientListener {

	AbstractPanelSender connection = null;
	private Simulator simulator = null;
	private boolean connected = false;
	private boolean ready = false;
	private int sequence = 0;

	private Context context;
	private boolean useBroadcast;

	/**
	 * A concurrent queue, so UI setters can add while a SendQueueThread polls.
	 */
	final ConcurrentLinkedQueue queue;
	public final AircraftState state;
	
	private Refreshable panel;
	
	public Controller(Context context, Simulator simulator, Refreshable panel, boolean useBroadcast) {	
		setPanel(panel);

		state = new AircraftState();
		this.context = context;
		this.useBroadcast = useBroadcast;

		setSimulator (simulator);

		queue = new ConcurrentLinkedQueue();		
	}	
	
	/**
	 * Values are only queued here. Nothing is sent until flushQueue runs.
	 */
	private void enqueue(Integer destinationCode, Object value) {
		queue.add(new Pair(destinationCode, value));
	}

	@Override
	public void onReady() {
		this.ready = true;
		this.sequence = 0;
	}

	public void setPressure(float value) {	
		enqueue(Integer.valueOf(816), value);
	}

	/**
	 * Nav 2 goes to code 3166; every other nav number goes to 3150.
	 */
	public void setCourse(int nav, int course) {
		switch (nav) {
			case 2: enqueue(Integer.valueOf(3166), course); break;
			default: enqueue(Integer.valueOf(3150), course); break;
		}
	}


	/**
	 * Engines 2 to 4 have their own codes; any other engine number, including 1, goes to 13712.
	 */
	public void setFuelValve(int engine, boolean open) {
		switch (engine) {
			case 2: enqueue(Integer.valueOf(13716), open); break;
			case 3: enqueue(Integer.valueOf(13720), open); break;
			case 4: enqueue(Integer.valueOf(13724), open); break;
			default: enqueue(Integer.valueOf(13712), open); break;
		}
	}

	public void setSimulator(Simulator simulator) {
		this.switchSimulator(simulator, false);
	}
	
	public void setSimulatorFields(Simulator simulator, int port, String host, int remotePort) {
		simulator.port = port;
		simulator.host = host;
		simulator.remotePort = remotePort;				
	}
	
	/**
	 * A link is restarted only if it was connected and keepConnection ends up true. For example,
	 * switching from XPLANE10 to FSXP3D while connected disconnects, stores FSXP3D and rebuilds,
	 * while passing the same simulator with false only stores it.
	 */
	public void switchSimulator(Simulator simulator, boolean keepConnection) {

		boolean wasConnected = connected;

		if (this.simulator != null ) {
			// A different simulator, or an explicit request, forces a disconnect and sets
			// keepConnection so that the link is rebuilt below.
			if (simulator != this.simulator || keepConnection) {
				keepConnection = true;
				if (wasConnected) {
					disconnect();
				}
			}
		} else if (wasConnected) {
			disconnect();
		}

		this.simulator = simulator;

		if (keepConnection && wasConnected) {
			// restarts the connection for the new simulator.
			rebuild();			
		}
	}

	public void setPanel(Refreshable panel) {
		this.panel = panel;
		if (this.connection!=null) {
			this.connection.setPanel(panel);
		}
	}

	@Override
	public void onAddress(String host) {
		// When broadcasting, the replying host is written into the shared Simulator.FSXP3D fields
		// and ready is set, so the next rebuild takes the direct branch to that host.
		if (this.useBroadcast) {
			ready = true;
			this.setSimulatorFields(Simulator.FSXP3D, Simulator.FSXP3D.port, host, Simulator.FSXP3D.remotePort);
			connection.setHost(host);
		}
		connection.getPanelState().setVisible(false);
		if (this.panel!=null) this.panel.refresh(connection.getPanelState());
	}

	public void setBroadcast(boolean b) {
		if (this.useBroadcast != b) {			
			// Turning broadcast on while on FSXP3D restarts the link, if it is connected, so that
			// rebuild can pick the broadcast address; any other change only takes effect at the
			// next rebuild.
			if (b && simulator == Simulator.FSXP3D){
				this.useBroadcast = true;				
				this.switchSimulator(Simulator.FSXP3D, true);
			} else {
				this.useBroadcast = b;
			}
		}
	}

	@Override
	public void onStopped() {
		
	}
	
	public void setAutopilotAltitude(float f) {
		enqueue(Integer.valueOf(2004), f);
	}
	
	/**
	 * Heading values for ADF 2 are dropped; any other ADF number sends code 3180.
	 */
	public void setAdfCard(int adf, int heading) {
		switch (adf) {
			case 2: /* ignore */ break; 
			default: enqueue(Integer.valueOf(3180), heading); break;
		}
	}

	public void setGpsSelected(boolean b) {
		if (b) {
			enqueue(Integer.valueOf(4908), true);
		} else {
			enqueue(Integer.valueOf(4908), false);
		}		
	}

	public void setAutopilotHeading(float f) {
		enqueue(Integer.valueOf(1996), f);
	}

	public void setMagnetos(int engine, int position) {
		switch(engine) {
			case 2: enqueue(Integer.valueOf(2346), position); break;
			case 3: enqueue(Integer.valueOf(2498), position); break;
			case 4: enqueue(Integer.valueOf(2650), position); break;
			default:
				enqueue(Integer.valueOf(2194), position);
		}
	}

	public void setAltitudeLock(boolean b) {
		enqueue(Integer.valueOf(2000), b);

	}
	
	public boolean isXPlane() {
		return (this.simulator == Simulator.XPLANE10);
	}

	public void rebuild() {

		// With no simulator, or one without a case, connection keeps its previous object, which is
		// then opened again below.
		if (this.simulator != null) {
			switch (this.simulator) {
				case FSXP3D:				
					// Broadcasting is used only until a peer has answered. The broadcast address
					// is the Wi-Fi address with its last octet set to 255; if it is null, the
					// configured host is used and the panel state is made visible.
					if (this.useBroadcast && !this.ready) {
							String broadcastAddress = NetUtil.getLocalIp(this.context, true);				
							Log.d("GA Panel", "IP Broadcast: " + broadcastAddress);
							
							if (broadcastAddress!=null) {
								connection = new FsxConnection(Simulator.FSXP3D.port, broadcastAddress, Simulator.FSXP3D.remotePort, state, this.panel, this);
								connection.getPanelState().setVisible(false);						
							} else {
								connection = new FsxConnection(Simulator.FSXP3D.port, Simulator.FSXP3D.host, Simulator.FSXP3D.remotePort, state, this.panel, this);
								connection.getPanelState().setVisible(true);												
							}
					} else {
						connection = new FsxConnection(Simulator.FSXP3D.port, Simulator.FSXP3D.host, Simulator.FSXP3D.remotePort, state, this.panel, this);
						connection.getPanelState().setVisible(false);
					}
					break;
								
				case XPLANE10:					
						connection = new XPlaneClient(Simulator.XPLANE10.port, Simulator.XPLANE10.host, Simulator.XPLANE10.remotePort, state, this.panel);
						connection.getPanelState().setVisible(false);					
					break;
					
				default:
					break;
			}
		}

		if (connection != null) {
			try {
				// connected becomes true only if open does not throw; the panel is refreshed in
				// both cases.
				this.connection.open(); // may throw an error here.
				this.connection.getPanelState().setEndpoint(NetUtil.getLocalIp(context, false), connection.getLocalPort());

				connected = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				connected = false;
			}
			if ( this.panel!=null) this.panel.refresh(this.connection.getPanelState() );
		}
	}

	public void setAlternator(boolean b) {
		enqueue(Integer.valueOf(12545), b);
	}

	public void disconnect() {
		if (connection != null) {
			connection.close();
		}

		this.connected = false;
	}

	public void setBattery(boolean b) {
		enqueue(Integer.valueOf(12546), b);
	}

	public void setAvionics(boolean b) {
		enqueue(Integer.valueOf(12547), b);
	}

	public boolean isConnected() {
		return this.connected;
	}
	
	public Simulator getSimulator() {
		return simulator;
	}


	/**
	 * Each call starts a new draining thread. With no connection, nothing runs and queued values
	 * stay in the queue.
	 */
	public void flushQueue() {
		
		if (connection!=null) {
			SendQueueThread thread = new SendQueueThread(this);
			thread.start();			
		}
	}
	
}
