/*
 * Stand-in for the app's content server (the GraphQL API that the app reads news, posts, matches,
 * tags, comments, profiles and chats from, which cannot be had here). It listens on 127.0.0.1 only
 * and answers the app's own operations by real query execution over a small in-memory data set
 * (ContentStore). The app reaches it through its endpoint setting, never a fixed address.
 *
 * In-process (tests): ContentServer server = new ContentServer(); server.start(0); ... server.url();
 * server.stop().  For a human: java contentserver.ContentServer [port]  (default 8080).
 *
 * Routes: POST/GET /graphql (JSON {query, operationName, variables}; X-Auth-Token names the
 * signed-in user, x-language the default language); POST /upload/<key> (multipart field
 * "uploadfile", the avatar upload URL that picturesMutations.uploadByFile hands out); GET /image/<key>.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {

    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final ContentStore store = new ContentStore();
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    /** Starts listening on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (http != null) {
            return this.port;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/graphql", this::graphql);
        http.createContext("/upload/", this::upload);
        http.createContext("/image/", this::image);
        http.start();
        this.port = http.getAddress().getPort();
        store.baseUrl = "http://127.0.0.1:" + this.port;
        return this.port;
    }

    /** The GraphQL endpoint, for the app's endpoint setting. */
    public String url() {
        return "http://127.0.0.1:" + port + "/graphql";
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
    }

    /** Runs one operation in-process, as the HTTP route does; token may be null. */
    public Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, String token) {
        return store.execute(query, operationName, variables, token, null);
    }

    public static void main(String[] args) throws IOException {
        ContentServer server = new ContentServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Content server stand-in listening at " + server.url());
    }

    @SuppressWarnings("unchecked")
    private void graphql(HttpExchange ex) throws IOException {
        Map<String, Object> request = new LinkedHashMap<>();
        try {
            if ("POST".equals(ex.getRequestMethod())) {
                Map<String, Object> body = GSON.fromJson(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), Map.class);
                if (body != null) {
                    request.putAll(body);
                }
            } else {
                String q = ex.getRequestURI().getRawQuery();
                for (String pair : q == null ? new String[0] : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                        String name = pair.substring(0, eq);
                        request.put(name, "variables".equals(name) ? GSON.fromJson(value, Map.class) : value);
                    }
                }
            }
        } catch (JsonParseException e) {
            send(ex, 400, "application/json", GSON.toJson(Map.of("errors", java.util.List.of(Map.of("message", "Malformed JSON")))).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!(request.get("query") instanceof String)) {
            send(ex, 400, "application/json", GSON.toJson(Map.of("errors", java.util.List.of(Map.of("message", "No query")))).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> result = store.execute((String) request.get("query"), (String) request.get("operationName"),
                (Map<String, Object>) request.get("variables"), ex.getRequestHeaders().getFirst("X-Auth-Token"),
                ex.getRequestHeaders().getFirst("x-language"));
        send(ex, 200, "application/json", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/upload/".length());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        byte[] file = "POST".equals(ex.getRequestMethod()) && type != null && type.contains("boundary=")
                ? filePart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), "uploadfile") : null;
        if (file == null || !store.acceptUpload(key, file)) {
            send(ex, file == null ? 400 : 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "application/json", GSON.toJson(Map.of("url", store.baseUrl + "/image/" + key)).getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange ex) throws IOException {
        byte[] bytes = store.image(ex.getRequestURI().getPath().substring("/image/".length()));
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "application/octet-stream", bytes);
        }
    }

    /** The content of the multipart part named field, or null. */
    static byte[] filePart(byte[] body, String boundary, String field) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (int start = text.indexOf(delimiter); start >= 0; ) {
            int next = text.indexOf("\r\n" + delimiter, start + delimiter.length());
            if (next < 0) {
                break;
            }
            int headersEnd = text.indexOf("\r\n\r\n", start);
            if (headersEnd > 0 && headersEnd < next && text.substring(start, headersEnd).contains("name=\"" + field + "\"")) {
                return text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1);
            }
            start = next + 2;
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
