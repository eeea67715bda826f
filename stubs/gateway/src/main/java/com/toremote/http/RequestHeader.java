/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.http;

import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** The head of an HTTP request: its header fields, after the request line. */
public class RequestHeader {
    private final Map<String, String> fields = new TreeMap<>();

    public static RequestHeader readFromString(String head) {
        RequestHeader header = new RequestHeader();
        String[] lines = head.split("\r?\n");
        for (int i = 1; i < lines.length && !lines[i].isEmpty(); i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                header.fields.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        return header;
    }

    /** The value of a header field, whatever the case of its name; null when absent. */
    public String getHeader(String name) {
        return fields.get(name.toLowerCase(Locale.ROOT));
    }
}
