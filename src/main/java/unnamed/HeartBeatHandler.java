/*
 * Netty inbound handler that keeps NettyClient's connected flag in step with the channel and
 * drives automatic reconnection. channelActive sets the flag true. channelInactive sets it false
 * and schedules NettyClient.reconnect one second later on the channel's event loop, and reconnect
 * only acts while the flag is false. Idle events from the pipeline's IdleStateHandler are logged
 * and passed on, and exceptions are only logged.
 */
package unnamed;

import android.util.Log;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleStateEvent;

import java.util.concurrent.TimeUnit;

public class HeartBeatHandler extends ChannelInboundHandlerAdapter {

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        super.channelRead(ctx, msg);
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object obj) throws Exception {
        // Passing the event on first lets later handlers see every user event; idle events are
        // then only logged.
        super.userEventTriggered(ctx,obj);
        if (obj instanceof IdleStateEvent){
            IdleStateEvent event = (IdleStateEvent) obj;
            Log.d("HeartBeatHandler","userEventTriggered  ----> "+event.state() +" address:" + ctx.channel().remoteAddress() + " / " + ctx.channel().isActive());
            switch (event.state()){
                case READER_IDLE:
                    break;
                case WRITER_IDLE:
                    break;
                case ALL_IDLE:
                    break;
            }
        }
    }


    /**
     * 断开连接
     */
    @Override
    public void channelInactive(final ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.d("HeartBeatHandler","channelInactive "+ ctx.channel().remoteAddress());
        // The flag must be cleared before the task runs, because reconnect returns at once while
        // connected is true.
        NettyClient.getInstance().setConnected(false);
        ctx.channel().eventLoop().schedule(new Runnable() {
            @Override
            public void run() {
                Log.d("HeartBeatHandler","与服务器断开连接,准备重新连接服务器");
                NettyClient.getInstance().reconnect();
            }
        },1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 连接成功
     */
    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        Log.d("HeartBeatHandler","channelActive "+ ctx.channel().remoteAddress());
        // Once true, later reconnect calls from retries or IPC reset do nothing until the channel
        // goes inactive again.
        NettyClient.getInstance().setConnected(true);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        Log.e("HeartBeatHandler","exceptionCaught ---->"+cause.getMessage());
    }

}
