// Stand-in for the app's backend: a JDK HTTP server on loopback answering RetrofitService's paths from in-memory data.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One server: the routes (path → handler), the data seeded from seed.json, the sessions (token → user id)
 * and the SMS codes it has "sent". Areas (CarArea, ArticleArea, PartnerArea...) add their routes in the
 * constructor. Requests are served one at a time on the server's dispatcher thread.
 */
public class StubServer {
    /** A form-encoded (or empty) POST answered as JSON, the DataInfo shape built by Replies. */
    public interface JsonHandler {
        Object handle(Call call) throws Exception;
    }

    /** A protobuf POST: the parsed body (null for an empty POST) answered with a ProtoResponse. */
    public interface ProtoHandler<M extends Message> {
        Message handle(Call call, M request) throws Exception;
    }

    interface Route {
        void answer(Call call, HttpExchange exchange) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    public final Sessions sessions = new Sessions();
    public final Sms sms = new Sms();
    public final WalletArea wallet;
    public final SupportArea support;
    public final ProfileArea profiles;
    public final ArticleArea articles;
    public final PartnerArea partners;
    private final Map<String, Route> routes = new HashMap<>();
    public final FleetArea fleet;
    private final int requestedPort;
    private HttpServer http;

    /** The bytes of a file uploaded through system/upload/uploadFile (SupportArea), by its URL or path. */
    public byte[] uploaded(String urlOrPath) {
        synchronized (support.uploads) {
            for (SupportArea.Upload upload : support.uploads) {
                if (upload.url.equals(urlOrPath) || upload.url.equals(url(urlOrPath))) {
                    return upload.bytes;
                }
            }
        }
        return null;
    }

    /** Port 0 takes a free port; port() tells which. */
    public StubServer(int port) {
        this.requestedPort = port;
        this.store = Store.load();
        new CarArea(this).register();
        (articles = new ArticleArea(this)).register();
        new AccountArea(this).register();
        (support = new SupportArea(this)).register();
        new OrderArea(this).register();
        wallet = new WalletArea(this).register();
        profiles = new ProfileArea(this);
        profiles.register();
        (partners = new PartnerArea(this)).register();
        fleet = new FleetArea(this).register();
        new PublishArea(this).register();
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address the app's BASE_URL points at; also the root of the image URLs it answers. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** An image path of the seed data as a URL on this server. */
    public String url(String path) {
        return path == null ? null : baseUrl() + path;
    }

    /** The last code "sent" to this phone, whatever it was for; null if none. */
    public String lastSmsCode(String phone) {
        return sms.last(phone);
    }

    public void json(String path, JsonHandler handler) {
        routes.put(path, (call, exchange) ->
                send(exchange, 200, "application/json; charset=UTF-8",
                        GSON.toJson(handler.handle(call)).getBytes(StandardCharsets.UTF_8)));
    }

    public <M extends Message> void proto(String path, Parser<M> parser, ProtoHandler<M> handler) {
        routes.put(path, (call, exchange) -> {
            M request = null;
            if (parser != null) {
                try {
                    request = parser.parseFrom(call.body());
                } catch (InvalidProtocolBufferException e) {
                    send(exchange, 400, "text/plain; charset=UTF-8", ("bad body: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            send(exchange, 200, "application/x-protobuf", handler.handle(call, request).toByteArray());
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain; charset=UTF-8", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                route.answer(new Call(this, path, exchange.getRequestHeaders(), body), exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
