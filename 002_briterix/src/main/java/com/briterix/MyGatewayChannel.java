/*
 * Echoes each data block received on the channel named by NAME straight back to the client; open
 * and close do nothing and no flags are set.
 */
package com.briterix;

import com.toremote.gateway.plugin.AbstractGatewayChannel;

import java.io.IOException;

import net.protocol.utils.DataView;

public class MyGatewayChannel extends AbstractGatewayChannel {
    
    public static String NAME = "gwc";

    @Override
    public String getName () {
        return NAME;
    }

    @Override
    public void open () {
    }

    @Override
    public void close () {
    }

    @Override
    public int getFlags() {

        return 0;
    }

    @Override
    public void process(DataView data) {
       try {
        //send what received directly to client. 
        sendData(data);
       }catch (IOException e) {
           try {
            // If sending fails, the error text is shown to the user instead; a second failure
            // while showing it is ignored.
            getSessionInfo().showMessage(e.getMessage());
        } catch (IOException e1) {
        }
       }

    }

}
