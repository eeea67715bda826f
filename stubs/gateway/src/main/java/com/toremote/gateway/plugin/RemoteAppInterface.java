/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.plugin;

public interface RemoteAppInterface {
    void beforeExecute(String[] arguments, String sessionId);

    void onClose(String exe, String args, String sessionId);
}
