/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.connection;

/** A server entry a user may connect to. */
public class Connection {
    public String id;
    public String server;
    public String displayName;
    public String icon;
}
