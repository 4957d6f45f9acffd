package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.WebSocketFrameAggregator;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.util.concurrent.GlobalEventExecutor;

/**
 * Stand-in of the exchange's servers, on loopback: REST on one port (POST *.htm, replies
 * {code, msg, data}; see {@link HttpApi}) and the push socket at ws://127.0.0.1:&lt;wsPort&gt;/appSocket
 * (see {@link PushApi}), both over one in-memory {@link State}.
 * Run: java stubserver.StubServer [httpPort] [wsPort] (defaults 8080 and 8085).
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final State state = new State();
    private final EventLoopGroup boss = new NioEventLoopGroup(1);
    private final EventLoopGroup workers = new NioEventLoopGroup();
    private Channel httpChannel;
    private Channel wsChannel;
    private ServerBootstrap wsBootstrap;
    private int wsPort;
    /** the open push connections, for dropPushConnections */
    private final ChannelGroup pushConnections = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);

    private StubServer() {
    }

    /** Starts both servers; a port of 0 takes any free port. */
    public static StubServer start(int httpPort, int wsPort) throws InterruptedException {
        StubServer server = new StubServer();
        try {
            server.bind(httpPort, wsPort);
        } catch (InterruptedException | RuntimeException e) {
            server.stop();
            throw e;
        }
        return server;
    }

    private void bind(int httpPort, int wsPort) throws InterruptedException {
        HttpApi http = new HttpApi(state);
        new MineApi(state).register(http);
        new CommonApi(state).register(http);
        new SecurityApi(state).register(http);
        new UserApi(state).register(http);
        PushApi push = new PushApi(state);
        new QuotationApi(state).register(http, push);
        new CurrencyApi(state).register(http, push);
        new FiatOrderApi(state).register(http);
        new CoinApi(state).register(http, push);
        new WalletApi(state).register(http);
        new QuotesDetailApi(state).register(http, push);
        new CoinBillApi(state).register(http);
        httpChannel = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(20 * 1024 * 1024),
                                http.new RequestHandler());
                    }
                }).bind("127.0.0.1", httpPort).sync().channel();
        push.httpPort = httpPort();
        wsBootstrap = new ServerBootstrap().group(boss, workers).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        pushConnections.add(ch);
                        ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536),
                                new WebSocketServerProtocolHandler("/appSocket", null, true),
                                new WebSocketFrameAggregator(10 * 1024 * 1024), push.new FrameHandler());
                    }
                });
        wsChannel = wsBootstrap.bind("127.0.0.1", wsPort).sync().channel();
        this.wsPort = ((InetSocketAddress) wsChannel.localAddress()).getPort();
        System.out.println("[stub] REST http://127.0.0.1:" + httpPort() + "/  push ws://127.0.0.1:" + wsPort() + "/appSocket");
    }

    public int httpPort() {
        return ((InetSocketAddress) httpChannel.localAddress()).getPort();
    }

    public int wsPort() {
        return wsPort;
    }

    /** Closes every push connection from the server's side (the port keeps listening), as a dropped link would. */
    public void dropPushConnections() {
        pushConnections.close().syncUninterruptibly();
    }

    /** Stops listening on the push port and drops its connections (false), or listens on it again (true). */
    public void setPushListening(boolean listening) throws InterruptedException {
        if (!listening) {
            wsChannel.close().syncUninterruptibly();
            dropPushConnections();
        } else if (!wsChannel.isOpen()) {
            wsChannel = wsBootstrap.bind("127.0.0.1", wsPort).sync().channel();
        }
    }

    /** The app's "inputUrl" for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    /** The app's "wsUrl" for this server (no path: the app appends /appSocket). */
    public String wsUrl() {
        return "ws://127.0.0.1:" + wsPort();
    }

    /** The live state, for tests to read and to change (changes are pushed to subscribers). */
    public State state() {
        return state;
    }

    /** The latest unused code "sent" to a phone or mailbox, or null. */
    public String lastCode(String target) {
        return state.lastCode(target);
    }

    public void stop() {
        if (httpChannel != null) {
            httpChannel.close().syncUninterruptibly();
        }
        if (wsChannel != null) {
            wsChannel.close().syncUninterruptibly();
        }
        workers.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
        boss.shutdownGracefully(0, 1, java.util.concurrent.TimeUnit.SECONDS).syncUninterruptibly();
    }

    /** A JSON object from alternating keys and values, in order. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static void main(String[] args) throws InterruptedException {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int wsPort = args.length > 1 ? Integer.parseInt(args[1]) : 8085;
        StubServer server = start(httpPort, wsPort);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        server.httpChannel.closeFuture().sync();
    }
}
