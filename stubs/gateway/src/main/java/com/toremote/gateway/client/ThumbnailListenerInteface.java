/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.client;

public interface ThumbnailListenerInteface {
    void onThumbnailAvailable(String sessionId, String thumbnail);
}
