/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package net.protocol.mcs;

import com.toremote.gateway.client.SessionInformation;

import java.io.IOException;

import net.protocol.secure.crypto.CryptoException;
import net.protocol.utils.DataView;

/** A virtual channel between the client and the remote session, carrying data by name. */
public abstract class AbstractChannel {
    private SessionInformation session;
    private boolean clientConnected;

    public abstract String getName();

    public abstract int getFlags();

    public abstract void open();

    public abstract void close();

    /** Gets the data the client sent on this channel. */
    public abstract void process(DataView data) throws IOException, InterruptedException, CryptoException;

    /** The gateway joins the channel to a session's client connection and opens it. */
    public void attach(SessionInformation si) {
        session = si;
        clientConnected = true;
        open();
    }

    /** The gateway closes the channel when the client has gone. */
    public void detach() {
        clientConnected = false;
        close();
    }

    public SessionInformation getSessionInfo() {
        return session;
    }

    /** Sends the data from 0 to its end to the client. */
    protected void sendData(DataView data) throws IOException {
        if (!clientConnected) {
            throw new IOException("The client of session " + session.getSessionId() + " is disconnected");
        }
        System.out.println("channel " + getName() + " -> client: " + data);
    }
}
