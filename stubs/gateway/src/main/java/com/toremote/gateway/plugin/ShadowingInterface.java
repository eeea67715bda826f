/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.plugin;

import com.toremote.gateway.client.SessionInformation;

import java.util.Map;

public interface ShadowingInterface {
    void onHandshake(Map<String, String> properties);

    void onJoin(SessionInformation si);

    void onExit(SessionInformation si);
}
