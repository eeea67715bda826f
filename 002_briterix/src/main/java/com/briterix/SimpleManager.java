/*
 * Supplies the gateway with its plugins: handshake checks, session and shadowing callbacks, an
 * in-memory user and server list, remote-app hooks, an extra MCS channel and two WebSocket
 * handlers. The handshake, session, user and server plugins are created on first request and kept
 * in static fields, so every SimpleManager instance hands out the same objects. setSessionManager
 * stores the session writer both here and in SessionHandler. The remote-app callbacks and
 * getAllSessions read that writer, so they expect it to be set first. The update methods delegate
 * to the lists held by UserDataManager and report false on an I/O error.
 */
package com.briterix;

import com.google.gson.Gson;
import com.toremote.gateway.Config;
import com.toremote.gateway.SessionConfig;
import com.toremote.gateway.client.ClientException;
import com.toremote.gateway.client.InputInterface;
import com.toremote.gateway.client.SessionInformation;
import com.toremote.gateway.client.SessionListener;
import com.toremote.gateway.client.SessionListenerExt;
import com.toremote.gateway.client.SessionReaderInterface;
import com.toremote.gateway.client.SessionWriterInterface;
import com.toremote.gateway.client.ThumbnailListenerInteface;
import com.toremote.gateway.connection.AbstractServerList;
import com.toremote.gateway.connection.AbstractSymLinkList;
import com.toremote.gateway.connection.AbstractUserList;
import com.toremote.gateway.connection.Connection;
import com.toremote.gateway.connection.ServerListInterface;
import com.toremote.gateway.connection.SymLink;
import com.toremote.gateway.connection.User;
import com.toremote.gateway.connection.UserDataManager;
import com.toremote.gateway.connection.UserListInterface;
import com.toremote.gateway.plugin.HandshakeInterface;
import com.toremote.gateway.plugin.ManagerInterface;
import com.toremote.gateway.plugin.PlayerInterface;
import com.toremote.gateway.plugin.RemoteAppInterface;
import com.toremote.gateway.plugin.SessionInterface;
import com.toremote.gateway.plugin.ShadowingInterface;
import com.toremote.http.HttpTool;
import com.toremote.http.RequestHeader;
import com.toremote.tools.Base64;
import com.toremote.websocket.handler.HandlerManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.protocol.mcs.AbstractChannel;
import net.protocol.rdp.interfaces.RdpConfig;
import net.protocol.rdp.interfaces.SessionInfo;
import net.protocol.secure.crypto.CryptoException;
import net.protocol.utils.DataView;

/**
 * Sample implementation of ManagerInterface. 
 */
public class SimpleManager implements ManagerInterface {

	private static final Charset ASCII = Charset.forName("US-ASCII");
	
	private static SimpleHandshakePlugin handshake;

	/**
	 * Default AES key, used only when the system property briterix.tokenKey is unset; the ASCII
	 * bytes of whichever key is used must be 16, 24 or 32 long.
	 */
	private static final String KEY = "abcdefgh01234567";
	/**
	 * CBC initialization vector; AES needs exactly 16 bytes here.
	 */
	private static final byte[] IV = "1234567890abcdef".getBytes(ASCII);

	/**
	 * Name of the query parameter inside the decrypted token whose value is appended to the
	 * verification address.
	 */
	private static final String AUTH_TOKEN = "authToken";
	/**
	 * Default verification address, replaced by the briterix.authTokenAddr system property when
	 * set; the auth token is concatenated onto its end.
	 */
	private static final String AUTH_TOKEN_ADDR = "http://api.token-service.example/token/";

	private static SessionPlugin session;

	@Override
	public HandshakeInterface getHandshakePlugin() {
		System.out.println("getHandshakePlugin().start XXX"); 
		if (handshake == null) {
			handshake = new SimpleHandshakePlugin();
		}

		return handshake;
	}

	/**
	 * This is a non-static inner class, so each instance is tied to the SimpleManager that created
	 * it, though the static field keeps only the first one.
	 */
	class SimpleHandshakePlugin implements HandshakeInterface {
		@Override
		public Map<String, String> onHandshake(Map<String, String> parameters) throws ClientException {

			// The map is edited in place and returned: the two mapping options are always stripped
			// and two fixed entries are added, whether or not a token is present.
			parameters.remove("mapClipboard");
			parameters.remove("mapDisk");
			parameters.put("__clientProperties", "key=value&name=value");
			parameters.put("__record_name", "myName");

			System.out.println("** HandshakePlugin.onHandshake().start, parameters: " + parameters.keySet());

			String token = parameters.get("token");
			// Without a token, verification is skipped and the parameters pass through with only
			// the edits above.
			if (token != null) {
				// it is simple token for demo purpose.

				byte[] data = Base64.decode(token);
				try {
					// With NoPadding the decoded token length must be a multiple of 16 bytes, or
					// doFinal throws; any fill bytes the sender added stay at the end of the
					// decrypted text.
					Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
					SecretKeySpec k = new SecretKeySpec(System.getProperty("briterix.tokenKey", KEY).getBytes(ASCII), "AES");
					c.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(IV));

					byte[] rst = c.doFinal(data);
					String result = new String(rst, ASCII);

					// The plaintext is read as a query string, e.g. authToken=T&user=U yields a
					// map with the keys authToken and user.
					Map<String,String> newParams = HttpTool.queryToMap(result);

					String authToken = newParams.get(AUTH_TOKEN);
					// If the token has no authToken entry, string concatenation appends the text
					// null to the address.
					URL url = new URL(System.getProperty("briterix.authTokenAddr", AUTH_TOKEN_ADDR) + authToken);
					HttpURLConnection conn = (HttpURLConnection) url.openConnection();
					conn.setRequestMethod("GET");
					conn.setUseCaches(false);
					conn.setAllowUserInteraction(false);
					conn.connect();
					
					int status = conn.getResponseCode();
					// The handshake continues only on HTTP 200 with a body whose status is
					// non-zero. Status 0 rejects it with the service's message, and any other HTTP
					// code rejects it outright.
					if (status == 200) {
						BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
						String line;
						StringBuilder sb = new StringBuilder();
						try {
							// readLine strips line breaks, so each line gets a newline back before
							// the JSON is parsed.
							while ((line = br.readLine()) != null) {
								sb.append(line + "\n");
							}
						} finally {
							// The reader and the connection are closed even if reading fails.
							br.close();
							conn.disconnect();
						}

						String json = sb.toString();
						Gson gson = new Gson();
						AuthStatus auth = gson.fromJson(json, AuthStatus.class);
						if (auth.status == 0) {
							throw new ClientException(auth.message);
						}
					} else {
						conn.disconnect();
						throw new ClientException("Token verification failed, HTTP status: " + status);
					}
					// Token fields overwrite client parameters with the same names, and server is
					// then forced to "1" whatever the token held.
					parameters.putAll(newParams);
					
					parameters.put("server", "1");

				} catch (Exception e) {
					// Every failure on the token path, including the ClientExceptions thrown
					// above, reaches the caller wrapped in a new ClientException.
					throw new ClientException(e);
				}
			}

			// Runs for every handshake and only logs the WWW-Authenticate header, read from the
			// raw request headers passed in __httpHeader.
			String value = parameters.get("__httpHeader");
			RequestHeader header = RequestHeader.readFromString(value);
			System.out.println("WWW-Authenticate:"
					+ header.getHeader("WWW-Authenticate"));
			
			return parameters;
		}
	}
	
	/**
	 * Handles client disconnect.
	 */
	private SessionListener listener = new SessionListenerExt() {
		@Override
		public void onCreate(SessionInformation arg0) {
		}
		@Override
		public void onClose(SessionInformation arg0) {
		}
		@Override
		public void onTakeBackControl(SessionInformation arg0) {
		}
		@Override
		public void onSessionPaused(SessionInformation arg0) {	
		}
		@Override
		public void onRequestJoin(SessionInformation arg0, SessionInformation arg1) {	
		}
		@Override
		public void onRequestControl(SessionInformation arg0, SessionInformation arg1) {	
		}
		@Override
		public void onRefuseControl(SessionInformation arg0) {	
		}
		@Override
		public void onLoggedin(SessionInformation arg0) {	
		}
		@Override
		public void onJoinModeChange(int arg0) {	
		}
		@Override
		public void onJoinCloseModeChange(int arg0) {	
		}
		@Override
		public void onGiveControl(SessionInformation arg0) {	
		}

		// This is the only callback with behaviour; all the others are empty. One listener
		// instance is shared by every session it is attached to in onSessionCreated.
		@Override
		public void onClientDisconnected(SessionInformation si) {
			//press and release Ctrl on the server when the client disconnects.
			InputInterface in = si.getInput();
			in.sendScancode(0, 0x1D); // key down
			in.sendScancode(0xC000, 0x1D); // key up
		}
	};

	class SessionPlugin implements SessionInterface {

		@Override
		public void onSessionCreated(String sessionId, SessionInformation si, SessionReaderInterface reader) {
			System.out.println("SessionPlugin.onSessionCreated().start, "
					+ "rdpSessionId:" + sessionId + ", "
					+ "userSessionId: " + si.getUser().session + ", " 
					+ "server:" + si.getConfig().server +  ", "
					+ "port:" + si.getConfig().port + ", "
					+ "recorded file:" + si.getRecordingFile() + ", "
					+ "can also get any parameter in the URL:"+ si.getProperties().get("token") + " "
					+ si.getProperties().get("user")); 
			
			// Each new session re-attaches the shared listener to every session the reader knows,
			// not only the new one, so earlier sessions are set again on each create.
			Set<String> ids = reader.getSessionIds();
			Iterator<String> it = ids.iterator();
			while (it.hasNext()) {
				String id = it.next();
				SessionInformation info = reader.getSessionInfo(id);
				info.setListener(listener);
				System.out.println("More information, server: " 
						+ info.getConfig().server + ", userSession: " 
						+ info.getUser().session);
			}
		}

		@Override
		public void onSessionTerminated(String sessionId, SessionReaderInterface reader) {
			System.out.println("SessionPlugin.onSessionTerminated() sessionId:" + sessionId);
			// Looks up the terminated session by id in the reader to log its recording file.
			SessionInformation info = reader.getSessionInfo(sessionId);
			String recordingFile = info.getRecordingFile();
			System.out.println("Session recording file:" + recordingFile);
		}

		@Override
		public void onSessionLogin(String sessionId, SessionInformation si) {
			SessionConfig cfg = si.getConfig();
			// Domain, user and log id are logged only for RDP configurations.
			if (cfg instanceof RdpConfig) {
				SessionInfo info = ((RdpConfig)cfg).session;
				System.out.println("Session info, domain: " + info.domain + " user:" + info.userName + " id:" + info.logId); 
			}
			ServerListInterface sli = UserDataManager.getServerList();
			// The connection is resolved by the configured server through the global server list,
			// and logged only when found.
			Connection c = sli.getConnectionByIdOrServer(cfg.server);
			if (c != null) {
				System.out.println("Session display name:" + c.displayName + " icon:" + c.icon);
			}
		}
	}

	@Override
	public SessionInterface getSessionPlugin() {
		System.out.println("getSessionPlugin().start");
		if (session == null) {
			session = new SessionPlugin();
		}
		return session;
	}

	@Override
	public PlayerInterface getPlayerPlugin() {
		System.out.println("getPlayerPlugin().start"); 
		// No player plugin is provided.
		return null;
	}

	/**
	 * One User object serves every lookup. It is created once, and each getUserByName call
	 * overwrites its name (and password), so all callers share the latest values.
	 */
	private static User fakeUser = null;
      
    private static UserList ul;
    private static ServerList sl;
    
	class UserList implements UserListInterface {
		
		/**
		 * Lazily creates the shared user with access to a single server entry.
		 */
		private void initUser() {
			if (fakeUser == null) {
				fakeUser = new User();
				//the servers this user may access
				String[] servers = {"mycfg1"};
				fakeUser.servers = servers;
			}
		}
		
		@Override
		public User getUserByName(String name, String password) {
			System.out.println("UsersPlugin.getUserByName() name:" + name); 
			initUser();
			fakeUser.name = name;
			fakeUser.password = password;
			return fakeUser;
		}
 
		@Override
		public boolean hasUsers() {
			System.out.println("UsersPlugin.hasUsers()"); 
			return false; //return false if you manage users yourself.
		}

		@Override
		public User getUserByName(String name) {
			System.out.println("UsersPlugin.getUserByName() name:" + name); 
			initUser();
			fakeUser.name = name;
			return fakeUser;
		}

		@Override
		public void update(UserListInterface ul) {
			System.out.println("UsersPlugin.update()");
		}

		@Override
		public void onLogin(User user) {
			System.out.println("UsersPlugin.onLogin(), user: " + user + ", user.session: " + user.session); 
		}
	}
	
	@Override
	public UserListInterface getUsersPlugin() {
		System.out.println("getUsersPlugin().start"); 
		if (ul == null) {
			ul = new UserList();
		}
		return ul;
	}

	class ServerList implements ServerListInterface {

		/**
		 * Builds a new Connection on each call whose id, server and display name are all the
		 * requested value, so every id resolves; e.g. "mycfg1" gives id, server and displayName
		 * "mycfg1".
		 */
		private Connection fakeConnection(String id) {
			Connection c = new Connection();
			c.id = id;
			c.server = id;
			c.displayName = id;
			return c;
		}

		@Override
		public Connection getConnectionById(String id) {
			System.out.println("ServersPlugin.getConnectionById(id: " + id + ")");  
			return fakeConnection(id);
		}

		@Override
		public Connection getConnectionByIdOrServer(String idOrServer) {
			System.out.println("ServersPlugin.getConnectionByIdOrServer(idOrServer: " + idOrServer + ")");  
			return fakeConnection(idOrServer);
		}

		@Override
		public String getListType() {
			return "NORMALLIST";
		}

		@Override
		public boolean isAllowed(String server) {
			// Every server is allowed.
			return true;
		}

		@Override
		public boolean modifiedSince(long time) {
			// Reports a change only for a time of 0 or less: modifiedSince(0) is true and any
			// positive timestamp gives false.
			return time <= 0;
		}

		@Override
		public boolean isDisplay() {
			return true;
		}
		@Override
		public String toJson() {
			return new Gson().toJson(this, UserList.class);
		}
		@Override
		public String toJsonNotConnected() {
			return null;
		}

		@Override
		public void createUsageUpdateTask() {
		}

		@Override
		public List<Connection> getConnectionsByIds(List<String> ids) {
			// Results keep the order of ids, one connection per id. Each is built through
			// getConnectionById and so is logged.
			List<Connection> results = new ArrayList<Connection>();
			for(String id:ids){
				results.add(getConnectionById(id));
			}
			return results;
		}

		@Override
		public void updateServerUsageInfo(String server, String user,
				long loginTime, boolean login) {
			
		}
	}


	@Override
	public ServerListInterface getServersPlugin() {
		System.out.println("getServersPlugin().start"); 
		if (sl == null) {
			sl = new ServerList();
		}
		return sl;
	}

	@Override
	public void initialize(Config cfg) {
		String recordingDir = cfg.getRecDir();
		System.out.println("The parent directory for session recording:" + recordingDir);
		
		// Maps the WebSocket paths echo and session to their handler classes; SessionHandler also
		// needs setSessionManager to have run before it can answer.
		HandlerManager.register("echo", ECHOHandler.class);
		HandlerManager.register("session", SessionHandler.class);
	}

	@Override
	public AbstractChannel[] getChannels(String sessionId) {
		// A fresh MyChannel is built for each session id requested.
		AbstractChannel[] myChannels = new AbstractChannel[1];
		myChannels[0] = new MyChannel();
		return myChannels;
	}

	/**
	 * Test MCS channel. 
	 */
	class MyChannel extends AbstractChannel {
		@Override
		public String getName() {
			return "cname";
		}

		@Override
		public int getFlags() {
			// 3 << 30 sets the two highest bits, giving 0xC0000000, which is negative as an int.
			return 3 << 30;
		}

		@Override
		public void open() {
		}

		@Override
		public void close() {
		}

		@Override
		public void process(DataView data) throws IOException, InterruptedException, CryptoException {
			// Copies every byte between the current position and the end, then sends them back
			// followed by the five-byte suffix; e.g. 3 received bytes give an 8-byte reply in a
			// buffer sized 5 + 3.
			int len = data.getEnd() - data.getPosition();
			byte[] received = data.getBytes(len);

			DataView resp = new DataView(5 + received.length);
			resp.setBytes(received);
			byte[] response = { '-', 'R', 'D', 'P', 0 }; // append "-RDP" and a zero byte at the end
			resp.setBytes(response);
			resp.markEnd();
			sendData(resp);
		}
	}

	class RemoteAppPlugin implements RemoteAppInterface{

		@Override
		public void beforeExecute(String[] arguments, String sessionId) {
			// Reads arguments[0] and arguments[1], so at least two elements are expected; the
			// session lookup uses the manager field set by setSessionManager.
			System.out.println("---- exe RemtoeApp, exe:" + arguments[0] + " args:" + arguments[1] + " session:" + sessionId);  
			SessionInformation info = manager.getSessionInfo(sessionId);
			System.out.println("---- server:" + info.getConfig().server);  
		}

		@Override
		public void onClose(String exe, String args, String sessionId){
			System.out.println("---- close RemtoeApp, exe:" + exe + " args:" + args + " session:" + sessionId);  
		}
	};
	
	/**
	 * One remote-app plugin per SimpleManager instance, returned by getRemoteAppPlugin.
	 */
	private RemoteAppPlugin appPlugin = new RemoteAppPlugin();

	/**
	 * Instance field set by setSessionManager; the same object is also stored in SessionHandler's
	 * static field.
	 */
	private SessionWriterInterface manager;

	@Override
	public RemoteAppInterface getRemoteAppPlugin() {
		return appPlugin;
	}

	//set the manager so that your can list sessions (i.e. all servers) and terminate sessions. 
   @Override
   public void setSessionManager(SessionWriterInterface sessionMan) {
       this.manager = sessionMan;
       // Each call adds another thumbnail listener, which only logs the session id and the
       // thumbnail length.
       this.manager.addThumbnailListener(new ThumbnailListenerInteface() {
        
        @Override
        public void onThumbnailAvailable(String sessionId, String thumbnail) {
            System.out.println("listener 1 sessionid:" + sessionId + " thumnail, len=" + thumbnail.length());
        }
    });
      // Hands the writer to SessionHandler so its list and terminate commands can work.
      SessionHandler.setManager(manager);
   }

   class ShadowingPlugin implements ShadowingInterface {
		
		@Override
		public void onExit(SessionInformation si) {
		}
		@Override
		public void onHandshake(Map<String, String> properties) {
			// The numeric id property must be present and a decimal integer, otherwise parseInt
			// throws NumberFormatException.
			int numericId = Integer.parseInt(properties.get("_PARAM_NUMERIC_ID"));
			System.out.println("Handshake:" + numericId);
		}
		@Override
		public void onJoin(SessionInformation si) {
			int numericId = si.getNumericId();
			System.out.println("Joined:" + numericId);
		}
	}
	@Override
	public ShadowingInterface getShadowingPlugin() {
		// Unlike the other getters, this returns a new ShadowingPlugin on every call.
		return new ShadowingPlugin();
	}

	@Override
	public List<SessionInformation> getAllSessions() {
		// Builds a snapshot list in the iteration order of the manager's id set; requires
		// setSessionManager to have run.
		Iterator<String> ids = manager.getSessionIds().iterator();
		List<SessionInformation> sessions = new ArrayList<SessionInformation>();
		while (ids.hasNext()) {
			String key = ids.next();
			SessionInformation si = manager.getSessionInfo(key);
			sessions.add(si);
		}
		return sessions;
	}

    @Override
    public boolean updateServer(Connection c, boolean isNew) {
        ServerListInterface sli = UserDataManager.getServerList();
        boolean succeed = false;
        // Only an AbstractServerList supports add and update; any other list type, or an
        // IOException, yields false. isNew picks add over update.
        if (sli instanceof AbstractServerList) {
            try {
                succeed = isNew ? ((AbstractServerList)sli).add(c) : ((AbstractServerList)sli).update(c);
            } catch (IOException e) {
                succeed = false;
            }
        }
        return succeed;
    }

    @Override
    public boolean updateSymlink(SymLink sl, boolean isNew) {
        AbstractSymLinkList sll = UserDataManager.getSymLinkList();
        boolean succeed = false;

        try {
            // The symlink list is used as returned, without a type check; an IOException is
            // reported as false.
            succeed = isNew ? sll.add(sl) : sll.update(sl);
        } catch (IOException e) {
            succeed = false;
        }
        return succeed;
    }

    @Override
    public boolean updateUser(User u, boolean isNew) {
        UserListInterface uli = UserDataManager.getUserList();
        boolean succeed = false;
        // Same pattern as updateServer: only an AbstractUserList is changed.
        if (uli instanceof AbstractUserList) {
            try {
                succeed = isNew ? ((AbstractUserList)uli).add(u) : ((AbstractUserList)uli).update(u);
            } catch (IOException e) {
                succeed = false;
            }
        }
        return succeed;
    }
}
