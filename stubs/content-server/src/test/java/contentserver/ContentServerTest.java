/*
 * Tests of the content server stand-in against the app's own operation documents: every document
 * the app sends validates against the schema, and the server, started on a free port, answers the
 * operations of the main screens over HTTP with data of the expected shape.
 */
package contentserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import graphql.language.Document;
import graphql.parser.Parser;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.UnExecutableSchemaGenerator;
import graphql.validation.ValidationError;
import graphql.validation.Validator;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ContentServerTest {

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static ContentServer server;
    private static Map<String, String> documents;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ContentServer();
        server.start(0);
        documents = OperationDocuments.all();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void everyOperationDocumentOfTheAppValidatesAgainstTheSchema() throws Exception {
        GraphQLSchema schema;
        try (InputStreamReader sdl = new InputStreamReader(ContentStore.class.getResourceAsStream("schema.graphqls"), StandardCharsets.UTF_8)) {
            schema = UnExecutableSchemaGenerator.makeUnExecutableSchema(new SchemaParser().parse(sdl));
        }
        List<String> invalid = new ArrayList<>();
        documents.forEach((name, text) -> {
            try {
                Document document = Parser.parse(text);
                for (ValidationError error : new Validator().validateDocument(schema, document, Locale.ENGLISH)) {
                    invalid.add(name + ": " + error.getMessage());
                }
            } catch (RuntimeException e) {
                invalid.add(name + ": " + e.getMessage());
            }
        });
        assertTrue("operation documents found: " + documents.size(), documents.size() >= 139);
        assertTrue(invalid.size() + " invalid:\n" + String.join("\n", invalid), invalid.isEmpty());
    }

    @Test
    public void answersTheFeedNewsPostMatchTagAndCommentsOfTheApp() throws Exception {
        Map<String, Object> feed = data(post("MainFeedFirstLoadQuery", vars("newsPageSize", 3, "postsPageSize", 2, "language", "EN"), null));
        Map<String, Object> news = map(map(feed.get("news")).get("feed"));
        assertEquals(3, list(news.get("items")).size());
        assertEquals("Dynamo beat Vorskla", map(map(list(news.get("items")).get(0)).get("title")).get("defaultValue"));
        assertEquals(true, map(news.get("paginationInfo")).get("hasNextPage"));
        Map<String, Object> posts = map(map(feed.get("posts")).get("posts"));
        assertEquals(2, list(posts.get("items")).size());

        Map<String, Object> match = map(map(map(data(post("IdSourceData", vars("id", "4006"), null)).get("stat")).get("football")).get("stat_match"));
        assertEquals("LIVE", match.get("matchStatus"));
        assertEquals(1, ((Number) map(match.get("home")).get("score")).intValue());
        Map<String, Object> goal = map(map(list(match.get("events")).get(0)).get("value"));
        assertEquals("statScoreChange", goal.get("__typename"));
        assertEquals("Vladyslav Vanat", map(goal.get("goalScorer")).get("name"));

        Map<String, Object> tag = map(map(data(post("GetTagInfoQuery", vars("id", "dynamo-kyiv", "idType", "HRU", "language", "UK"), null)).get("tagQueries")).get("get"));
        assertEquals("1047809", tag.get("id"));
        assertEquals("Dynamo Kyiv", map(tag.get("title")).get("defaultValue"));
        assertEquals("statTeam", map(tag.get("statObject")).get("__typename"));

        Map<String, Object> article = map(map(data(post("PostsByIdQuery", vars("id", "8001", "childrenCount", 5, "commentsForLoad", 5), null)).get("postQueries")).get("get"));
        assertEquals("8001", article.get("id"));
        Map<String, Object> thread = map(list(map(article.get("topLevelComments")).get("items")).get(0));
        assertEquals("c5", thread.get("id"));
        assertEquals("c6", map(list(map(thread.get("childThread")).get("items")).get(0)).get("id"));

        Map<String, Object> firstPage = comments("7001", null);
        assertEquals("c2", map(list(firstPage.get("items")).get(0)).get("id"));
        Map<String, Object> secondPage = comments("7001", (String) map(firstPage.get("paginationInfo")).get("endCursor"));
        assertEquals("c1", map(list(secondPage.get("items")).get(0)).get("id"));
        assertEquals(false, map(secondPage.get("paginationInfo")).get("hasNextPage"));

        Map<String, Object> center = map(map(map(data(post("MatchCenterQuery", vars("date", LocalDate.now(ZoneOffset.UTC).toString(), "timezone", "UTC"), null)).get("stat")).get("football")).get("stat_matchesLiteByDate"));
        assertTrue(((Number) center.get("liveMatchesCount")).intValue() >= 2);
    }

    @Test
    public void signedInUserCommentsAndReactsWithTheTokenOthersAreRefused() throws Exception {
        Map<String, Object> refused = post("AuthWhenFirebaseFailedMutation", vars("email", "fan@example.com", "passsword", "wrong"), null);
        assertFalse(list(refused.get("errors")).isEmpty());

        Map<String, Object> session = map(map(map(data(post("AuthWhenFirebaseFailedMutation",
                vars("email", "fan@example.com", "passsword", "dynamo1927"), null)).get("authMutations")).get("emailPasswordSignin")).get("session"));
        String token = (String) session.get("token");
        assertNotNull(token);

        Map<String, Object> anonymous = post("CreateCommentMutation", vars("objectClass", "NEWS", "objectId", "7002", "text", "Hi"), null);
        assertFalse(list(anonymous.get("errors")).isEmpty());
        Map<String, Object> created = map(map(data(post("CreateCommentMutation", vars("objectClass", "NEWS", "objectId", "7002", "text", "Вперед!"), token))
                .get("commentsMutations")).get("create"));
        assertEquals("Kyiv Fan", map(created.get("user")).get("name"));
        assertEquals("Вперед!", map(list(comments("7002", null).get("items")).get(0)).get("text"));

        Map<String, Object> reaction = vars("objectId", "8002", "objectClass", "POST", "reactionType", "LIKE");
        Map<String, Object> liked = data(post("AddReactionMutation", reaction, token));
        assertEquals(10, ((Number) map(map(map(liked.get("reactionsMutations")).get("react")).get("object")).get("likeCount")).intValue());
        assertEquals(10, ((Number) map(map(map(data(post("AddReactionMutation", reaction, token)).get("reactionsMutations")).get("react")).get("object")).get("likeCount")).intValue());
        Map<String, Object> cancelled = data(post("CancelReactionMutation", reaction, token));
        assertEquals(9, ((Number) map(map(map(cancelled.get("reactionsMutations")).get("remove")).get("object")).get("likeCount")).intValue());
    }

    @Test
    public void avatarUploadUrlAcceptsTheMultipartPostAndServesTheImage() throws Exception {
        String token = (String) map(map(map(data(post("AuthWhenFirebaseFailedMutation", vars("email", "ultras@example.com", "passsword", "ultras1927"), null))
                .get("authMutations")).get("emailPasswordSignin")).get("session")).get("token");
        String uploadUrl = (String) map(map(data(post("UploadAvatarMutation", vars(), token)).get("picturesMutations")).get("uploadByFile")).get("uploadURL");
        assertTrue(uploadUrl, uploadUrl.startsWith("http://127.0.0.1:"));
        String body = "--XyZ\r\nContent-Disposition: form-data; name=\"uploadfile\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\nPNGDATA\r\n--XyZ--\r\n";
        HttpResponse<String> upload = HTTP.send(HttpRequest.newBuilder(URI.create(uploadUrl)).header("Content-Type", "multipart/form-data; boundary=XyZ")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, upload.statusCode());
        HttpResponse<String> image = HTTP.send(HttpRequest.newBuilder(URI.create(uploadUrl.replace("upload", "image"))).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals("PNGDATA", image.body());
        HttpResponse<String> again = HTTP.send(HttpRequest.newBuilder(URI.create(uploadUrl)).header("Content-Type", "multipart/form-data; boundary=XyZ")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(404, again.statusCode());
    }

    @Test
    public void chatSubscriptionOverTheWebSocketDeliversTheMessagesSentToItsChat() throws Exception {
        String token = (String) map(map(map(data(post("AuthWhenFirebaseFailedMutation", vars("email", "editor@example.com", "passsword", "editor2026"), null))
                .get("authMutations")).get("emailPasswordSignin")).get("session")).get("token");
        BlockingQueue<String> received = new LinkedBlockingQueue<>();
        WebSocket socket = HTTP.newWebSocketBuilder().subprotocols("graphql-ws")
                .buildAsync(URI.create(server.url().replace("http", "ws")), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence text, boolean last) {
                        received.add(text.toString());
                        webSocket.request(1);
                        return null;
                    }
                }).get(5, TimeUnit.SECONDS);
        assertEquals("graphql-ws", socket.getSubprotocol());
        socket.sendText("{\"type\":\"connection_init\",\"payload\":{}}", true).get();
        assertTrue(received.poll(5, TimeUnit.SECONDS).contains("connection_ack"));
        Map<String, Object> start = vars("id", "1", "type", "start", "payload", vars("query", documents.get("ChatLastMessageSubscription"), "variables", vars("chatId", "ch2")));
        socket.sendText(ContentServer.GSON.toJson(start), true).get();

        data(post("SendChatMessageMutation", vars("chatId", "ch1", "text", "not for ch2"), token));
        data(post("SendChatMessageMutation", vars("chatId", "ch2", "text", "Гол!!!", "relatedMessageId", "m5"), token));
        @SuppressWarnings("unchecked")
        Map<String, Object> event = ContentServer.GSON.fromJson(received.poll(5, TimeUnit.SECONDS), Map.class);
        assertEquals("data", event.get("type"));
        Map<String, Object> message = map(map(map(map(event.get("payload")).get("data")).get("chatLastMessage")).get("message"));
        assertEquals("Гол!!!", message.get("text"));
        assertEquals("Editor", map(message.get("user")).get("name"));
        assertEquals("m5", map(message.get("parentMessage")).get("id"));
        socket.sendClose(WebSocket.NORMAL_CLOSURE, "").get();
    }

    // ---- helpers

    private static Map<String, Object> comments(String newsId, String after) throws Exception {
        Map<String, Object> variables = vars("objectClass", "NEWS", "objectId", newsId, "commentsCount", 1, "childrenCount", 5, "sort", "NEWEST");
        variables.put("commentsCursor", after);
        return map(map(data(post("CommentListQuery", variables, null)).get("commentsQueries")).get("feed"));
    }

    /** Posts the app's document of the operation class with the variables and headers, as the app's client does. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> post(String operationClass, Map<String, Object> variables, String token) throws Exception {
        String document = documents.get(operationClass);
        assertNotNull(operationClass, document);
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("operationName", document.replaceAll("(?s)^\\s*\\w+\\s+(\\w+).*", "$1"));
        request.put("variables", variables);
        request.put("query", document);
        HttpRequest.Builder http = HttpRequest.newBuilder(URI.create(server.url())).header("Content-Type", "application/json").header("x-language", "en")
                .POST(HttpRequest.BodyPublishers.ofString(ContentServer.GSON.toJson(request)));
        if (token != null) {
            http.header("X-Auth-Token", token);
        }
        HttpResponse<String> response = HTTP.send(http.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        return ContentServer.GSON.fromJson(response.body(), Map.class);
    }

    private static Map<String, Object> data(Map<String, Object> response) {
        assertNull(String.valueOf(response.get("errors")), response.get("errors"));
        return map(response.get("data"));
    }

    private static Map<String, Object> vars(Object... pairs) {
        Map<String, Object> variables = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            variables.put((String) pairs[i], pairs[i + 1]);
        }
        return variables;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        assertNotNull(value);
        return (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        assertNotNull(value);
        return (List<Object>) value;
    }
}
