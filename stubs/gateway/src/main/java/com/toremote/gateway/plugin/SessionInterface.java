/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.plugin;

import com.toremote.gateway.client.SessionInformation;
import com.toremote.gateway.client.SessionReaderInterface;

public interface SessionInterface {
    void onSessionCreated(String sessionId, SessionInformation si, SessionReaderInterface reader);

    void onSessionLogin(String sessionId, SessionInformation si);

    void onSessionTerminated(String sessionId, SessionReaderInterface reader);
}
