/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package net.protocol.rdp.interfaces;

/** What the remote server says of its session after the log-in. */
public class SessionInfo {
    public String domain;
    public String userName;
    public int logId;
}
