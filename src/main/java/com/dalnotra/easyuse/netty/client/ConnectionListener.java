/*
 * Callbacks through which the client reports connection events and received text.
 */
package com.dalnotra.easyuse.netty.client;

public interface ConnectionListener {

    void onConnected();

    void onMessage(String message);

    void onError(int code,String message);

    void onDisconnected();
}
