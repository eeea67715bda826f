/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.connection;

public class User {
    public String name;
    public String password;
    public String[] servers;
    /** The remote session this user is logged in to. */
    public String session;
}
