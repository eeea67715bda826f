/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.plugin;

import com.toremote.gateway.Config;
import com.toremote.gateway.client.SessionInformation;
import com.toremote.gateway.client.SessionWriterInterface;
import com.toremote.gateway.connection.Connection;
import com.toremote.gateway.connection.ServerListInterface;
import com.toremote.gateway.connection.SymLink;
import com.toremote.gateway.connection.User;
import com.toremote.gateway.connection.UserListInterface;

import java.util.List;

import net.protocol.mcs.AbstractChannel;

/** The plug-in the gateway loads by class name; each getter may return null for none. */
public interface ManagerInterface {
    void initialize(Config cfg);

    void setSessionManager(SessionWriterInterface manager);

    HandshakeInterface getHandshakePlugin();

    SessionInterface getSessionPlugin();

    PlayerInterface getPlayerPlugin();

    UserListInterface getUsersPlugin();

    ServerListInterface getServersPlugin();

    RemoteAppInterface getRemoteAppPlugin();

    ShadowingInterface getShadowingPlugin();

    AbstractChannel[] getChannels(String sessionId);

    List<SessionInformation> getAllSessions();

    boolean updateServer(Connection c, boolean isNew);

    boolean updateSymlink(SymLink link, boolean isNew);

    boolean updateUser(User u, boolean isNew);
}
