/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.websocket.handler;

import com.toremote.websocket.WebSocketOutput;

import java.util.Map;

/** Serves one websocket client connection. */
public abstract class AbstractHandler {
    protected WebSocketOutput out;

    public abstract void processHandShake(String path, Map<String, String> properties) throws Exception;

    public abstract void onText(String txt) throws Exception;

    public abstract void onBinaryReceived(byte[] data) throws Exception;

    /** The gateway gives the handler its client connection. */
    public void setOutput(WebSocketOutput output) {
        out = output;
    }

    /** This connection as a JSON object. */
    public String toJson() {
        return "{\"handler\":\"" + getClass().getSimpleName() + "\"}";
    }
}
