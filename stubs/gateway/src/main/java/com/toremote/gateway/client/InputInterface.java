/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.client;

/** Input sent to the remote server. */
public interface InputInterface {
    void sendScancode(int flags, int scancode);
}
