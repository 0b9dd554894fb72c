/*
 * Operations of a text client connection, independent of how the connection is built.
 */
package com.dalnotra.easyuse.netty.client;

/**
 * 协议  各个模块分离特性
 */

public interface NettyClient {

    void release();

    void connect();

    void disconnect();

    void send(String s);

    void addListener(ConnectionListener listener);

    void removeListener(ConnectionListener listener);

}
