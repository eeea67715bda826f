/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway;

public class Config {
    private final String recDir;

    public Config(String recDir) {
        this.recDir = recDir;
    }

    public String getRecDir() {
        return recDir;
    }
}
