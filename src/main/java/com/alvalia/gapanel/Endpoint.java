package com.alvalia.gapanel;

/**
 * Until set, host is null, port is 0, and the endpoint is neither enabled nor visible.
 */
public class Endpoint {
    private String host;
    private int port;
    private boolean enabled = false;
    private boolean visible = false;

    public void setPort(int p) {
        this.port = p;
    }

    public void setHost(String h) {
        this.host = h;
    }

    public void setEndpoint(String h, int p) {
        setHost(h);
        setPort(p);
    }

    public void setEnabled(boolean e) {
        this.enabled = e;
    }

    public boolean isEnabled() {
        return (this.enabled);
    }

    public void setVisible(boolean v) {
        this.visible = v;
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
