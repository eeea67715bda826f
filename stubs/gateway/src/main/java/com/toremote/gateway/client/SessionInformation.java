/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.client;

import com.toremote.gateway.SessionConfig;
import com.toremote.gateway.connection.User;

import java.io.IOException;
import java.util.Map;

public interface SessionInformation {
    String getSessionId();

    int getNumericId();

    int getJoinMode();

    boolean hasControl();

    User getUser();

    SessionConfig getConfig();

    Map<String, String> getProperties();

    String getRecordingFile();

    InputInterface getInput();

    void setListener(SessionListener listener);

    void showMessage(String message) throws IOException;
}
