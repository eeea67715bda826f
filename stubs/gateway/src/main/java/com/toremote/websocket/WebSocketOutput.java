/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.websocket;

import java.io.IOException;

/** The client end of a websocket connection. */
public class WebSocketOutput {
    private final String name;

    public WebSocketOutput(String name) {
        this.name = name;
    }

    /** Sends a text frame to the client. */
    public void send(String text) throws IOException {
        System.out.println("ws " + name + " -> client: " + text.replace("\t", "\\t"));
    }
}
