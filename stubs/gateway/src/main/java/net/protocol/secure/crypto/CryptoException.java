/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package net.protocol.secure.crypto;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
