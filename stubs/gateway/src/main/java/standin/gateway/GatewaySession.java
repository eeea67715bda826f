/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package standin.gateway;

import com.toremote.gateway.SessionConfig;
import com.toremote.gateway.client.InputInterface;
import com.toremote.gateway.client.SessionInformation;
import com.toremote.gateway.client.SessionListener;
import com.toremote.gateway.connection.User;
import com.toremote.tools.JSON;
import com.toremote.websocket.handler.AbstractHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.protocol.mcs.AbstractChannel;

/** One browser client's remote session; like the gateway's, it is the handler of the client's websocket. */
class GatewaySession extends AbstractHandler implements SessionInformation {
    final String id;
    final int numericId;
    final User user;
    final SessionConfig config;
    final Map<String, String> properties;
    final String recordingFile;
    final List<AbstractChannel> channels = new ArrayList<>();
    SessionListener listener;

    GatewaySession(String id, int numericId, User user, SessionConfig config, Map<String, String> properties, String recordingFile) {
        this.id = id;
        this.numericId = numericId;
        this.user = user;
        this.config = config;
        this.properties = properties;
        this.recordingFile = recordingFile;
    }

    @Override
    public String getSessionId() {
        return id;
    }

    @Override
    public int getNumericId() {
        return numericId;
    }

    /** 0: nobody may join; the stand-in has no joining by invitation. */
    @Override
    public int getJoinMode() {
        return 0;
    }

    @Override
    public boolean hasControl() {
        return true;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public SessionConfig getConfig() {
        return config;
    }

    @Override
    public Map<String, String> getProperties() {
        return properties;
    }

    @Override
    public String getRecordingFile() {
        return recordingFile;
    }

    @Override
    public InputInterface getInput() {
        return (flags, scancode) -> System.out.println(String.format(
                "session %s -> server %s: scancode 0x%02x flags 0x%04x", id, config.server, scancode, flags));
    }

    @Override
    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showMessage(String message) {
        System.out.println("session " + id + " shows the user: " + message);
    }

    @Override
    public String toJson() {
        return "{\"server\":\"" + JSON.escape(String.valueOf(config.server)) + "\",\"port\":" + config.port + "}";
    }

    @Override
    public void processHandShake(String path, Map<String, String> props) {
    }

    @Override
    public void onText(String txt) {
    }

    @Override
    public void onBinaryReceived(byte[] data) {
    }
}
