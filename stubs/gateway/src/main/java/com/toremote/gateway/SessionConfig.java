/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway;

public class SessionConfig {
    public String server;
    public int port = 3389;
}
