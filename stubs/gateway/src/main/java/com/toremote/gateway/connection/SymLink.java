/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.connection;

/** A short link name that stands for a connection. */
public class SymLink {
    public String id;
    public String target;
}
