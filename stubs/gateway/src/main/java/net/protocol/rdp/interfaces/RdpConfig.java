/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package net.protocol.rdp.interfaces;

import com.toremote.gateway.SessionConfig;

public class RdpConfig extends SessionConfig {
    public SessionInfo session;
}
