/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.connection;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** The gateway's own list of symbolic links, held in memory and keyed by id. */
public abstract class AbstractSymLinkList {
    private final Map<String, SymLink> links = new LinkedHashMap<>();

    /** Adds a new link; false when the id is already taken. */
    public boolean add(SymLink link) throws IOException {
        if (link.id == null || links.containsKey(link.id)) {
            return false;
        }
        links.put(link.id, link);
        return true;
    }

    /** Replaces a link; false when there is none of that id. */
    public boolean update(SymLink link) throws IOException {
        if (link.id == null || !links.containsKey(link.id)) {
            return false;
        }
        links.put(link.id, link);
        return true;
    }
}
