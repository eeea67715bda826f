/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.client;

import java.util.Set;

public interface SessionReaderInterface {
    Set<String> getSessionIds();

    SessionInformation getSessionInfo(String sessionId);
}
