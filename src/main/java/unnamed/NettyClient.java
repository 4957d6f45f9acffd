/*
 * Single shared WebSocket client over Netty that keeps one server connection, retries it, and
 * bridges it to Android IPC. Binder callers use the callback stub: registerPush supplies the
 * IpcServicePush that receives each incoming text through sendMessage, send writes text frames
 * out, and reset triggers reconnect. State lives in the volatile connected flag, toggled by
 * HeartBeatHandler, and the volatile channel, replaced by each successful attempt. Failed attempts
 * and dropped connections both schedule reconnect after one second.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import com.rd.nettypkg.NettyConfig;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.http.HttpClientCodec;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrameAggregator;
import io.netty.handler.logging.LoggingHandler;
import io.netty.handler.timeout.IdleStateHandler;

import java.util.concurrent.TimeUnit;

public class NettyClient {
    /**
     * Written from event-loop threads and read by reconnect on other threads; volatile makes those
     * writes visible across threads.
     */
    private volatile boolean connected;

    /**
     * Assigned only after sync succeeds, so it is null before the first success and keeps the old
     * channel if a later attempt throws.
     */
    private volatile Channel channel ;
    private IpcServicePush service;

    private NettyClient() {
    }

    private IpcInteract.Stub callback = new IpcInteract.Stub(){

        @Override
        public void registerPush(IpcServicePush servicePush) throws RemoteException {
            service = servicePush;
        }

        @Override
        public void send(String msg) throws RemoteException {
            Log.e("NettyClient",msg);
            // Writes are dropped silently while no channel exists yet.
            if (getChannel() != null)
                getChannel().writeAndFlush(new TextWebSocketFrame(msg));
        }

        @Override
        public void reset() throws RemoteException {
            NettyClient.getInstance().reconnect();
        }
    };

    private  EventLoopGroup eventLoopGroup = new NioEventLoopGroup();

    /**
     * One bootstrap serves every attempt. CONNECT_TIMEOUT_MILLIS makes an unreachable host fail
     * after 5000 ms, which lands in connectListener's failure branch.
     */
    private Bootstrap bootstrap = new Bootstrap()
            .group(eventLoopGroup)
            .channel(NioSocketChannel.class)
            .option(ChannelOption.TCP_NODELAY,true)
            .option(ChannelOption.SO_KEEPALIVE,true)
            .option(ChannelOption.CONNECT_TIMEOUT_MILLIS,5000)
            .handler(new LoggingHandler())
            .handler(new ChannelInitializer() {
                @Override
                protected void initChannel(Channel channel) throws Exception {
                    initPipeline((SocketChannel) channel);
                }
                protected void initPipeline(SocketChannel channel) throws Exception {
                    ChannelPipeline pipeline = channel.pipeline();
                    // Fires ALL_IDLE to HeartBeatHandler after 5 seconds with neither reads nor
                    // writes; reader and writer timeouts of 0 disable those checks.
                    pipeline.addLast(new IdleStateHandler(0,0,5));
                    pipeline.addLast(new HttpClientCodec());
                    // Joins the handshake response into one FullHttpResponse of at most 8192
                    // bytes, the type WebSocketClientHandler casts it to.
                    pipeline.addLast(new HttpObjectAggregator(8192));
                    // Joins fragmented messages into one frame of up to 10485760 bytes, so each
                    // forwarded text frame holds a whole message.
                    pipeline.addLast(new WebSocketFrameAggregator(10 * 1024 * 1024));
                    pipeline.addLast(new HeartBeatHandler());
                    pipeline.addLast(new WebSocketClientHandler());
                }
            });

    private ChannelFutureListener connectListener = new ChannelFutureListener() {
        @Override
        public void operationComplete(ChannelFuture future) throws Exception {
            handleComplete(future);
        }
        public void handleComplete(ChannelFuture future) throws Exception {
            if (future.isSuccess()){
                Log.d("NettyClient","ChannelFutureListener:operationComplete status is success");
                future.channel().flush();
            }else{
                Log.e("NettyClient","ChannelFutureListener:operationComplete status is failed");
                future.channel().eventLoop().schedule(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("NettyClient","与服务器连接失败，准备重新连接服务器(listener)");
                        reconnect();
                    }
                },1000, TimeUnit.MILLISECONDS);
            }
        }
    };

    public void connect(final String host, final int port){
        // Runs on a new thread because sync() blocks the caller until the attempt resolves, for up
        // to 5000 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    Log.w("NettyClient","开始连接服务器，服务器地址：" + NettyConfig.host.get()+":"+NettyConfig.port.get());
                    ChannelFuture future = bootstrap.connect(host, port);
                    future.addListener(connectListener);
                    // sync() throws on failure, so channel is updated only on success; the
                    // listener schedules the retry independently.
                    future.sync();
                    channel = future.channel();
                }catch (Exception e){
                    Log.d("NettyClient","connect Exception -----> \n" + e);
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * synchronized, so callers such as the IPC reset, HeartBeatHandler's task and
     * connectListener's retry run one at a time, each blocking until its attempt completes. The
     * address is read from NettyConfig at each call.
     */
    public synchronized void reconnect(){
        if(!connected){
            try{
                Log.w("NettyClient","开始重新连接服务器，服务器地址：" + NettyConfig.host.get() +":" + NettyConfig.port.get());
                ChannelFuture future = bootstrap.connect(NettyConfig.host.get(), NettyConfig.port.get());
                future.addListener(connectListener);
                future.sync();
                channel = future.channel();
            }catch (Exception e){
                Log.d("NettyClient","connect Exception -----> \n" + toString());
                e.printStackTrace();
            }
        }
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public Channel getChannel() {
        return channel;
    }

    public IpcInteract.Stub getCallback() {
        return callback;
    }

    /**
     * registerPush must have run first. On a RemoteException the message is printed and lost, with
     * no retry or queue.
     */
    public void sendMessage(String msg){
        try {
            service.onPush(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing an active channel fires HeartBeatHandler.channelInactive, which clears connected and
     * schedules reconnect one second later.
     */
    public void close() {
        if (channel != null) {
            channel.close();
        }
    }


    /**
     * Holder idiom: class initialization creates the single instance on the first getInstance
     * call, once and thread-safely.
     */
    private static  class InstanceHolder{
        private static NettyClient instance =new NettyClient();
    }
    public static NettyClient getInstance(){
        return  InstanceHolder.instance;
    }
}
