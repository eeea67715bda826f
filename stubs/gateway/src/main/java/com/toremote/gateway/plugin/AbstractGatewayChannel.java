/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.plugin;

import net.protocol.mcs.AbstractChannel;

/** A channel the gateway itself serves between the client and the gateway, named in its settings. */
public abstract class AbstractGatewayChannel extends AbstractChannel {
}
