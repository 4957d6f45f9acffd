/*
 * Last handler in the client pipeline. It performs the WebSocket opening handshake on each new
 * connection, then hands every text frame's content to NettyClient, which pushes it over IPC.
 * channelActive sends the request, the first inbound message completes or fails the handshake and
 * its promise, and later text frames go through forwardText.
 */
package unnamed;

import android.util.Log;

import com.rd.nettypkg.NettyConfig;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshaker;
import io.netty.handler.codec.http.websocketx.WebSocketClientHandshakerFactory;
import io.netty.handler.codec.http.websocketx.WebSocketHandshakeException;
import io.netty.handler.codec.http.websocketx.WebSocketVersion;

import java.net.URI;
import java.net.URISyntaxException;

public class WebSocketClientHandler extends SimpleChannelInboundHandler<Object> {
    private WebSocketClientHandshaker handshaker;
    private ChannelPromise handshakePromise;

    public WebSocketClientHandler() {
        try {
        // Each connection gets a new handler, so each attempt reads the current wsAddress: V13, no
        // subprotocol, extensions allowed. If the address is malformed, the exception is printed
        // and handshaker stays null.
        this.handshaker = WebSocketClientHandshakerFactory.newHandshaker(new URI(NettyConfig.wsAddress.get()), WebSocketVersion.V13,
               null,true, new DefaultHttpHeaders());
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        Channel ch = ctx.channel();
        // Before completion the inbound message is the server's upgrade response, aggregated into
        // a FullHttpResponse. finishHandshake validates it and replaces the HTTP codec with
        // WebSocket frame handling.
        if (!handshaker.isHandshakeComplete()) {
            try {
                handshaker.finishHandshake(ch, (FullHttpResponse) msg);
                handshakePromise.setSuccess();
                Log.i("WebSocketClientHandler", "WebSocket Client connected!");
            } catch (WebSocketHandshakeException e) {
                handshakePromise.setFailure(e);
                Log.i("WebSocketClientHandler", "WebSocket Client failed to connect");
            }
        }

        if (msg instanceof FullHttpResponse) {
            FullHttpResponse response = (FullHttpResponse) msg;
        }

        if (msg instanceof TextWebSocketFrame){
            // SimpleChannelInboundHandler releases msg after this method returns, so the text is
            // read out here first.
            forwardText((TextWebSocketFrame) msg);
        }
    }

    @Override
    public void handlerAdded(ChannelHandlerContext ctx) throws Exception {
        // Created when the handler joins the pipeline, before any read, so channelRead0 always has
        // a promise to complete.
        handshakePromise = ctx.newPromise();
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);
        handshaker.handshake(ctx.channel());
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        super.channelInactive(ctx);
        Log.i("WebSocketClientHandler","channelInactive");
    }

    private void forwardText(TextWebSocketFrame textWebSocketFrame) {
        NettyClient.getInstance().sendMessage(textWebSocketFrame.text());
    }
}
