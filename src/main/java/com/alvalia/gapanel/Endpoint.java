/*
 * Holds a host and port plus enabled and visible flags as plain mutable state. Both flags start
 * false, host stays null until it is set, and no setter checks its value.
 */
package com.alvalia.gapanel;

public class Endpoint {
    private String host;
    private int port;
    private boolean enabled = false;
    private boolean visible = false;

    public void setPort(int port) {
        this.port = port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Sets the host and then the port, with no range check on the port.
     */
    public void setEndpoint(String host, int port) {
        setHost(host);
        setPort(port);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return (this.enabled);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }
}
