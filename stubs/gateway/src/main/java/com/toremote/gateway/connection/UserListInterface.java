/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.connection;

public interface UserListInterface {
    User getUserByName(String name);

    User getUserByName(String name, String password);

    boolean hasUsers();

    void update(UserListInterface list);

    void onLogin(User user);
}
