/*
 * Stand-in for the app's content server (the GraphQL API that the app reads news, posts, matches,
 * tags, comments, profiles and chats from, which cannot be had here). It listens on 127.0.0.1 only
 * and answers the app's own operations by real query execution over a small in-memory data set
 * (ContentStore). The app reaches it through its endpoint setting, never a fixed address.
 *
 * In-process (tests): ContentServer server = new ContentServer(); server.start(0); ... server.url();
 * server.stop().  For a human: java contentserver.ContentServer [port]  (default 8080).
 *
 * Routes, all on one port: POST/GET /graphql (JSON {query, operationName, variables}; X-Auth-Token
 * names the signed-in user, x-language the default language); a WebSocket upgrade of /graphql with
 * the subscriptions-transport-ws protocol ("graphql-ws") for the chat subscription (ChatSocket);
 * POST /upload/<key> (multipart field "uploadfile", the avatar upload URL that
 * picturesMutations.uploadByFile hands out) and GET /image/<key> (an uploaded image, or a plain placeholder
 * picture, made from its name, of each picture that the data set names as "~/image/<name>"). A small HTTP/1.1 loop of its own
 * serves them, because the JDK's server cannot hand a connection over to a WebSocket.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ContentServer {

    static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final ContentStore store = new ContentStore();
    private ServerSocket socket;
    private ExecutorService pool;
    private int port;

    /** Starts listening on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        if (socket != null) {
            return this.port;
        }
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.port = socket.getLocalPort();
        store.baseUrl = "http://127.0.0.1:" + this.port;
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        ServerSocket listening = socket;
        pool.execute(() -> {
            while (!listening.isClosed()) {
                try {
                    Socket client = listening.accept();
                    pool.execute(() -> serve(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
        return this.port;
    }

    /** The GraphQL endpoint, for the app's endpoint setting. */
    public String url() {
        return "http://127.0.0.1:" + port + "/graphql";
    }

    public synchronized void stop() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closing anyway
            }
            pool.shutdownNow();
            socket = null;
        }
    }

    /** Runs one operation in-process, as the HTTP route does; token may be null. */
    public Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, String token) {
        return store.execute(query, operationName, variables, token, null);
    }

    /** Serves until the process is stopped (Ctrl-C or a signal). */
    public static void main(String[] args) throws IOException, InterruptedException {
        ContentServer server = new ContentServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Content server stand-in listening at " + server.url());
        Thread.currentThread().join();
    }

    // ---- HTTP/1.1

    /** Serves the requests of one connection (kept alive) until it closes or turns into a WebSocket. */
    private void serve(Socket client) {
        try (Socket connection = client) {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            OutputStream out = connection.getOutputStream();
            while (true) {
                String requestLine = line(in);
                if (requestLine == null || requestLine.isEmpty()) {
                    return;
                }
                String[] parts = requestLine.split(" ");
                Map<String, String> headers = new LinkedHashMap<>();
                for (String header = line(in); header != null && !header.isEmpty(); header = line(in)) {
                    int colon = header.indexOf(':');
                    if (colon > 0) {
                        headers.put(header.substring(0, colon).trim().toLowerCase(Locale.ROOT), header.substring(colon + 1).trim());
                    }
                }
                String path = parts.length > 1 ? parts[1] : "/";
                if ("websocket".equalsIgnoreCase(headers.get("upgrade")) && path.startsWith("/graphql")) {
                    new ChatSocket(store, in, out).run(headers);
                    return;
                }
                byte[] body = body(in, headers);
                byte[][] response = route(parts[0], path, headers, body);
                out.write(("HTTP/1.1 " + new String(response[0], StandardCharsets.US_ASCII) + "\r\nContent-Type: "
                        + new String(response[1], StandardCharsets.US_ASCII) + "\r\nContent-Length: " + response[2].length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(response[2]);
                out.flush();
                if ("close".equalsIgnoreCase(headers.get("connection"))) {
                    return;
                }
            }
        } catch (IOException | RuntimeException dropped) {
            // the client went away, or sent what is not HTTP
        }
    }

    /** {status, content type, body} of one request. */
    private byte[][] route(String method, String target, Map<String, String> headers, byte[] body) {
        int question = target.indexOf('?');
        String path = question < 0 ? target : target.substring(0, question);
        if (path.equals("/graphql")) {
            return graphql(method, question < 0 ? null : target.substring(question + 1), headers, body);
        }
        if (path.startsWith("/upload/") && "POST".equals(method)) {
            String key = path.substring("/upload/".length());
            String type = headers.getOrDefault("content-type", "");
            byte[] file = type.contains("boundary=") ? filePart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), "uploadfile") : null;
            if (file == null) {
                return response("400 Bad Request", "text/plain", "No uploadfile part");
            }
            return store.acceptUpload(key, file)
                    ? response("200 OK", "application/json", GSON.toJson(Map.of("url", store.baseUrl + "/image/" + key)))
                    : response("404 Not Found", "text/plain", "Unknown upload");
        }
        if (path.startsWith("/image/")) {
            byte[] image = store.image(path.substring("/image/".length()));
            return image == null ? response("404 Not Found", "text/plain", "No such image")
                    : new byte[][] {"200 OK".getBytes(StandardCharsets.US_ASCII), "application/octet-stream".getBytes(StandardCharsets.US_ASCII), image};
        }
        return response("404 Not Found", "text/plain", "Not found");
    }

    @SuppressWarnings("unchecked")
    private byte[][] graphql(String method, String query, Map<String, String> headers, byte[] body) {
        Map<String, Object> request = new LinkedHashMap<>();
        try {
            if ("POST".equals(method)) {
                Map<String, Object> json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
                if (json != null) {
                    request.putAll(json);
                }
            } else {
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        String name = pair.substring(0, eq);
                        String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                        request.put(name, "variables".equals(name) ? GSON.fromJson(value, Map.class) : value);
                    }
                }
            }
        } catch (JsonParseException e) {
            return response("400 Bad Request", "application/json", GSON.toJson(Map.of("errors", List.of(Map.of("message", "Malformed JSON")))));
        }
        if (!(request.get("query") instanceof String)) {
            return response("400 Bad Request", "application/json", GSON.toJson(Map.of("errors", List.of(Map.of("message", "No query")))));
        }
        Map<String, Object> result = store.execute((String) request.get("query"), (String) request.get("operationName"),
                (Map<String, Object>) request.get("variables"), headers.get("x-auth-token"), headers.get("x-language"));
        return response("200 OK", "application/json", GSON.toJson(result));
    }

    private static byte[][] response(String status, String type, String body) {
        return new byte[][] {status.getBytes(StandardCharsets.US_ASCII), type.getBytes(StandardCharsets.US_ASCII), body.getBytes(StandardCharsets.UTF_8)};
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

    private static byte[] body(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(line(in).split(";")[0].trim(), 16); size > 0; size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) {
                out.write(in.readNBytes(size));
                line(in);
            }
            for (String trailer = line(in); trailer != null && !trailer.isEmpty(); trailer = line(in)) {
                // trailers are not used
            }
            return out.toByteArray();
        }
        return in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
    }

    /** One CRLF-ended header line, or null at the end of the stream. */
    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int b = in.read(); b != '\n'; b = in.read()) {
            if (b < 0) {
                return out.size() == 0 ? null : out.toString(StandardCharsets.ISO_8859_1);
            }
            if (b != '\r') {
                out.write(b);
            }
        }
        return out.toString(StandardCharsets.ISO_8859_1);
    }
}
