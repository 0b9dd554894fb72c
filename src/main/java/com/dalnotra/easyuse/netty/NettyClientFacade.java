/*
 * Static shortcuts that pass each call straight to the single NettyClientManager, so callers never
 * hold the manager themselves.
 */
package com.dalnotra.easyuse.netty;

import com.dalnotra.easyuse.netty.client.ConnectionListener;
import com.dalnotra.easyuse.netty.client.NettyClientManager;

/**
 * 简单门面，屏蔽了不必要的方法使用
 */
public final class NettyClientFacade {

    /**
     * Private so that the class is used only through its static methods.
     */
    private NettyClientFacade() {
    }

    /**
     * Call this before connect, because the connection reads host and port only when it opens.
     */
    public static void setServer(String host, int port) {
        NettyClientManager.getInstance().setAddress(host,port);
    }

    /**
     * Returns at once; the outcome arrives later as onConnected or onError on the registered
     * listeners.
     */
    public static void connect() {
        NettyClientManager.getInstance().connect();
    }

    public static void disconnect() {
        NettyClientManager.getInstance().disconnect();
    }

    /**
     * Only drops the registered listeners; the channel stays open and the event loop group keeps
     * running.
     */
    public static void release() {
        NettyClientManager.getInstance().release();
    }

    public static void send(String data) {
        NettyClientManager.getInstance().send(data);
    }

    public static void addListener(ConnectionListener connectionListener) {
        NettyClientManager.getInstance().addListener(connectionListener);
    }

    public static void removeListener(ConnectionListener connectionListener) {
        NettyClientManager.getInstance().removeListener(connectionListener);
    }
}
