/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.plugin;

/** Plays back recorded sessions; this stand-in has no player. */
public interface PlayerInterface {
}
