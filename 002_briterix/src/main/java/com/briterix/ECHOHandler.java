package com.briterix;

import com.toremote.websocket.handler.AbstractHandler;

import java.util.Map;

/**
 * Implements the echo handler: sends back every text message it receives.
 */
class ECHOHandler extends AbstractHandler{

	public ECHOHandler() {
		
	}
	
    @Override
    public void onBinaryReceived(byte[] data) {
                
    }

    @Override
    public void onText(String txt) throws Exception{
        out.send(txt); //send back whatever received. 
    }

    @Override
    public void processHandShake(String path, Map<String, String> args) throws Exception {
        
    }

}
