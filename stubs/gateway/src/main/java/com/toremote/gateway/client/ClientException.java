/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.client;

/** Refuses a client; its message is what the client is shown. */
public class ClientException extends Exception {
    public ClientException(String message) {
        super(message);
    }

    public ClientException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
