/*
 * Runs a single TCP client connection on Netty and passes its events to registered listeners.
 * connect, disconnect and send each queue their work on the executor from AppExecutor, so they
 * return at once. openConnection builds the pipeline and stores the channel, which disconnect
 * clears and send writes to. Connection, message, disconnect and connect-error events reach
 * listeners through post, and the host and port from setAddress are read only when a connection
 * opens.
 */
package com.dalnotra.easyuse.netty.client;

import android.text.TextUtils;

import com.dalnotra.easyuse.base.AppExecutor;
import com.dalnotra.easyuse.util.LogUtils;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;

import java.net.InetSocketAddress;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NettyClientManager extends AppExecutor implements NettyClient {

    private static final String TAG = "NettyClientManager";//日志tag


    /**
     * Set only after a successful connect and cleared by disconnect; while it is null, send drops
     * every message.
     */
    private SocketChannel channel = null;
    // One event loop group serves every connect, so reconnects and failed attempts add no threads.
    private final NioEventLoopGroup group = new NioEventLoopGroup();
    /**
     * Iteration works on a snapshot, so a listener may add or remove listeners inside a callback
     * without a ConcurrentModificationException; adding the same listener twice keeps one entry.
     */
    private volatile Set<ConnectionListener> listeners = new CopyOnWriteArraySet<>();


    //连接服务器
    private void openConnection() throws  Exception {
        // A fresh Bootstrap on each call, so a host or port changed by setAddress takes effect on
        // the next connect.
        Bootstrap b = new Bootstrap();
        b.channel(NioSocketChannel.class);
        b.option(ChannelOption.SO_KEEPALIVE, true);
        b.group(group);
        b.remoteAddress(new InetSocketAddress(host, port));
        b.handler(new ChannelInitializer<SocketChannel>() {

            @Override
            protected void initChannel(SocketChannel socketChannel) {
                try {
                    //10秒没发送消息 将IdleStateHandler 添加到 ChannelPipeline 中
                    socketChannel.pipeline().addLast(new IdleStateHandler(20, 10, 0));

                    // Outgoing Strings are encoded to bytes, and each inbound buffer is decoded to
                    // a String with the default charset before it reaches ClientHandler.
                    socketChannel.pipeline().addLast(new StringEncoder());
                    socketChannel.pipeline().addLast(new StringDecoder());

                    socketChannel.pipeline().addLast(new ClientHandler());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // sync blocks the executor thread until the attempt ends and rethrows a failed connect's
        // cause, which connect reports as onError with code 1.
        ChannelFuture f = b.connect().sync();
        if(f.isSuccess()) {
            //connected
            channel = (SocketChannel) f.channel();
            LogUtils.log(TAG, "connect server success!");

            post(new Runnable() {

                @Override
                public void run() {
                    for (ConnectionListener listener :
                            listeners) {
                        listener.onConnected();
                    }
                }
            });


        }
    }

    @Override
    public void connect() {
        LogUtils.log(TAG, "NettyManager#connect");
        // Runs on the executor, so the blocking connect never holds up the caller.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    openConnection();
                } catch (Exception e) {
                    LogUtils.log(TAG, "exception:" + e.getMessage());
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (ConnectionListener listener :
                                    listeners) {
                                // Code 1 marks a connect failure; send failures use code 0.
                                listener.onError(1,"can't connect server2" + e.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void disconnect() {
        LogUtils.log(TAG, "NettyManager#disconnect");
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The close is only requested and not awaited, and onDisconnected is posted even
                // when no active channel existed.
                if(channel != null && channel.isActive()) {
                    channel.close();
                    channel = null;
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        for (ConnectionListener listener :
                                listeners) {
                            listener.onDisconnected();
                        }
                    }
                });
            }
        });
    }

    @Override

    public void release() {
        // Listeners are cleared, but the channel and event loop group are left as they are.
        listeners.clear();
        LogUtils.log(TAG, "NettyManager#release");
    }


    private static volatile NettyClientManager instance;

    private NettyClientManager(){

    }

    /**
     * Double-checked locking: the volatile field makes sure a second thread sees a fully built
     * instance, and the lock is taken only while it is still null.
     */
    public static NettyClientManager getInstance() {
        if(instance == null) {
            synchronized (NettyClientManager.class) {
                if(instance == null) {
                    instance = new NettyClientManager();
                }
            }
        }
        return instance;
    }

    //server address
    private String host;
    private int port;

    /**
     * Only stores the values; a channel that is already open keeps its old address.
     */
    public void setAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    @Override
    public void removeListener(ConnectionListener listener) {
        // Removing a listener that is not registered does nothing.
        if(listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    @Override
    public void send(final String message) {
        LogUtils.log(TAG, "NettyManager#sendStr:--->" + message);
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // An empty or null message, a missing channel or a channel that is not writable
                // leads to a silent drop with no callback.
                if(!TextUtils.isEmpty(message)  && channel != null) {
                    if(channel.isWritable()) {
                        try {
                            // sync waits for the write and rethrows its failure cause.
                            channel.writeAndFlush(message).sync();
                        }catch (Exception e) {
                            LogUtils.log(TAG, e.getMessage());
                            // Send failures reach listeners directly from this executor task, not
                            // through post.
                            for (ConnectionListener listener :
                                    listeners) {
                                listener.onError(0, "can't send msg to server1" + message);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    /**
     * One instance per channel; it receives the Strings produced by StringDecoder.
     */
    private class ClientHandler extends SimpleChannelInboundHandler<String> {

        /**
         * Only logs, so listeners hear of a remote close only when disconnect is called.
         */
        @Override
        public void  channelInactive (ChannelHandlerContext ctx) throws Exception {
            LogUtils.log(TAG, "#channelUnregistered.");
        }

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            LogUtils.log(TAG, "client is available!");
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, final String message) {
            LogUtils.log(TAG, "client received data:--->" + message);
            post(new Runnable() {
                @Override
                public void run() {
                    for (ConnectionListener listener :
                            listeners) {
                        listener.onMessage(message);
                    }
                }
            });



        }

        /**
         * Only logs the cause; it neither closes the channel nor notifies listeners.
         */
        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            LogUtils.log(TAG, "#exceptionCaught.->" + cause.getMessage());
        }

    }
}
