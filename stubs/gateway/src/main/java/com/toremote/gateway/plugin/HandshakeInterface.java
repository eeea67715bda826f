/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.plugin;

import com.toremote.gateway.client.ClientException;

import java.util.Map;

public interface HandshakeInterface {
    /** Gets the client's URL parameters; returns those to use, or refuses the client. */
    Map<String, String> onHandshake(Map<String, String> parameters) throws ClientException;
}
