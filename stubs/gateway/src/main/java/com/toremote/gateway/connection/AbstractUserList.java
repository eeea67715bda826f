/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.connection;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** The gateway's own user list, held in memory and keyed by user name. */
public abstract class AbstractUserList implements UserListInterface {
    private final Map<String, User> users = new LinkedHashMap<>();

    /** Adds a new user; false when the name is already taken. */
    public boolean add(User u) throws IOException {
        if (u.name == null || users.containsKey(u.name)) {
            return false;
        }
        users.put(u.name, u);
        return true;
    }

    /** Replaces a user; false when there is none of that name. */
    public boolean update(User u) throws IOException {
        if (u.name == null || !users.containsKey(u.name)) {
            return false;
        }
        users.put(u.name, u);
        return true;
    }

    @Override
    public User getUserByName(String name) {
        return users.get(name);
    }

    @Override
    public User getUserByName(String name, String password) {
        User u = users.get(name);
        return u != null && u.password != null && u.password.equals(password) ? u : null;
    }

    @Override
    public boolean hasUsers() {
        return !users.isEmpty();
    }

    @Override
    public void update(UserListInterface list) {
    }

    @Override
    public void onLogin(User user) {
    }
}
