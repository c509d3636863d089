/*
 * Lists the supported simulators, each carrying a local port, a default host and a remote port in
 * public non-final fields.
 */
package com.alvalia.decoder;

public enum Simulator {

    FSXP3D(21212, "192.168.1.2", 43000),
    XPLANE10(49003, "192.168.1.2", 49000);

    Simulator(int port, String host, int remotePort) {
        this.port = port;
        this.host = host;
        this.remotePort = remotePort;
    }

    public int port;
    public String host;
    public int remotePort;
}
