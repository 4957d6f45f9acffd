package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The push side (WebSocket at /appSocket). Each text frame is a request envelope {"path", "param"};
 * it subscribes the connection to that path (one param per path, the latest wins) and is answered
 * with {"url": path, "data": ..., "param": the param echoed}. Whenever the state changes every
 * subscription is evaluated again and pushed if its reply changed.
 */
class PushApi {

    /** The text the app drops a push for: sent back for an unknown path or a bad param. */
    static final String BAD_PARAM = "参数有误！";

    interface Handler {
        /** The push's data for this param; any RuntimeException means a bad param. */
        Object handle(JsonElement param, Session session);
    }

    /** One connected app: its subscriptions and what it was last sent per path. */
    static class Session {
        final Channel channel;
        /** "http://host:httpPort/" for links in pushes */
        volatile String httpBase;
        final Map<String, JsonElement> subscriptions = new LinkedHashMap<>();
        final Map<String, String> lastSent = new LinkedHashMap<>();

        Session(Channel channel) {
            this.channel = channel;
        }
    }

    private final State state;
    private final Map<String, Handler> handlers = new LinkedHashMap<>();
    private final Set<Session> sessions = ConcurrentHashMap.newKeySet();
    int httpPort;

    PushApi(State state) {
        this.state = state;
        state.addListener(this::pushAll);
        homeHandlers();
    }

    /** Adds a path the app sends (IpcClient.send(param, path)). */
    void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    // ---------------------------------------------------------------- handlers per area

    private void homeHandlers() {
        // Home tab rate list: every coin's price in RMB, up ("0") or down ("1") since the last trade.
        handle("OKEXNewPrice", (param, session) -> {
            List<Object> list = new ArrayList<>();
            for (State.Coin coin : state.coins()) {
                State.Pair pair = null;
                for (State.Pair p : state.pairs()) {
                    if (p.benchmarking == coin && State.USDT.equals(p.basic.name)) {
                        pair = p;
                    }
                }
                java.math.BigDecimal rmb = state.priceUsdt(coin.id).multiply(state.usdtRmb());
                list.add(StubServer.map(
                        "base", coin.name,
                        "rate", rmb.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                        "mark", State.markOf(State.RMB),
                        "state", pair != null && pair.lastPrice.compareTo(pair.previousPrice) < 0 ? "1" : "0",
                        "timestamp", String.valueOf(pair != null ? pair.changedAt : state.usdtRmbChangedAt()),
                        "imageUrl", session.httpBase + "static/coin/" + coin.name + ".png"));
            }
            return StubServer.map("list", list);
        });
    }

    // ---------------------------------------------------------------- plumbing

    private void pushAll() {
        for (Session session : sessions) {
            session.channel.eventLoop().execute(() -> {
                for (String path : new ArrayList<>(session.subscriptions.keySet())) {
                    answer(session, path, false);
                }
            });
        }
    }

    /** Runs on the session's event loop. */
    private void answer(Session session, String path, boolean always) {
        JsonElement param = session.subscriptions.get(path);
        Map<String, Object> reply;
        try {
            reply = StubServer.map("url", path, "data", handlers.get(path).handle(param, session), "param", param);
        } catch (RuntimeException e) {
            // a param the handler cannot read (wrong shape, unknown ids)
            reply = StubServer.map("url", path, "msg", BAD_PARAM);
        }
        String json = StubServer.GSON.toJson(reply);
        if (always || !json.equals(session.lastSent.get(path))) {
            session.lastSent.put(path, json);
            session.channel.writeAndFlush(new TextWebSocketFrame(json));
        }
    }

    class FrameHandler extends SimpleChannelInboundHandler<TextWebSocketFrame> {
        private Session session;

        @Override
        public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
            if (evt instanceof WebSocketServerProtocolHandler.HandshakeComplete) {
                session = new Session(ctx.channel());
                String host = ((WebSocketServerProtocolHandler.HandshakeComplete) evt).requestHeaders().get("Host", "127.0.0.1");
                int colon = host.lastIndexOf(':');
                session.httpBase = "http://" + (colon > 0 ? host.substring(0, colon) : host) + ":" + httpPort + "/";
                sessions.add(session);
            }
            super.userEventTriggered(ctx, evt);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame) {
            String text = frame.text();
            String path = null;
            JsonElement param = JsonNull.INSTANCE;
            try {
                JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
                path = envelope.get("path").getAsString();
                if (envelope.has("param")) {
                    param = envelope.get("param");
                }
            } catch (RuntimeException e) {
                // not an envelope: nothing to answer under
            }
            System.out.println("[stub ws] " + text);
            if (path == null || !handlers.containsKey(path)) {
                ctx.writeAndFlush(new TextWebSocketFrame(StubServer.GSON.toJson(StubServer.map("url", path, "msg", BAD_PARAM))));
                return;
            }
            session.subscriptions.put(path, param);
            answer(session, path, true);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {
            if (session != null) {
                sessions.remove(session);
            }
            super.channelInactive(ctx);
        }
    }
}
