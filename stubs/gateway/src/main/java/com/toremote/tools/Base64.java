/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.tools;

public class Base64 {
    public static byte[] decode(String text) {
        return java.util.Base64.getDecoder().decode(text);
    }
}
