/*
 * Answers text requests from the browser side to list or terminate gateway sessions, using the
 * session writer that SimpleManager.setSessionManager stores in the static manager field. A
 * request is two hex digits of command, then a callback id, a tab and a parameter. Each reply
 * repeats the command and callback id before a tab so the caller can match it, followed by a JSON
 * body.
 */
package com.briterix;

import com.toremote.gateway.client.SessionInformation;
import com.toremote.gateway.client.SessionWriterInterface;
import com.toremote.gateway.connection.User;
import com.toremote.tools.JSON;
import com.toremote.websocket.handler.AbstractHandler;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public class SessionHandler extends AbstractHandler{

    private static SessionWriterInterface manager;
    
    public static void setManager(SessionWriterInterface man) {
        manager = man;
    }
    
    @Override
    public void onBinaryReceived(byte[] binary) throws Exception {

    }

    @Override
    public void onText(String txt) throws Exception{
        
        // Requests that arrive before setManager has run are dropped without a reply.
        if (manager == null) {
            System.out.println("Manager is null");
            return;
        }
        
        
        // Example: "01abc\tS7" gives cmd 1, index 5, callbackId "abc" and value "S7". Input
        // shorter than two characters, non-hex digits or no tab after position 2 makes parsing
        // throw out of onText.
        int cmd = Integer.parseInt(txt.substring(0, 2), 16); //e.g. 00 - get list of all sessions
        int index = txt.indexOf('\t', 2);
        String callbackId = txt.substring(2, index);
        String value = txt.substring(index+1); //command parameters. may be json string. 
        
        String result;
        
        switch (cmd) {
        case Command.CMD_LIST_SESSION: 
            result = getAllSessions();
            sendResult(cmd, callbackId, result);
            break;
        case Command.CMD_TERMINATE_SESSION:
            boolean b = manager.terminateSession(value);
            // The reply body reports 1 if terminateSession returned true, else 0, and echoes the
            // escaped id.
            result = "{\"result\":" + (b?1:0) + ",\"id\":\"" + JSON.escape(value) + "\"}";
            sendResult(cmd, callbackId, result);
        default:
        }
 
    }

    private void sendResult(int cmd, String callbackId, String value) throws IOException {
        
        // stringCommand pads a single hex digit, so cmd 1 becomes "01" and the reply prefix has
        // the same two-character width as the request.
        String result = Command.stringCommand(cmd) + callbackId + Command.SEPERATOR + value;
        out.send(result);
        
    }

    @Override
    public void processHandShake(String action, Map<String, String> properties) throws Exception {

    }

    //return a json array of all sessions: [{},{}...]
    private String getAllSessions() {
        Iterator<String> ids = manager.getSessionIds().iterator();
       
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        // notFirst puts a comma before every element except the first; an empty id set yields
        // "[]".
        boolean notFirst = false;
        while (ids.hasNext()) {
            if (notFirst){
                sb.append(",");
            }else {
                notFirst = true;
            }
            
            String key = ids.next();
            SessionInformation si = manager.getSessionInfo(key);
            sessionInfoToJson(si, sb);
        }
        sb.append("]");
        return sb.toString();
    }

    private final void sessionInfoToJson(SessionInformation si, StringBuilder sb) {
        // Casts each SessionInformation to AbstractHandler to reuse its JSON, then drops the final
        // '}' so extra fields can be appended inside the same object before it is closed again.
        String s = ((AbstractHandler)si).toJson();
        
        int index = s.lastIndexOf('}');
        sb.append(s.substring(0, index));
        sb.append(",\"session\":\"");
        sb.append(si.getSessionId());
        sb.append("\",\"numericId\":");
        sb.append(si.getNumericId());
        sb.append(",\"joinMode\":");
        sb.append(si.getJoinMode());
        sb.append(",\"hasControl\":");
        sb.append(si.hasControl());
        User u = si.getUser();
        // _user is added only when both the user and its name are present.
        if (u != null && u.name != null) {
            sb.append(",\"_user\":\"");
            sb.append(JSON.escape(u.name));
            sb.append("\"");
        }
        sb.append("}");
    }
    
}
