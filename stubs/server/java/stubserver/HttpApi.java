package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

/**
 * Part of the stand-in of the exchange's servers ({@link StubServer}).
 * The REST side: POST paths answered with {code, msg, data} by a handler per path, plus GET pages
 * (notices, news) and coin icons under /static/. The caller's token travels in the "token" header.
 */
class HttpApi {

    static final int OK = 200, BAD_REQUEST = 400, NOT_LOGGED_IN = 401;

    interface Handler {
        /** Returns the reply's data, or an {@link Ok} to set the message too. */
        Object handle(Req req) throws ApiError;
    }

    /** A successful reply with its own message. */
    static class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** A refused request: its code and message go back to the app. */
    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its fields (form, JSON body or multipart text parts), files, user and host. */
    static class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        /** multipart file parts: field name -> file name and bytes */
        final Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();
        /** the logged-in caller, or null */
        State.User user;
        /** "http://host:port/" as the app addressed this server */
        String base;
        /** the "sign" header of an upload (SignUtil.sign), or null */
        String sign;

        Req(String path) {
            this.path = path;
        }

        String param(String name) {
            return params.get(name);
        }

        /**
         * Checks an upload's signature the way the app's SignUtil makes it: upper-case hex MD5 of
         * "k=v&..." over the sorted fields (a file stands for its file name) plus "token=<token>".
         */
        void checkSign() throws ApiError {
            java.util.TreeMap<String, String> fields = new java.util.TreeMap<>(params);
            for (Map.Entry<String, Map.Entry<String, byte[]>> e : files.entrySet()) {
                fields.put(e.getKey(), e.getValue().getKey());
            }
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
            sb.append("token=").append(user == null ? "" : user.token);
            try {
                byte[] md5 = java.security.MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : md5) {
                    hex.append(String.format("%02X", b));
                }
                if (!hex.toString().equals(sign)) {
                    throw new ApiError(BAD_REQUEST, "签名错误");
                }
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        String required(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError(BAD_REQUEST, "参数有误：" + name);
            }
            return value.trim();
        }
    }

    private static class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    private final State state;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** More GET pages under /static/: file name -> its HTML body, made at each request */
    final Map<String, java.util.function.Supplier<String>> pages = new HashMap<>();
    /** Uploaded images under /static/: file name -> its bytes */
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();

    HttpApi(State state) {
        this.state = state;
        accountRoutes();
        homeRoutes();
        mineRoutes();
        commonRoutes();
    }

    /** Adds a POST path (relative, as the app's service interface writes it). */
    void route(String path, boolean login, Handler handler) {
        routes.put(path.startsWith("/") ? path.substring(1) : path, new Route(login, handler));
    }

    // ---------------------------------------------------------------- routes per area

    private void accountRoutes() {
        route("/app/open/configParam.htm", false, req -> StubServer.map(
                "currentVersion", state.appVersion(),
                "downloadUrlAndroid", req.base + "static/app.apk"));
        // UserService.checkToken: is a saved account's token still the valid one?
        route("token/isExist.htm", false, req -> {
            State.User user = state.userByToken(req.required("token"));
            if (user == null) {
                throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            return new Ok("登录有效", null);
        });
        // UserService.doSendCode: a code to a registered user's phone or bound mailbox.
        route("userInfo/sendCode.htm", false, req -> {
            String phone = req.required("loginName");
            if (state.userByPhone(phone) == null && state.userByEmail(phone) == null) {
                throw new ApiError(BAD_REQUEST, "该手机号未注册");
            }
            state.issueCode(phone, req.required("type"));
            return new Ok("验证码已发送", null);
        });
    }

    private void homeRoutes() {
        // HomeService.home: notices for everyone, valuations for a logged-in caller.
        route("act/home/index.htm", false, req -> {
            Map<String, Object> data = StubServer.map(
                    "notice", noticeList(req.base),
                    "h5_news", req.base + "static/news.htm",
                    "firstMark", "BTC",
                    "secondMark", State.markOf(req.user == null ? State.RMB : req.user.valuationCurrency));
            if (req.user != null) {
                Map<String, Object> account = new LinkedHashMap<>();
                for (String name : new String[]{State.COIN, State.WALLET, State.FRENCH}) {
                    java.math.BigDecimal usdt = state.accountUsdt(req.user, name);
                    account.put(name + "FirstValiation", state.inBtc(usdt));
                    account.put(name + "SecondValiation", state.inValuationCurrency(req.user, usdt));
                }
                data.put("account", account);
            }
            return data;
        });
    }

    private void mineRoutes() {
        // MineService.doCurrencyConversion: RMB or USDT.
        route("act/userInfo/currencyConversion.htm", true, req -> {
            try {
                state.setValuationCurrency(req.user, req.required("currency"));
            } catch (IllegalArgumentException e) {
                throw new ApiError(BAD_REQUEST, e.getMessage());
            }
            return new Ok("设置成功", null);
        });
    }

    private void commonRoutes() {
        // CommonService.getQueryByblurStrList: pairs whose name contains the keyword.
        route("act/currency/queryByblurStrList.htm", false, req -> {
            List<Object> list = new ArrayList<>();
            for (State.Pair pair : state.searchPairs(req.param("keyword"))) {
                list.add(StubServer.map(
                        "basicCurrencyId", pair.basic.id,
                        "benchmarkingCurrencyId", pair.benchmarking.id,
                        "basicCurrencyName", pair.basic.name,
                        "benchmarkingCurrencyName", pair.benchmarking.name));
            }
            return page(list);
        });
    }

    /** A PageResult holding the whole list as its one page. */
    static Map<String, Object> page(List<?> list) {
        return StubServer.map("list", list,
                "page", StubServer.map("current", 1, "pageSize", Math.max(list.size(), 10)));
    }

    private List<Object> noticeList(String base) {
        List<Object> list = new ArrayList<>();
        for (State.Notice n : state.notices()) {
            list.add(StubServer.map(
                    "id", n.id,
                    "articlesTitle", n.title,
                    "articlesContent", n.content,
                    "changeTime", n.changeTime,
                    "columnsId", "1",
                    "isTop", n.top ? "1" : "0",
                    "isImportance", n.important ? "1" : "0",
                    "url", base + "static/notice/" + n.id + ".htm"));
        }
        return list;
    }

    // ---------------------------------------------------------------- netty plumbing

    /** The channel handler: one full request in, one full response out. */
    class RequestHandler extends SimpleChannelInboundHandler<FullHttpRequest> {
        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
            FullHttpResponse response;
            try {
                response = answer(request);
            } catch (Exception e) {
                e.printStackTrace();
                response = json(HttpResponseStatus.INTERNAL_SERVER_ERROR,
                        StubServer.map("code", 500, "msg", "服务器错误"));
            }
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }

    private FullHttpResponse answer(FullHttpRequest request) throws IOException {
        QueryStringDecoder query = new QueryStringDecoder(request.uri());
        String path = query.path();
        String host = request.headers().get(HttpHeaderNames.HOST, "127.0.0.1");
        int staticAt = path.indexOf("/static/");
        if (request.method() == HttpMethod.GET && staticAt >= 0) {
            return staticFile(path.substring(staticAt + "/static/".length()), "http://" + host + "/");
        }
        Route route = null;
        String key = path.startsWith("/") ? path.substring(1) : path;
        route = routes.get(key);
        if (route == null) {
            // a base URL with a path prefix: match the route the path ends with
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                if (key.endsWith("/" + e.getKey())) {
                    route = e.getValue();
                }
            }
        }
        if (route == null || request.method() != HttpMethod.POST) {
            System.out.println("[stub http] " + request.method() + " " + path + " -> 404");
            return json(HttpResponseStatus.NOT_FOUND, StubServer.map("code", 404, "msg", "接口不存在"));
        }
        Req req = new Req(key);
        req.base = "http://" + host + "/";
        for (Map.Entry<String, List<String>> e : query.parameters().entrySet()) {
            req.params.put(e.getKey(), e.getValue().get(0));
        }
        readBody(request, req);
        req.user = state.userByToken(request.headers().get("token"));
        req.sign = request.headers().get("sign");
        Map<String, Object> reply;
        try {
            if (route.login && req.user == null) {
                throw new ApiError(NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            Object result = route.handler.handle(req);
            Ok ok = result instanceof Ok ? (Ok) result : new Ok("操作成功", result);
            reply = StubServer.map("code", OK, "msg", ok.msg, "data", ok.data);
        } catch (ApiError e) {
            reply = StubServer.map("code", e.code, "msg", e.getMessage());
        }
        System.out.println("[stub http] POST " + path + " " + req.params.keySet() + " -> " + reply.get("code"));
        return json(HttpResponseStatus.OK, reply);
    }

    private static void readBody(FullHttpRequest request, Req req) throws IOException {
        String type = request.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
        if (!request.content().isReadable()) {
            return;
        }
        if (type.contains("json")) {
            JsonElement body = JsonParser.parseString(request.content().toString(StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : ((JsonObject) body).entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) {
                        req.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
            return;
        }
        HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request, StandardCharsets.UTF_8);
        try {
            for (InterfaceHttpData data : decoder.getBodyHttpDatas()) {
                if (data instanceof FileUpload) {
                    FileUpload file = (FileUpload) data;
                    req.files.put(file.getName(), Map.entry(file.getFilename(), file.get()));
                } else if (data instanceof Attribute) {
                    req.params.put(data.getName(), ((Attribute) data).getValue());
                }
            }
        } finally {
            decoder.destroy();
        }
    }

    private FullHttpResponse staticFile(String name, String base) throws IOException {
        if (files.containsKey(name)) {
            return bytes(HttpResponseStatus.OK, "application/octet-stream", files.get(name));
        }
        if (name.startsWith("coin/") && name.endsWith(".png") && state.coinByName(name.substring(5, name.length() - 4)) != null) {
            return bytes(HttpResponseStatus.OK, "image/png", coinIcon(name.substring(5, name.length() - 4)));
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        if (name.startsWith("notice/") && name.endsWith(".htm")) {
            State.Notice n = state.notice(name.substring(7, name.length() - 4));
            if (n == null) {
                return bytes(HttpResponseStatus.NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
            html.append("<h3>").append(escape(n.title)).append("</h3><p>").append(escape(n.changeTime))
                    .append("</p><p>").append(escape(n.content)).append("</p>");
        } else if (name.equals("news.htm")) {
            for (State.Notice n : state.notices()) {
                html.append("<p><a href=\"").append(base).append("static/notice/").append(n.id).append(".htm\">")
                        .append(escape(n.title)).append("</a></p>");
            }
        } else if (pages.containsKey(name)) {
            html.append(pages.get(name).get());
        } else {
            return bytes(HttpResponseStatus.NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        html.append("</body></html>");
        return bytes(HttpResponseStatus.OK, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A 48x48 PNG in one colour taken from the coin's name. */
    static byte[] coinIcon(String name) throws IOException {
        int size = 48, rgb = name.hashCode() & 0xFFFFFF;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static FullHttpResponse json(HttpResponseStatus status, Object body) {
        return bytes(status, "application/json; charset=utf-8", StubServer.GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static FullHttpResponse bytes(HttpResponseStatus status, String type, byte[] body) {
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(body));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, type);
        response.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, body.length);
        // one request per connection: the server closes it after answering
        response.headers().set(HttpHeaderNames.CONNECTION, "close");
        return response;
    }
}
