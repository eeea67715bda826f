/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package standin.gateway;

import com.toremote.gateway.Config;
import com.toremote.gateway.SessionConfig;
import com.toremote.gateway.client.ClientException;
import com.toremote.gateway.client.SessionInformation;
import com.toremote.gateway.client.SessionListenerExt;
import com.toremote.gateway.client.SessionWriterInterface;
import com.toremote.gateway.client.ThumbnailListenerInteface;
import com.toremote.gateway.connection.Connection;
import com.toremote.gateway.connection.SymLink;
import com.toremote.gateway.connection.User;
import com.toremote.gateway.connection.UserDataManager;
import com.toremote.gateway.connection.UserListInterface;
import com.toremote.gateway.plugin.HandshakeInterface;
import com.toremote.gateway.plugin.ManagerInterface;
import com.toremote.gateway.plugin.RemoteAppInterface;
import com.toremote.gateway.plugin.SessionInterface;
import com.toremote.gateway.plugin.ShadowingInterface;
import com.toremote.http.HttpTool;
import com.toremote.websocket.handler.AbstractHandler;
import com.toremote.websocket.handler.HandlerManager;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import net.protocol.mcs.AbstractChannel;
import net.protocol.rdp.interfaces.RdpConfig;
import net.protocol.rdp.interfaces.SessionInfo;
import net.protocol.utils.DataView;

/**
 * The gateway: loads the manager class and the gateway channel classes named on its command line,
 * then serves browser clients, one command a line on standard input (see the README).
 */
public class Gateway implements SessionWriterInterface {
    private final ManagerInterface manager;
    private final String recDir;
    private final List<Class<?>> channelClasses = new ArrayList<>();
    private final Map<String, GatewaySession> sessions = new LinkedHashMap<>();
    private final Map<String, AbstractHandler> websockets = new HashMap<>();
    private final List<ThumbnailListenerInteface> thumbnailListeners = new ArrayList<>();
    private int lastNumericId;

    public Gateway(String recDir, String managerClass, String... gatewayChannels) throws Exception {
        this.recDir = recDir;
        manager = (ManagerInterface) Class.forName(managerClass).getDeclaredConstructor().newInstance();
        for (String name : gatewayChannels) {
            channelClasses.add(Class.forName(name));
        }
        manager.initialize(new Config(recDir));
        manager.setSessionManager(this);
        UserDataManager.setPlugins(manager.getServersPlugin(), manager.getUsersPlugin());
    }

    /** Arguments: [--rec DIR] MANAGER_CLASS [GATEWAY_CHANNEL_CLASS...] */
    public static void main(String[] args) throws Exception {
        int first = args.length > 1 && args[0].equals("--rec") ? 2 : 0;
        String recDir = first == 2 ? args[1] : new File("recordings").getAbsolutePath();
        Gateway gateway = new Gateway(recDir, args[first], Arrays.copyOfRange(args, first + 1, args.length));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
            gateway.execute(line.trim());
        }
    }

    /** Runs one command line. */
    public void execute(String line) {
        String[] w = line.split(" ", 2);
        String rest = w.length > 1 ? w[1] : "";
        try {
            switch (w[0]) {
                case "connect": connect(rest); break;
                case "ws": websocket(rest.split(" ", 2)); break;
                case "channel": channel(rest.split(" ", 3)); break;
                case "thumbnail": thumbnail(session(rest)); break;
                case "remoteapp": remoteApp(rest.split(" ", 3)); break;
                case "disconnect": disconnect(session(rest)); break;
                case "terminate": System.out.println("terminate " + rest + ": " + terminateSession(rest)); break;
                case "join": join(session(rest)); break;
                case "sessions": listSessions(); break;
                case "update": update(rest.split(" ")); break;
                case "": break;
                default: System.out.println("unknown command: " + w[0]);
            }
        } catch (Exception e) {
            System.out.println("error: " + e);
            e.printStackTrace();
        }
    }

    private GatewaySession session(String id) {
        GatewaySession s = sessions.get(id);
        if (s == null) {
            throw new IllegalArgumentException("no session " + id);
        }
        return s;
    }

    /** A browser connects with URL query and, after " | ", extra HTTP header lines split by " | ". */
    private void connect(String rest) throws Exception {
        String[] parts = rest.split(" \\| ");
        Map<String, String> params = HttpTool.queryToMap(parts[0]);
        StringBuilder head = new StringBuilder("GET /?" + parts[0] + " HTTP/1.1\r\nHost: localhost\r\nUpgrade: websocket\r\n");
        for (int i = 1; i < parts.length; i++) {
            head.append(parts[i]).append("\r\n");
        }
        params.put("__httpHeader", head.append("\r\n").toString());
        HandshakeInterface handshake = manager.getHandshakePlugin();
        if (handshake != null) {
            try {
                params = handshake.onHandshake(params);
            } catch (ClientException e) {
                System.out.println("connection refused: " + e.getMessage());
                return;
            }
        }
        UserListInterface users = UserDataManager.getUserList();
        String name = params.get("user");
        User user = name == null ? null
                : params.containsKey("password") ? users.getUserByName(name, params.get("password")) : users.getUserByName(name);
        if (user == null && (name != null || users.hasUsers())) {
            System.out.println("connection refused: unknown user or wrong password");
            return;
        }
        if (user == null) {
            user = new User();
        } else {
            System.out.println("user " + user.name + " may use servers " + Arrays.toString(user.servers));
        }
        String server = params.get("server");
        if (server == null || !UserDataManager.getServerList().isAllowed(server)) {
            System.out.println("connection refused: server not allowed: " + server);
            return;
        }
        // protocol=vnc: a session of another protocol than RDP, whose config is a plain SessionConfig.
        SessionConfig cfg = "vnc".equals(params.get("protocol")) ? new SessionConfig() : new RdpConfig();
        cfg.server = server;
        cfg.port = params.containsKey("port") ? Integer.parseInt(params.get("port")) : 3389;
        int numericId = ++lastNumericId;
        String id = "S" + numericId;
        String record = params.get("__record_name");
        GatewaySession s = new GatewaySession(id, numericId, user, cfg, params,
                record == null ? null : new File(recDir, record + "_" + id + ".rec").getPath());
        sessions.put(id, s);
        AbstractChannel[] channels = manager.getChannels(id);
        s.channels.addAll(Arrays.asList(channels == null ? new AbstractChannel[0] : channels));
        for (Class<?> type : channelClasses) {
            s.channels.add((AbstractChannel) type.getDeclaredConstructor().newInstance());
        }
        for (AbstractChannel channel : s.channels) {
            channel.attach(s);
        }
        SessionInterface plugin = manager.getSessionPlugin();
        if (plugin != null) {
            plugin.onSessionCreated(id, s, this);
        }
        // The remote server logs the user in and tells its session.
        if (cfg instanceof RdpConfig) {
            SessionInfo info = ((RdpConfig) cfg).session = new SessionInfo();
            info.domain = params.getOrDefault("domain", "WORKGROUP");
            info.userName = user.name;
            info.logId = numericId;
        }
        user.session = id;
        users.onLogin(user);
        if (plugin != null) {
            plugin.onSessionLogin(id, s);
        }
        System.out.println("session " + id + " (numeric id " + numericId + ") connected to " + server + ":" + cfg.port);
    }

    private void websocket(String[] args) throws Exception {
        AbstractHandler handler = websockets.get(args[0]);
        if (handler == null) {
            handler = HandlerManager.connect(args[0], new HashMap<>());
            if (handler == null) {
                System.out.println("no websocket handler " + args[0]);
                return;
            }
            websockets.put(args[0], handler);
        }
        handler.onText(args.length > 1 ? args[1].replace("\\t", "\t") : "");
    }

    private void channel(String[] args) throws Exception {
        for (AbstractChannel channel : session(args[0]).channels) {
            if (channel.getName().equals(args[1])) {
                channel.process(new DataView((args.length > 2 ? args[2] : "").getBytes(StandardCharsets.UTF_8)));
                return;
            }
        }
        System.out.println("no channel " + args[1] + " in session " + args[0]);
    }

    /** The session's screen, shrunk to a blank 160x90 PNG, as a data URL. */
    private void thumbnail(GatewaySession s) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB), "png", png);
        String thumbnail = "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        for (ThumbnailListenerInteface listener : thumbnailListeners) {
            listener.onThumbnailAvailable(s.id, thumbnail);
        }
    }

    /** The stand-in has no remote program: it starts and ends at once. */
    private void remoteApp(String[] args) {
        String args2 = args.length > 2 ? args[2] : "";
        RemoteAppInterface plugin = manager.getRemoteAppPlugin();
        session(args[0]);
        if (plugin != null) {
            plugin.beforeExecute(new String[] {args[1], args2}, args[0]);
        }
        System.out.println("remote app " + args[1] + " ran in session " + args[0]);
        if (plugin != null) {
            plugin.onClose(args[1], args2, args[0]);
        }
    }

    private void disconnect(GatewaySession s) {
        for (AbstractChannel channel : s.channels) {
            channel.detach();
        }
        System.out.println("client of session " + s.id + " disconnected");
        if (s.listener instanceof SessionListenerExt) {
            ((SessionListenerExt) s.listener).onClientDisconnected(s);
        }
    }

    /** A shadowing client joins a session by its numeric id. */
    private void join(GatewaySession s) {
        ShadowingInterface plugin = manager.getShadowingPlugin();
        if (plugin == null) {
            System.out.println("shadowing is not supported");
            return;
        }
        Map<String, String> props = new HashMap<>();
        props.put("_PARAM_NUMERIC_ID", String.valueOf(s.numericId));
        props.put("_PARAM_SESSION_ID", s.id);
        plugin.onHandshake(props);
        plugin.onJoin(s);
    }

    private void listSessions() {
        for (SessionInformation si : manager.getAllSessions()) {
            System.out.println(si.getSessionId() + " numeric id " + si.getNumericId() + " server " + si.getConfig().server
                    + " user " + si.getUser().name);
        }
    }

    /** update server|user|symlink new|old FIELD=VALUE...: the administrator's change, through the manager. */
    private void update(String[] args) throws Exception {
        boolean isNew = args[1].equals("new");
        Object entry = args[0].equals("server") ? new Connection() : args[0].equals("user") ? new User() : new SymLink();
        for (int i = 2; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            Field field = entry.getClass().getField(kv[0]);
            field.set(entry, field.getType() == String[].class ? kv[1].split(",") : kv[1]);
        }
        boolean done = entry instanceof Connection ? manager.updateServer((Connection) entry, isNew)
                : entry instanceof User ? manager.updateUser((User) entry, isNew) : manager.updateSymlink((SymLink) entry, isNew);
        System.out.println("update " + args[0] + ": " + done);
    }

    @Override
    public Set<String> getSessionIds() {
        return sessions.keySet();
    }

    @Override
    public SessionInformation getSessionInfo(String sessionId) {
        return sessions.get(sessionId);
    }

    @Override
    public boolean terminateSession(String sessionId) {
        GatewaySession s = sessions.get(sessionId);
        if (s == null) {
            return false;
        }
        SessionInterface plugin = manager.getSessionPlugin();
        if (plugin != null) {
            plugin.onSessionTerminated(sessionId, this);
        }
        for (AbstractChannel channel : s.channels) {
            channel.detach();
        }
        sessions.remove(sessionId);
        return true;
    }

    @Override
    public void addThumbnailListener(ThumbnailListenerInteface listener) {
        thumbnailListeners.add(listener);
    }
}
