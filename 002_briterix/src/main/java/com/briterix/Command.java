package com.briterix;

/**
 * API between JavaSrcipt side and Java side
 */
public class Command {
    
    /**
     * Request to list all sessions
     */
    public static final int CMD_LIST_SESSION = 0;
    
    /**
     * Request to terminate a session
     */
    public static final int CMD_TERMINATE_SESSION = 1;
    
    public static final char SEPERATOR = '\t';
    
    public static String stringCommand(int cmd){
        String s = Integer.toHexString(cmd);
        if (s.length() == 1){
            s  = '0' + s;
        }
        return s; 
    }

}
