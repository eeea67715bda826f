/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.connection;

/** Where the gateway keeps its servers, users and links: a plug-in's list when the manager gives one. */
public class UserDataManager {
    private static final AbstractServerList OWN_SERVERS = new AbstractServerList() { };
    private static final AbstractUserList OWN_USERS = new AbstractUserList() { };
    private static final AbstractSymLinkList OWN_LINKS = new AbstractSymLinkList() { };
    private static ServerListInterface serversPlugin;
    private static UserListInterface usersPlugin;

    /** Called by the gateway with what the manager hands on (null for none). */
    public static void setPlugins(ServerListInterface servers, UserListInterface users) {
        serversPlugin = servers;
        usersPlugin = users;
    }

    public static ServerListInterface getServerList() {
        return serversPlugin != null ? serversPlugin : OWN_SERVERS;
    }

    public static UserListInterface getUserList() {
        return usersPlugin != null ? usersPlugin : OWN_USERS;
    }

    public static AbstractSymLinkList getSymLinkList() {
        return OWN_LINKS;
    }
}
