/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.connection;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The gateway's own server list, held in memory and keyed by connection id. */
public abstract class AbstractServerList implements ServerListInterface {
    private final Map<String, Connection> connections = new LinkedHashMap<>();
    private long modified = System.currentTimeMillis();

    /** Adds a new entry; false when the id is already taken. */
    public boolean add(Connection c) throws IOException {
        if (c.id == null || connections.containsKey(c.id)) {
            return false;
        }
        connections.put(c.id, c);
        modified = System.currentTimeMillis();
        return true;
    }

    /** Replaces an entry; false when there is none of that id. */
    public boolean update(Connection c) throws IOException {
        if (c.id == null || !connections.containsKey(c.id)) {
            return false;
        }
        connections.put(c.id, c);
        modified = System.currentTimeMillis();
        return true;
    }

    @Override
    public Connection getConnectionById(String id) {
        return connections.get(id);
    }

    @Override
    public Connection getConnectionByIdOrServer(String idOrServer) {
        if (connections.containsKey(idOrServer)) {
            return connections.get(idOrServer);
        }
        for (Connection each : connections.values()) {
            if (each.server != null && each.server.equals(idOrServer)) {
                return each;
            }
        }
        return null;
    }

    @Override
    public List<Connection> getConnectionsByIds(List<String> ids) {
        List<Connection> found = new ArrayList<>();
        for (String id : ids) {
            found.add(connections.get(id));
        }
        return found;
    }

    @Override
    public String getListType() {
        return "NORMALLIST";
    }

    @Override
    public boolean isAllowed(String server) {
        return getConnectionByIdOrServer(server) != null;
    }

    @Override
    public boolean modifiedSince(long time) {
        return modified > time;
    }

    @Override
    public boolean isDisplay() {
        return true;
    }

    @Override
    public String toJson() {
        return new Gson().toJson(connections.values());
    }

    @Override
    public String toJsonNotConnected() {
        return toJson();
    }

    @Override
    public void createUsageUpdateTask() {
    }

    @Override
    public void updateServerUsageInfo(String server, String user, long loginTime, boolean login) {
    }
}
