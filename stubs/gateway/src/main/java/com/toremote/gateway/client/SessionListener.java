/* Stand-in for the remote-desktop gateway: written from the plug-in's calls, not the gateway's own code. */
package com.toremote.gateway.client;

public interface SessionListener {
    void onCreate(SessionInformation si);

    void onClose(SessionInformation si);

    void onTakeBackControl(SessionInformation si);

    void onSessionPaused(SessionInformation si);

    void onRequestJoin(SessionInformation si, SessionInformation joiner);

    void onRequestControl(SessionInformation si, SessionInformation requester);

    void onRefuseControl(SessionInformation si);

    void onLoggedin(SessionInformation si);

    void onJoinModeChange(int mode);

    void onJoinCloseModeChange(int mode);

    void onGiveControl(SessionInformation si);
}
