/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.connection;

import java.util.List;

public interface ServerListInterface {
    Connection getConnectionById(String id);

    Connection getConnectionByIdOrServer(String idOrServer);

    List<Connection> getConnectionsByIds(List<String> ids);

    String getListType();

    boolean isAllowed(String server);

    boolean modifiedSince(long time);

    boolean isDisplay();

    String toJson();

    String toJsonNotConnected();

    void createUsageUpdateTask();

    void updateServerUsageInfo(String server, String user, long loginTime, boolean login);
}
