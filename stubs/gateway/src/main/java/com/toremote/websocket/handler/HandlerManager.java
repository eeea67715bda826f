/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.websocket.handler;

import com.toremote.websocket.WebSocketOutput;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/** The websocket handlers by name: one new handler for each client connection. */
public class HandlerManager {
    private static final Map<String, Class<? extends AbstractHandler>> HANDLERS = new HashMap<>();

    public static void register(String name, Class<? extends AbstractHandler> handler) {
        HANDLERS.put(name, handler);
    }

    /** A new handler for a client that connects to name, or null when none is registered. */
    public static AbstractHandler connect(String name, Map<String, String> properties) throws Exception {
        Class<? extends AbstractHandler> type = HANDLERS.get(name);
        if (type == null) {
            return null;
        }
        Constructor<? extends AbstractHandler> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        AbstractHandler handler = constructor.newInstance();
        handler.setOutput(new WebSocketOutput(name));
        handler.processHandShake("/" + name, properties);
        return handler;
    }
}
