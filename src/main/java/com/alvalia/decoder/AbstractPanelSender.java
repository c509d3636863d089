/*
 * Adds to the UDP link an aircraft state, a replaceable panel and one Endpoint created at
 * construction. Whenever the link times out, that Endpoint is enabled and handed to the current
 * panel to refresh. Nothing happens on a timeout while no panel is set.
 */
package com.alvalia.decoder;

import com.alvalia.flight.calc.AircraftState;
import com.alvalia.gapanel.Endpoint;
import com.alvalia.gapanel.screens.Refreshable;

public abstract class AbstractPanelSender extends AbstractUdpLink {
	private Refreshable panel;
	private AircraftState aircraft;
	private Endpoint panelState;

	public AbstractPanelSender(int port, String host, int simPort, AircraftState aircraft, Refreshable panel) {
		super(port, host, simPort);

		this.panel = panel;
		this.aircraft = aircraft;
		panelState = new Endpoint();
	}

	@Override
	public void onTimeout() {
		Refreshable current = getPanel();
		if (current!=null) {
			panelState.setEnabled(true);
			current.refresh(panelState);
		}
	}

	public synchronized void setPanel(Refreshable panel) {
		this.panel = panel;
	}

	public AircraftState getAircraft() {
		return aircraft;
	}

	public Refreshable getPanel() {
		return panel;
	}

	public Endpoint getPanelState() {
		return panelState;
	}
}
