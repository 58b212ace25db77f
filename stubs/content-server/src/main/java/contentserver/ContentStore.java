/*
 * Stand-in for the app's content server: the data set (data.json) and the resolvers behind the
 * schema (schema.graphqls, written from the app's operation documents). Every field is answered
 * by executing the query: plain fields read the entity's property of the same name, "@collection/id"
 * strings are references to other entities, language maps ({"UK": .., "EN": ..}) are localised,
 * and the resolvers below look up by id, filter, sort, paginate (by page and by cursor) and change
 * the in-memory state for the mutations. Signing in hands out a token that later requests send
 * back in X-Auth-Token.
 */
package contentserver;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.ParseAndValidate;
import graphql.validation.rules.OverlappingFieldsCanBeMerged;
import graphql.language.BooleanValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.StringValue;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLFieldDefinition;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.TypeResolver;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.InterfaceWiringEnvironment;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.UnionWiringEnvironment;
import graphql.schema.idl.WiringFactory;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class ContentStore {

    interface Resolver {
        Object get(DataFetchingEnvironment env, Map<String, Object> source);
    }

    /** Times in data.json are seconds relative to the server's start, so that there are always matches live and to come. */
    private static final List<String> RELATIVE_TIMES = List.of("scheduledAtStamp", "publicationTime", "modifiedTime", "created", "createdAt");
    private static final long START = Instant.now().getEpochSecond();
    /** A match being played stays on today's date, even just after midnight. */
    private static final long TODAY = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    /** Team fields that the documents also select under other type names (a standing line's team, a match side's team). */
    private static final List<String> SHARED = List.of("lastFive", "teaser", "legionnaires", "roster");
    /** The app's own link host (a club app opens only its regional host's links), in the paths its link parsers read. */
    private static final String LINKS = "https://ua.sportsite.example/football/";

    private final Map<String, Map<String, Map<String, Object>>> db = new LinkedHashMap<>();
    private final Map<String, Resolver> resolvers = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> uploadKeys = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    /** The pictures that the data set names ("~/image/<name>"), served as placeholders. */
    private final java.util.Set<String> pictures = new java.util.HashSet<>();
    private final List<ChatFeed> chatFeeds = new CopyOnWriteArrayList<>();
    private final GraphQL graphQL;
    volatile String baseUrl = "http://127.0.0.1";

    @SuppressWarnings("unchecked")
    ContentStore() {
        try (Reader data = resource("data.json"); Reader sdl = resource("schema.graphqls")) {
            Map<String, Object> json = ContentServer.GSON.fromJson(data, Map.class);
            json.forEach((collection, items) -> {
                if (!(items instanceof List)) {
                    return;
                }
                Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
                for (Object item : (List<Object>) items) {
                    Map<String, Object> entity = (Map<String, Object>) item;
                    for (String time : RELATIVE_TIMES) {
                        if (entity.get(time) != null) {
                            long at = START + Long.parseLong(String.valueOf(entity.get(time)));
                            if ("LIVE".equals(entity.get("matchStatus"))) {
                                at = Math.max(at, TODAY);
                            }
                            entity.put(time, entity.get(time) instanceof String ? (Object) String.valueOf(at) : (Object) at);
                        }
                    }
                    byId.put(String.valueOf(entity.get("id")), entity);
                }
                db.put(collection, byId);
            });
            pictures(json);
            wire();
            RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring().wiringFactory(new Wiring())
                    .scalar(passThrough("TimeSecond")).scalar(passThrough("URL")).build();
            graphQL = GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(sdl), wiring)).build();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reader resource(String name) {
        return new InputStreamReader(Objects.requireNonNull(ContentStore.class.getResourceAsStream(name), name), StandardCharsets.UTF_8);
    }

    synchronized Map<String, Object> execute(String query, String operationName, Map<String, Object> variables, String token, String language) {
        return subscribe(query, operationName, variables, token, language).toSpecification();
    }

    /** Executes an operation; for a subscription the result's data is a Publisher of the results of its events. */
    synchronized ExecutionResult subscribe(String query, String operationName, Map<String, Object> variables, String token, String language) {
        String userId = token == null ? null : sessions.get(token);
        ExecutionInput input = ExecutionInput.newExecutionInput(query).operationName(operationName)
                .variables(variables == null ? Map.of() : variables).root(new LinkedHashMap<String, Object>())
                .graphQLContext(b -> {
                    if (userId != null) {
                        b.of("userId", userId);
                    }
                    b.of("language", language == null ? "UK" : language.toUpperCase());
                    // Field merging is checked on the app's documents by ContentServerTest, which allows
                    // one response name with other shapes in other object types, as the app's server does.
                    b.of(ParseAndValidate.INTERNAL_VALIDATION_PREDICATE_HINT, (Predicate<Class<?>>) rule -> rule != OverlappingFieldsCanBeMerged.class);
                }).build();
        return graphQL.execute(input);
    }

    synchronized boolean acceptUpload(String key, byte[] bytes) {
        if (uploadKeys.remove(key) == null) {
            return false;
        }
        images.put(key, bytes);
        return true;
    }

    /** An uploaded image, or the placeholder of a picture that the data set names; null for any other name. */
    synchronized byte[] image(String key) {
        return images.containsKey(key) ? images.get(key) : pictures.contains(key) ? placeholder(key) : null;
    }

    private void pictures(Object value) {
        if (value instanceof String && ((String) value).startsWith("~/image/")) {
            pictures.add(((String) value).substring("~/image/".length()));
        } else if (value instanceof Map) {
            ((Map<?, ?>) value).values().forEach(this::pictures);
        } else if (value instanceof List) {
            ((List<?>) value).forEach(this::pictures);
        }
    }

    /**
     * A plain placeholder picture, made from its name: a 96x96 PNG of one solid disc on a pale ground, both of
     * a hue that the name picks, so that pictures tell apart.
     */
    static byte[] placeholder(String name) {
        float hue = Math.floorMod(name.hashCode(), 360) / 360f;
        int[] ground = rgb(hue, 0.25f, 0.95f);
        int[] disc = rgb(hue, 0.75f, 0.70f);
        int size = 96;
        java.io.ByteArrayOutputStream pixels = new java.io.ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream zip = new java.util.zip.DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                zip.write(0);
                for (int x = 0; x < size; x++) {
                    double dx = x - size / 2.0 + 0.5;
                    double dy = y - size / 2.0 + 0.5;
                    int[] c = dx * dx + dy * dy <= size * size * 0.1 ? disc : ground;
                    zip.write(c[0]);
                    zip.write(c[1]);
                    zip.write(c[2]);
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer header = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2);
        chunk(png, "IHDR", header.array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(java.io.ByteArrayOutputStream png, String type, byte[] data) {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** HSV (each 0..1) to 8-bit RGB. */
    private static int[] rgb(float h, float s, float v) {
        int sector = (int) (h * 6) % 6;
        float f = h * 6 - (int) (h * 6);
        float p = v * (1 - s);
        float q = v * (1 - f * s);
        float t = v * (1 - (1 - f) * s);
        float[][] table = {{v, t, p}, {q, v, p}, {p, v, t}, {p, q, v}, {t, p, v}, {v, p, q}};
        return new int[] {Math.round(table[sector][0] * 255), Math.round(table[sector][1] * 255), Math.round(table[sector][2] * 255)};
    }

    // ---- the generic field fetcher

    private Object fetch(DataFetchingEnvironment env) {
        GraphQLFieldDefinition def = env.getFieldDefinition();
        Resolver resolver = resolvers.get(((GraphQLNamedType) env.getParentType()).getName() + "." + def.getName());
        if (resolver == null && SHARED.contains(def.getName())) {
            resolver = resolvers.get("statTeam." + def.getName());
        }
        Map<String, Object> source = env.getSource() instanceof Map ? env.getSource() : Map.of();
        Object value = deref(resolver != null ? resolver.get(env, source) : source.get(def.getName()));
        GraphQLType type = GraphQLTypeUtil.unwrapAll(def.getType());
        if (value == null && resolver == null && type instanceof GraphQLObjectType && namespace(def.getName())) {
            return new LinkedHashMap<String, Object>();
        }
        if (value instanceof Map && !(type instanceof GraphQLObjectType) && GraphQLTypeUtil.isLeaf(type)) {
            return localize((Map<?, ?>) value, env);
        }
        if (value instanceof String && ((String) value).startsWith("~/")) {
            return baseUrl + ((String) value).substring(1);
        }
        return value;
    }

    private static boolean namespace(String field) {
        return field.equals("stat") || field.equals("football") || field.endsWith("Queries") || field.endsWith("Mutations");
    }

    /** "@collection/id" names another entity; lists of them are resolved element by element. */
    private Object deref(Object value) {
        if (value instanceof String && ((String) value).startsWith("@")) {
            String ref = ((String) value).substring(1);
            int slash = ref.indexOf('/');
            return db.getOrDefault(ref.substring(0, slash), Map.of()).get(ref.substring(slash + 1));
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object item : (List<?>) value) {
                Object resolved = deref(item);
                if (resolved != null) {
                    out.add(resolved);
                }
            }
            return out;
        }
        return value;
    }

    private static Object localize(Map<?, ?> byLanguage, DataFetchingEnvironment env) {
        Object wanted = env.getArgument("language") != null ? env.getArgument("language") : env.getArgument("lang");
        for (Object lang : new Object[] {wanted, env.getGraphQlContext().get("language"), "EN"}) {
            if (lang != null && byLanguage.get(lang.toString()) != null) {
                return byLanguage.get(lang.toString());
            }
        }
        return byLanguage.isEmpty() ? null : byLanguage.values().iterator().next();
    }

    // ---- the resolvers

    private void wire() {
        for (String[] lookup : new String[][] {{"stat_match", "matches"}, {"stat_match_lite", "matches"},
                {"stat_team", "teams"}, {"stat_player", "players"}, {"stat_tournament", "tournaments"}, {"stat_country", "countries"}}) {
            resolvers.put("StatFootball." + lookup[0], (env, s) -> entity(lookup[1], env.getArgument("id")));
        }
        // The app opens a country by its code (GetCountries' Country.id is the code), so a code finds it too.
        resolvers.put("StatFootball.stat_country", (env, s) -> Optional.ofNullable(entity("countries", env.getArgument("id"))).orElseGet(() ->
                all("countries").stream().filter(c -> String.valueOf(c.get("code")).equalsIgnoreCase(String.valueOf((Object) env.getArgument("id")))).findFirst().orElse(null)));
        resolvers.put("StatFootball.stat_season", (env, s) -> ids(env.getArgument("id")).stream()
                .map(id -> entity("seasons", id)).filter(Objects::nonNull).collect(Collectors.toList()));
        resolvers.put("StatFootball.stat_countryActiveList", (env, s) -> all("countries"));
        resolvers.put("StatFootball.stat_recommendedCountriesWithMatch", (env, s) -> all("matches").stream()
                .map(m -> country(m)).filter(Objects::nonNull).distinct().collect(Collectors.toList()));
        resolvers.put("StatFootball.stat_topLeagues", (env, s) -> all("tournaments"));
        resolvers.put("StatFootball.stat_matchesLiteByDate", this::matchesByDate);
        for (String side : new String[] {"home", "away"}) {
            resolvers.put("statMatchLite." + side, (env, s) -> map(s.get(side)).get("team"));
            resolvers.put("statMatchLite." + side + "Score", (env, s) -> map(s.get(side)).get("score"));
            // A shoot-out's score only: a match without one has none (its full side's penaltyScore is a required 0).
            resolvers.put("statMatchLite." + side + "PenaltyScore", (env, s) -> Boolean.TRUE.equals(s.get("hadPenalties")) ? map(s.get(side)).get("penaltyScore") : null);
        }
        resolvers.put("statMatchLite.winner", (env, s) -> finished(s) ? winner(s) : null);
        resolvers.put("statTeam.teaser", (env, s) -> {
            List<Map<String, Object>> played = teamMatches(s.get("id"), true);
            List<Map<String, Object>> coming = teamMatches(s.get("id"), false);
            Map<String, Object> teaser = new LinkedHashMap<>();
            teaser.put("last", played.subList(Math.max(0, played.size() - intOf(env.getArgument("last"), 1)), played.size()));
            teaser.put("next", coming.subList(0, Math.min(coming.size(), intOf(env.getArgument("next"), 1))));
            teaser.put("current", all("matches").stream().filter(m -> "LIVE".equals(m.get("matchStatus")) && plays(m, s.get("id"))).findFirst().orElse(null));
            return teaser;
        });
        // The popular matches (the main feed's teaser): the live ones and those to come, up to the limit asked.
        resolvers.put("TeaserQueries.popularMatches", (env, s) -> all("matches").stream()
                .filter(m -> !"ENDED".equals(m.get("matchStatus"))).limit(intOf(input(env).get("limit"), 10)).collect(Collectors.toList()));
        resolvers.put("statTeam.lastFive", (env, s) -> {
            List<Map<String, Object>> played = teamMatches(s.get("id"), true);
            return played.subList(Math.max(0, played.size() - 5), played.size()).stream().map(m -> {
                String winner = winner(m);
                String side = plays(map(m.get("home")), s.get("id")) ? "HOME" : "AWAY";
                return Map.of("match", m, "result", winner.equals("DRAW") ? "DRAW" : winner.equals(side) ? "WIN" : "LOSE");
            }).collect(Collectors.toList());
        });
        resolvers.put("StatTournamentCurrentSeason.teaser", (env, s) -> {
            List<Map<String, Object>> season = all("matches").stream().filter(m -> ("@seasons/" + s.get("id")).equals(m.get("season")))
                    .sorted(Comparator.comparingLong(m -> ((Number) m.get("scheduledAtStamp")).longValue())).collect(Collectors.toList());
            List<Map<String, Object>> played = season.stream().filter(ContentStore::finished).collect(Collectors.toList());
            List<Map<String, Object>> coming = season.stream().filter(m -> "NOT_STARTED".equals(m.get("matchStatus"))).collect(Collectors.toList());
            Map<String, Object> teaser = new LinkedHashMap<>();
            teaser.put("last", played.subList(Math.max(0, played.size() - intOf(env.getArgument("last"), 1)), played.size()));
            teaser.put("next", coming.subList(0, Math.min(coming.size(), intOf(env.getArgument("next"), 1))));
            teaser.put("current", season.stream().filter(m -> "LIVE".equals(m.get("matchStatus"))).collect(Collectors.toList()));
            return teaser;
        });
        resolvers.put("statTeam.legionnaires", (env, s) -> {
            Object country = s.get("country");
            return all("players").stream().filter(p -> ("@teams/" + s.get("id")).equals(p.get("currentClub"))
                    && !((List<?>) p.getOrDefault("nationality", List.of())).contains(country)).map(p -> Map.of("player", p)).collect(Collectors.toList());
        });
        resolvers.put("StatFootballStatCountry.tournamentsShortList", (env, s) -> tournamentsOf(s));
        resolvers.put("StatFootballStatCountry.closestMatch", (env, s) -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> tournament : tournamentsOf(s)) {
                List<Map<String, Object>> open = all("matches").stream().filter(m -> !finished(m)
                        && ("@tournaments/" + tournament.get("id")).equals(map(deref(m.get("season"))).get("tournament")))
                        .sorted(Comparator.comparingLong(m -> ((Number) m.get("scheduledAtStamp")).longValue())).collect(Collectors.toList());
                if (!open.isEmpty()) {
                    LocalDate first = day(open.get(0));
                    out.add(Map.of("tournament", tournament, "matches", open.stream().filter(m -> day(m).equals(first)).collect(Collectors.toList())));
                }
            }
            return out;
        });
        resolvers.put("SectionQueries.sportList", (env, s) -> all("sports"));
        resolvers.put("SearchQueries.search", (env, s) -> {
            String pattern = String.valueOf(input(env).get("pattern")).toLowerCase();
            List<Map<String, Object>> found = all("tags").stream().filter(t -> String.valueOf(t.get("hru")).contains(pattern)
                    || map(map(t.get("title")).get("defaultValue")).values().stream().anyMatch(v -> String.valueOf(v).toLowerCase().contains(pattern)))
                    .collect(Collectors.toList());
            return Map.of("objectPages", List.of(Map.of("type", "TAG", "objects", found)));
        });
        resolvers.put("PageQueries.get", (env, s) -> {
            Map<String, Object> extra = map(input(env).get("extra"));
            Map<String, Object> news = entity("news", map(extra.get("newsExtraInput")).get("id"));
            Map<String, Object> post = entity("posts", map(extra.get("blogpostExtraInput")).get("id"));
            Map<String, Object> tag = entity("tags", map(extra.get("tagExtraInput")).get("id"));
            Object match = map(extra.get("matchExtraInput")).get("id");
            return news != null ? news.get("link") : post != null ? post.get("link") : tag != null ? tagLink(tag)
                    : match != null ? LINKS + "match/" + match : LINKS;
        });
        resolvers.put("StatSeasonStages.teamStanding", (env, s) -> standing(s.get("seasonId")));
        // A match's round carries the standings of the match's season (the match page's table tab).
        resolvers.put("statMatch.round", (env, s) -> {
            Map<String, Object> round = new LinkedHashMap<>(map(s.get("round")));
            round.put("seasonId", String.valueOf(s.get("season")).replace("@seasons/", ""));
            return round;
        });
        resolvers.put("statTRound.teamStanding", (env, s) -> standing(s.get("seasonId")));
        resolvers.put("statTeam.roster", (env, s) -> all("players").stream().filter(p -> ("@teams/" + s.get("id")).equals(p.get("currentClub"))).map(p -> {
            Map<String, Object> career = new LinkedHashMap<>();
            career.put("active", 1);
            career.put("isNew", false);
            // Years at the club and whether he came this season (in the home season's first year), from his career's start.
            all("careers").stream().filter(c -> ("@players/" + p.get("id")).equals(c.get("player"))).findFirst().ifPresent(c -> {
                java.time.OffsetDateTime start = java.time.OffsetDateTime.parse(String.valueOf(c.get("startDate")));
                Object season = map(deref(map(deref(s.get("homeTournament"))).get("currentSeason"))).get("startDate");
                career.put("yearsInTeam", Math.floor(java.time.Duration.between(start.toInstant(), Instant.now()).toDays() / 36.525) / 10);
                career.put("isNewThisSeason", season != null && start.getYear() >= java.time.OffsetDateTime.parse(String.valueOf(season)).getYear());
            });
            career.put("hasLeftThisSeason", false);
            career.put("jerseyNumber", p.getOrDefault("jerseyNumber", ""));
            career.put("player", p);
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("role", "PLAYER");
            line.put("activeInjuries", List.of());
            line.put("career", career);
            return line;
        }).collect(Collectors.toList()));
        // A team's seasons: the seasons it takes part in, grouped by season name (home tournament / one season name only when asked).
        resolvers.put("statTeam.teamSeasonsRaw", (env, s) -> {
            Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
            for (Map<String, Object> season : all("seasons")) {
                if (!ids(season.get("participants")).contains("@teams/" + s.get("id"))
                        || Boolean.TRUE.equals(env.getArgument("onlyHomeTournament")) && !String.valueOf(season.get("tournament")).equals(s.get("homeTournament"))
                        || env.getArgument("seasonName") != null && !env.getArgument("seasonName").equals(season.get("name"))) {
                    continue;
                }
                Map<String, Object> group = byName.computeIfAbsent(String.valueOf(season.get("name")), name -> new LinkedHashMap<>(Map.of(
                        "name", name, "startDate", season.get("startDate"), "endDate", season.get("endDate"), "seasons", new ArrayList<>())));
                ((List<Object>) group.get("seasons")).add(season);
            }
            return new ArrayList<>(byName.values());
        });
        resolvers.put("statTeam.homeTournamentTeamSeasonRaw", (env, s) -> {
            Map<String, Object> season = map(deref(map(deref(s.get("homeTournament"))).get("currentSeason")));
            return season.isEmpty() ? null : Map.of("name", season.get("name"), "seasons", List.of(season));
        });
        // The matches tab: a team's seasons grouped by name, its home tournament's running season, and a season's
        // matches (of one team, and only the finished ones it won, drew or lost when a result is asked), by kick-off.
        resolvers.put("statTeam.teamSeasonsFixtures", resolvers.get("statTeam.teamSeasonsRaw"));
        resolvers.put("StatTeamHomeTournament.nearestSeason", (env, s) -> deref(s.get("currentSeason")));
        resolvers.put("statSeason.matches", (env, s) -> all("matches").stream()
                .filter(m -> ("@seasons/" + s.get("id")).equals(m.get("season")))
                .filter(m -> env.getArgument("idTeam") == null || plays(m, env.getArgument("idTeam")))
                .filter(m -> env.getArgument("result") == null || finished(m) && env.getArgument("result").equals(
                        "DRAW".equals(winner(m)) ? "DRAW" : plays(map(m.get(winner(m).toLowerCase())), env.getArgument("idTeam")) ? "WIN" : "LOSE"))
                .sorted(Comparator.comparingLong(m -> ((Number) m.get("scheduledAtStamp")).longValue())).collect(Collectors.toList()));
        // A tournament's seasons with their teams and rounds (those its matches name), and one page of a season's
        // matches: finished ones (PREV) or the others (NEXT), of one team or round if asked, by kick-off either way.
        resolvers.put("statTournament.seasonsFixtures", (env, s) -> all("seasons").stream()
                .filter(season -> ("@tournaments/" + s.get("id")).equals(season.get("tournament"))).map(season -> {
                    Map<String, Object> fixture = new LinkedHashMap<>(season);
                    fixture.put("rounds", all("matches").stream().filter(m -> ("@seasons/" + season.get("id")).equals(m.get("season")) && m.get("round") != null)
                            .map(m -> map(m.get("round"))).filter(distinctBy(r -> r.get("id"))).map(r -> {
                                Map<String, Object> round = new LinkedHashMap<>(r);
                                round.put("tours", List.of());
                                return round;
                            }).collect(Collectors.toList()));
                    return fixture;
                }).collect(Collectors.toList()));
        resolvers.put("statSeason.pageListMatches", (env, s) -> {
            boolean played = "PREV".equals(env.getArgument("status"));
            List<Map<String, Object>> list = all("matches").stream()
                    .filter(m -> ("@seasons/" + s.get("id")).equals(m.get("season")) && finished(m) == played)
                    .filter(m -> env.getArgument("idTeam") == null || plays(m, env.getArgument("idTeam")))
                    .filter(m -> env.getArgument("roundId") == null || env.getArgument("roundId").equals(map(m.get("round")).get("id")))
                    .sorted(String.valueOf((Object) env.getArgument("sort")).startsWith("DESC")
                            ? Comparator.comparingLong((Map<String, Object> m) -> ((Number) m.get("scheduledAtStamp")).longValue()).reversed()
                            : Comparator.comparingLong((Map<String, Object> m) -> ((Number) m.get("scheduledAtStamp")).longValue()))
                    .collect(Collectors.toList());
            int size = Math.max(1, intOf(env.getArgument("limit"), 20));
            int from = Math.min(list.size(), (Math.max(1, intOf(env.getArgument("currentPage"), 1)) - 1) * size);
            int to = Math.min(list.size(), from + size);
            return Map.of("list", new ArrayList<>(list.subList(from, to)), "pageInfo", Map.of("hasNextPage", to < list.size()));
        });
        resolvers.put("statTeam.loanPlayers", (env, s) -> all("players").stream().filter(p -> ("@teams/" + s.get("id")).equals(p.get("loanFrom")))
                .map(p -> Map.of("player", p)).collect(Collectors.toList()));
        // A team's transfers (filterTeamTransfersInput) and a tournament's (filterTransfersInput: the moves of the
        // teams of its seasons, or of the given teams), see transfers().
        resolvers.put("statTeam.careers", (env, s) -> transfers(List.of("@teams/" + s.get("id")), input(env)));
        resolvers.put("statTournament.careers", (env, s) -> {
            List<Object> teams = ids(input(env).get("teams")).stream().map(id -> (Object) ("@teams/" + id)).collect(Collectors.toList());
            if (teams.isEmpty()) {
                all("seasons").stream().filter(season -> ("@tournaments/" + s.get("id")).equals(season.get("tournament")))
                        .forEach(season -> teams.addAll((List<?>) season.getOrDefault("participants", List.of())));
            }
            return transfers(teams, input(env));
        });
        // One ranking per asked attribute: the season's players (of the asked teams and positions) with a non-zero count,
        // or per game that count over their matches played; the teams' counts from the season's finished matches likewise.
        resolvers.put("StatTournamentCurrentSeason.rankingPlayerStat", playerRanking(false));
        resolvers.put("statSeason.rankingPlayerStat", playerRanking(false));
        resolvers.put("statSeason.rankingPlayerStatPerGame", playerRanking(true));
        resolvers.put("statSeason.rankingTeamStat", teamRanking(false));
        resolvers.put("statSeason.rankingTeamStatPerGame", teamRanking(true));
        resolvers.put("statPlayer.stat", (env, s) -> List.of(playerStat(s.get("id"), env.getArgument("idSeason"))));
        resolvers.put("statPlayer.totalStat", (env, s) -> playerStat(s.get("id"), null));
        resolvers.put("statMatch.isUserSubscribed", (env, s) -> subscribed(env, s));
        resolvers.put("statMatchLite.isUserSubscribed", (env, s) -> subscribed(env, s));
        // A side's starting line-up lists the players of its line-up (number and field position from the player, the
        // match's substitutions that name the player, the place on the pitch) unless the data set gives its own list;
        // its manager is the team's.
        resolvers.put("statTeamMatch.starting_lineup", (env, s) -> {
            Map<String, Object> lineup = new LinkedHashMap<>(map(s.get("starting_lineup")));
            if (((List<?>) lineup.getOrDefault("list", List.of())).isEmpty()) {
                Object captain = map(deref(s.get("team"))).get("captain");
                Map<String, Object> match = all("matches").stream().filter(m -> m.get("home") == s || m.get("away") == s).findFirst().orElse(Map.of());
                // the team's side in its last finished match before this one, whose starters started the previous match
                Object teamId = String.valueOf(s.get("team")).replace("@teams/", "");
                Map<String, Object> previous = teamMatches(teamId, true).stream()
                        .filter(m -> ((Number) m.get("scheduledAtStamp")).longValue() < ((Number) match.getOrDefault("scheduledAtStamp", 0)).longValue())
                        .reduce((a, b) -> b).map(m -> map(m.get(plays(map(m.get("home")), teamId) ? "home" : "away"))).orElse(Map.of());
                lineup.put("list", ((List<?>) s.getOrDefault("lineup", List.of())).stream().map(line -> {
                    Map<String, Object> player = map(deref(map(line).get("player")));
                    Map<String, Object> entry = new LinkedHashMap<>(map(line));
                    entry.put("jersey_number", player.getOrDefault("jerseyNumber", ""));
                    entry.put("type", player.get("fieldPosition"));
                    entry.put("captain", map(line).get("player").equals(captain));
                    entry.put("startXIPrevMatch", started(previous, map(line).get("player")));
                    entry.put("statListBlocks", List.of());
                    entry.put("substitutions", ((List<?>) match.getOrDefault("events", List.of())).stream().map(e -> map(map(e).get("value")))
                            .filter(v -> "statSubstitution".equals(v.get("__typename")) && (map(line).get("player").equals(v.get("playerIn")) || map(line).get("player").equals(v.get("playerOut"))))
                            .map(v -> Map.of("playerIn", v.get("playerIn"), "playerOut", v.get("playerOut"))).collect(Collectors.toList()));
                    return entry;
                }).collect(Collectors.toList()));
                // The pitch shows both sides or neither: places only when both sides have starters.
                if (formation(map(match.get("home"))) != null && formation(map(match.get("away"))) != null) {
                    // the app's pitch lies across the screen, the home side on the left and y counted from the right (away) goal
                    place((List<Map<String, Object>>) lineup.get("list"), match.get("away") == s);
                }
                lineup.put("formation", formation(s));
            }
            lineup.putIfAbsent("manager", map(deref(s.get("team"))).get("manager"));
            return lineup;
        });
        resolvers.put("statTeamMatch.formation", (env, s) -> formation(s));
        // A team's most popular line-up (of a season, if asked): the formation it started its finished matches in most
        // often, with the starters of its last match in it, each with his starts and his place on the pitch.
        resolvers.put("statTeam.popularLineup", (env, s) -> {
            List<Map<String, Object>> sides = teamMatches(s.get("id"), true).stream()
                    .filter(m -> env.getArgument("idSeason") == null || ("@seasons/" + env.getArgument("idSeason")).equals(m.get("season")))
                    .map(m -> map(m.get(plays(map(m.get("home")), s.get("id")) ? "home" : "away"))).filter(side -> formation(side) != null).collect(Collectors.toList());
            Map<Object, Long> used = sides.stream().collect(Collectors.groupingBy(side -> formation(side).get("code"), Collectors.counting()));
            Object code = used.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null);
            if (code == null) {
                return null;
            }
            Map<String, Object> last = sides.stream().filter(side -> code.equals(formation(side).get("code"))).reduce((a, b) -> b).orElseThrow();
            List<Map<String, Object>> players = ((List<?>) last.get("lineup")).stream().map(ContentStore::map).filter(line -> Boolean.TRUE.equals(line.get("lineupStarting"))).map(line -> {
                Map<String, Object> player = map(deref(line.get("player")));
                Map<String, Object> entry = new LinkedHashMap<>(line);
                entry.put("type", player.get("fieldPosition"));
                entry.put("jerseyNumber", player.getOrDefault("jerseyNumber", ""));
                entry.put("appearances", sides.stream().filter(side -> started(side, line.get("player"))).count());
                return entry;
            }).collect(Collectors.toList());
            place(players, true);
            return Map.of("formation", code, "lineup", List.of(Map.of("players", players)));
        });
        // The home tab: the kick-off as an ISO instant, the attendance (0 when not counted), the factoid
        // block (no betting factoids in the data set), and the news and posts that name the match.
        resolvers.put("statMatch.scheduledAt", (env, s) -> Instant.ofEpochSecond(((Number) s.get("scheduledAtStamp")).longValue()).toString());
        // A match's ground lies in its home team's country, unless the data set names the ground's own.
        resolvers.put("StatMatchVenue.country", (env, s) -> s.get("country") != null ? s.get("country") : all("matches").stream().filter(m -> m.get("venue") == s)
                .findFirst().map(m -> map(deref(map(m.get("home")).get("team"))).get("country")).orElse(null));
        resolvers.put("statMatch.attendance", (env, s) -> s.getOrDefault("attendance", 0));
        resolvers.put("statMatch.factoid", (env, s) -> s.getOrDefault("factoid", new LinkedHashMap<String, Object>()));
        resolvers.put("FeedQueries.feedMatchContent", (env, s) -> {
            Object match = "@matches/" + input(env).get("matchID");
            List<Map<String, Object>> items = new ArrayList<>();
            for (String collection : new String[] {"news", "posts"}) {
                filter(collection, Map.of()).stream().filter(c -> c.get("matches") instanceof List && ((List<?>) c.get("matches")).contains(match)).forEach(items::add);
            }
            return Map.of("items", newest(items));
        });
        // The match page's statistics, counted from the two teams' finished matches before this one: their meetings,
        // their form over the last 5 and 10 matches and the match's season (totals, and averages per game), their
        // goals by quarter of an hour and their best players.
        resolvers.put("statMatch.versus", (env, s) -> {
            Object home = map(s.get("home")).get("team");
            Object away = map(s.get("away")).get("team");
            List<Map<String, Object>> met = all("matches").stream().filter(m -> finished(m) && m != s
                    && List.of(home, away).containsAll(List.of(map(m.get("home")).get("team"), map(m.get("away")).get("team"))))
                    .sorted(Comparator.comparingLong((Map<String, Object> m) -> ((Number) m.get("scheduledAtStamp")).longValue()).reversed())
                    .limit(intOf(env.getArgument("last"), 10)).collect(Collectors.toList());
            int[] wdl = new int[3];
            met.forEach(m -> wdl["DRAW".equals(winner(m)) ? 1 : home.equals(map(m.get(winner(m).toLowerCase())).get("team")) ? 0 : 2]++);
            return Map.of("matches", met, "stat", Map.of("win", wdl[0], "draw", wdl[1], "loss", wdl[2], "matches", met.size()));
        });
        resolvers.put("statMatch.teamsConsolidatedStat", (env, s) -> byPeriods(s, List.of("Matches", "Wins", "Draws", "Losses", "Goals",
                "GoalsConceded", "CleanSheet", "BothScored", "TotalMoreTwoAndAHalf", "TotalLessTwoAndAHalf"), false));
        resolvers.put("statMatch.teamAvgGameStat", (env, s) -> byPeriods(s, List.of("Goals", "GoalsConceded", "OntargetScoringAtt",
                "PossessionPercentage", "CornerTaken", "FkFoulLost", "TotalOffside", "TotalYellowCard", "TotalRedCard"), true));
        resolvers.put("statMatch.teamsGoalsPerQuarter", (env, s) -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (String side : List.of("home", "away")) {
                Object team = map(s.get(side)).get("team");
                int[][] goals = new int[7][2];
                for (Map<String, Object> m : playedBefore(team, s, null, Integer.MAX_VALUE)) {
                    String own = team.equals(map(m.get("home")).get("team")) ? "home" : "away";
                    for (Object event : (List<?>) m.getOrDefault("events", List.of())) {
                        Map<String, Object> value = map(map(event).get("value"));
                        if ("statScoreChange".equals(value.get("__typename"))) {
                            goals[Math.min(6, Math.max(0, intOf(value.get("matchTime"), 1) - 1) / 15)][own.equals(value.get("team")) ? 0 : 1]++;
                        }
                    }
                }
                List<Object> quarters = new ArrayList<>();
                String[] names = {"FirstQuarter", "SecondQuarter", "ThirdQuarter", "FourthQuarter", "FifthQuarter", "SixthQuarter", "RemainingQuarters"};
                for (int q = 0; q < names.length; q++) {
                    quarters.add(Map.of("quarter", names[q], "scored", goals[q][0], "conceded", goals[q][1]));
                }
                out.put(side, quarters);
            }
            return out;
        });
        resolvers.put("statMatch.bestPlayersAtMoment", (env, s) -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Object[] period : new Object[][] {{"last5Matches", 5, null}, {"last10Matches", 10, null}, {"lastSeasonsGroup", Integer.MAX_VALUE, s.get("season")}}) {
                List<Object> rows = new ArrayList<>();
                for (String[] type : new String[][] {{"goals", "goalsScored"}, {"goalAssist", "assists"}}) {
                    Map<String, Object> row = new LinkedHashMap<>(Map.of("type", type[0]));
                    for (String side : List.of("home", "away")) {
                        Object team = map(s.get(side)).get("team");
                        Map<String, Integer> counts = new LinkedHashMap<>();
                        for (Map<String, Object> m : playedBefore(team, s, period[2], (Integer) period[1])) {
                            for (Object event : (List<?>) m.getOrDefault("events", List.of())) {
                                Map<String, Object> value = map(map(event).get("value"));
                                Object player = value.get(type[0].equals("goals") ? "goalScorer" : "assist");
                                if (player != null && team.equals(map(deref(player)).get("currentClub"))) {
                                    counts.merge(String.valueOf(player), 1, Integer::sum);
                                }
                            }
                        }
                        counts.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresent(best -> {
                            row.put(side + "Player", deref(best.getKey()));
                            row.put(side + "PlayerValue", best.getValue());
                        });
                    }
                    // A row compares the two teams' best: it stands only where both have one.
                    if (row.containsKey("homePlayer") && row.containsKey("awayPlayer")) {
                        rows.add(row);
                    }
                }
                out.put((String) period[0], rows);
            }
            return out;
        });
        resolvers.put("statMatch.inFavorites", (env, s) -> subscribed(env, s));
        // A live match's minute ("90+3") as the main time's minute and the minutes over it (none without a "+").
        for (String type : List.of("statMatch", "statMatchLite")) {
            resolvers.put(type + ".currentMinuteMain", (env, s) -> minute(s, 0));
            resolvers.put(type + ".currentMinuteOver", (env, s) -> minute(s, 1));
        }
        // A team's running tournaments and all its seasons (by season name), a player's last played matches, and what a
        // tag's header shows of its stat object: a person's birth date (as seconds) and a team's region (its country).
        resolvers.put("statTeam.currentTournaments", (env, s) -> all("tournaments").stream()
                .filter(t -> ids(map(deref(t.get("currentSeason"))).get("participants")).contains("@teams/" + s.get("id")))
                .map(t -> Map.of("name", t.get("name"), "tag", map(deref(t.get("tag"))), "url", tagLink(map(deref(t.get("tag"))))))
                .collect(Collectors.toList()));
        resolvers.put("statTeam.teamSeasons", (env, s) -> {
            Map<String, Map<String, Object>> byName = new LinkedHashMap<>();
            for (Map<String, Object> season : all("seasons")) {
                if (ids(season.get("participants")).contains("@teams/" + s.get("id"))) {
                    Map<String, Object> group = byName.computeIfAbsent(String.valueOf(season.get("name")), name -> new LinkedHashMap<>(Map.of(
                            "name", name, "year", season.get("year"), "seasons", new ArrayList<>())));
                    ((List<Object>) group.get("seasons")).add(season);
                }
            }
            return new ArrayList<>(byName.values());
        });
        resolvers.put("statPlayer.lastMatches", (env, s) -> all("matches").stream().filter(m -> finished(m) && List.of("home", "away").stream()
                        .anyMatch(side -> ((List<?>) map(m.get(side)).getOrDefault("lineup", List.of())).stream().anyMatch(l -> ("@players/" + s.get("id")).equals(map(l).get("player")))))
                .sorted(Comparator.comparingLong((Map<String, Object> m) -> ((Number) m.get("scheduledAtStamp")).longValue()).reversed())
                .map(m -> Map.of("match", m)).collect(Collectors.toList()));
        resolvers.put("TagPersonExtra.dateBirth", (env, s) -> {
            Object born = map(deref(tagOfExtra(s).get("statObject"))).get("dateOfBirth");
            return born == null ? null : java.time.OffsetDateTime.parse(String.valueOf(born)).toEpochSecond();
        });
        resolvers.put("TagTeamExtra.region", (env, s) -> {
            Object country = map(deref(tagOfExtra(s).get("statObject"))).get("country");
            return country == null ? null : Map.of("defaultValue", map(deref(country)).get("name"));
        });
        // A season's biggest ground among its teams' venues; the data set's FIFA ranking of national teams (it holds none).
        resolvers.put("StatTournamentCurrentSeason.mostSpaciousVenue", (env, s) -> ids(s.get("participants")).stream()
                .map(team -> map(map(deref(team)).get("venue"))).filter(v -> v.get("capacity") != null)
                .max(Comparator.comparingInt(v -> intOf(v.get("capacity"), 0)))
                .map(v -> {
                    Map<String, Object> venue = new LinkedHashMap<>(v);
                    venue.putIfAbsent("url", LINKS + "stadium/" + v.get("id"));
                    return venue;
                }).orElse(null));
        resolvers.put("StatFootball.stat_fifaRanking", (env, s) -> all("fifaRanking"));
        // A person tag's height and weight and a team tag's city, from its stat object.
        for (String body : List.of("height", "weight")) {
            resolvers.put("TagPersonExtra." + body, (env, s) -> map(deref(tagOfExtra(s).get("statObject"))).get(body));
        }
        resolvers.put("TagTeamExtra.city", (env, s) -> {
            Object city = map(deref(tagOfExtra(s).get("statObject"))).get("city");
            return city == null ? null : Map.of("defaultValue", city);
        });
        // A team's place in each season of a tournament that it takes part in: its rank in a league season's table, or
        // in a cup season (one with a bracket) the last round of the bracket that names it.
        resolvers.put("statTournament.teamRankHistory", (env, s) -> {
            String team = "@teams/" + map(entity("teams", env.getArgument("idTeam"))).get("id");
            return ids(s.get("seasons")).stream().map(ref -> entity("seasons", ref.replace("@seasons/", "")))
                    .filter(season -> season != null && ids(season.get("participants")).contains(team)).map(season -> {
                        Map<String, Object> rank = new LinkedHashMap<>(Map.of("season", season));
                        List<?> brackets = (List<?>) season.getOrDefault("bracketsV2", List.of());
                        if (brackets.isEmpty()) {
                            rank.put("__typename", "statRank");
                            rank.put("ranking", place(standing(season.get("id"), Long.MAX_VALUE), team));
                        } else {
                            // the result, a string as the app reads it: "Win" for the final won, "Lose" once a bracket match is lost, else empty
                            rank.put("__typename", "statRankCup");
                            rank.put("result", "");
                            List<?> layers = brackets.stream().flatMap(b -> ((List<?>) map(b).get("layers")).stream()).collect(Collectors.toList());
                            for (int i = 0; i < layers.size(); i++) {
                                Object layer = layers.get(i);
                                for (Map<String, Object> v : ((List<?>) map(layer).get("nodes")).stream().map(n -> map(map(n).get("value")))
                                        .filter(v -> team.equals(map(v.get("home")).get("team")) || team.equals(map(v.get("away")).get("team"))).collect(Collectors.toList())) {
                                    rank.put("round", map(layer).get("round"));
                                    Map<String, Object> match = entity("matches", v.get("id"));
                                    if (match != null && finished(match)) {
                                        String side = team.equals(map(v.get("home")).get("team")) ? "HOME" : "AWAY";
                                        rank.put("result", !winner(match).equals(side) ? "Lose" : i == layers.size() - 1 ? "Win" : "");
                                    }
                                }
                            }
                        }
                        return rank;
                    }).filter(rank -> rank.get("ranking") != null || rank.get("round") != null).collect(Collectors.toList());
        });
        // The table tab's promotion graph: each side's place in the season's table after each round played, and the
        // season's rounds (its own tours, else the rounds that its matches name, by kick-off).
        resolvers.put("statMatch.teamsPromotion", (env, s) -> {
            Object seasonId = String.valueOf(s.get("season")).replace("@seasons/", "");
            Map<String, Object> out = new LinkedHashMap<>(Map.of("home", new ArrayList<>(), "away", new ArrayList<>()));
            List<Map<String, Object>> matches = seasonMatches(seasonId);
            for (Map<String, Object> m : matches.stream().filter(ContentStore::finished).filter(distinctBy(m -> map(m.get("round")).get("id"))).collect(Collectors.toList())) {
                long roundEnd = matches.stream().filter(o -> Objects.equals(map(o.get("round")).get("id"), map(m.get("round")).get("id")))
                        .mapToLong(o -> ((Number) o.get("scheduledAtStamp")).longValue()).max().orElse(0);
                Map<String, Object> table = standing(seasonId, roundEnd);
                for (String side : List.of("home", "away")) {
                    ((List<Object>) out.get(side)).add(Map.of("place", Integer.parseInt(place(table, map(s.get(side)).get("team"))), "tourName", map(m.get("round")).get("name")));
                }
            }
            return ((List<?>) out.get("home")).isEmpty() ? null : out;
        });
        resolvers.put("statSeason.tours", (env, s) -> {
            if (!((List<?>) s.getOrDefault("tours", List.of())).isEmpty()) {
                return s.get("tours");
            }
            List<Map<String, Object>> rounds = seasonMatches(s.get("id")).stream().map(m -> map(m.get("round"))).filter(r -> r.get("id") != null)
                    .filter(distinctBy(r -> r.get("id"))).collect(Collectors.toList());
            return rounds.stream().map(r -> {
                Map<String, Object> tour = new LinkedHashMap<>(r);
                tour.put("number", rounds.indexOf(r) + 1);
                return tour;
            }).collect(Collectors.toList());
        });
        // A player's last match with his teammates: the home tournament's seasons answer their pages of matches as a season does.
        resolvers.put("StatTeamHomeTournamentSeasons.pageListMatches", (env, s) -> resolvers.get("statSeason.pageListMatches").get(env, s));
        resolvers.put("MatchPoll.chosenOption", (env, s) -> map(s.get("votes")).get(user(env)));

        resolvers.put("TagQueries.get", (env, s) -> {
            Map<String, Object> in = env.getArgument("input");
            String field = "HRU".equals(in.get("idType")) ? "hru" : "id";
            return all("tags").stream().filter(t -> Objects.equals(t.get(field), in.get("id"))).findFirst().orElse(null);
        });
        // A match's text broadcast (its "broadcast" in the data set); a match without one has an empty broadcast.
        resolvers.put("BroadcastQueries.get", (env, s) -> {
            Map<String, Object> match = entity("matches", input(env).get("matchID"));
            Object broadcast = match == null ? null : match.get("broadcast");
            return broadcast != null ? broadcast : new LinkedHashMap<>(Map.of("cursor", "", "messages", List.of(), "updates", List.of()));
        });
        // A tag's custom tab by (tag id, tab hru): its page text is the tab's "seo" in the data set.
        resolvers.put("TagQueries.getCustomTab", (env, s) -> {
            Map<String, Object> in = input(env);
            Map<String, Object> tag = entity("tags", in.get("tagId"));
            return tag == null ? null : ((List<?>) tag.getOrDefault("customTabs", List.of())).stream().map(ContentStore::map)
                    .filter(t -> Objects.equals(t.get("hru"), in.get("tabHru"))).findFirst().orElse(null);
        });
        resolvers.put("TagQueries.recommendationList", (env, s) -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("clubs", tagsOfType("TEAM"));
            out.put("players", tagsOfType("PERSON"));
            out.put("tournaments", tagsOfType("TOURNAMENT"));
            // The club tournaments of an international area (not a nation's).
            out.put("internationalClubTournaments", all("tournaments").stream().filter(t -> "CLUB".equals(t.get("competitionType"))
                    && Boolean.TRUE.equals(map(deref(t.get("country"))).get("international"))).map(t -> deref(t.get("tag"))).collect(Collectors.toList()));
            out.put("internationalTeamsTournaments", List.of());
            return out;
        });
        resolvers.put("NewsQueries.get", (env, s) -> entity("news", input(env).get("id")));
        resolvers.put("PostQueries.get", (env, s) -> entity("posts", input(env).get("id")));
        resolvers.put("BlogsQueries.get", (env, s) -> entity("blogs", input(env).get("id")));
        resolvers.put("UserQueries.get", (env, s) -> entity("users", input(env).get("id")));

        resolvers.put("NewsQueries.feed", (env, s) -> byPage(newest(filter("news", input(env))), input(env)));
        resolvers.put("PostQueries.feed", (env, s) -> byPage(newest(filter("posts", input(env))), input(env)));
        resolvers.put("PostQueries.feedPopular", (env, s) -> byPage(popular(filter("posts", input(env))), input(env)));
        resolvers.put("PostQueries.feedNonEditorialPopular", (env, s) -> {
            int minRating = intOf(input(env).get("minRating"), 0);
            return byPage(popular(filter("posts", input(env)).stream().filter(p -> !Boolean.TRUE.equals(p.get("editorial"))
                    && intOf(map(p.get("reactions")).get("likeCount"), 0) >= minRating).collect(Collectors.toList())), input(env));
        });
        resolvers.put("PostQueries.currentUserFeed", (env, s) -> {
            String userId = user(env);
            return byPage(newest(filter("posts", input(env)).stream()
                    .filter(p -> userId != null && userId.equals(p.get("userId"))).collect(Collectors.toList())), input(env));
        });
        resolvers.put("FeedQueries.feedPAL", (env, s) -> {
            List<Map<String, Object>> items = filter("news", input(env));
            items.addAll(filter("posts", input(env)));
            return byPage(newest(items), input(env));
        });

        resolvers.put("CommentsQueries.feed", (env, s) -> {
            Map<String, Object> in = input(env);
            Map<String, Object> f = map(in.get("filter"));
            if (f.get("threadId") != null) {
                // One thread: its top-level comment alone, the pagination is that of its responses.
                return byCursor(all("comments").stream().filter(c -> Objects.equals(c.get("id"), f.get("threadId"))).collect(Collectors.toList()), Map.of());
            }
            return comments(c -> Objects.equals(c.get("objectClass"), f.get("objectClass")) && Objects.equals(c.get("objectId"), f.get("objectId"))
                    && c.get("parentId") == null && superTagged(c, f.get("superTag")), in, env);
        });
        // The super tags that the comments of one object carry, and the apps' super-tag config (the "superTags" collection).
        resolvers.put("CommentsQueries.CommentsSuperTags", (env, s) -> all("comments").stream()
                .filter(c -> Objects.equals(c.get("objectClass"), input(env).get("objectClass")) && Objects.equals(c.get("objectId"), input(env).get("objectId")))
                .map(c -> c.get("superTag")).filter(Objects::nonNull).map(String::valueOf).distinct().collect(Collectors.toList()));
        resolvers.put("AdminQueriesConfigQueries.superTags", (env, s) -> all("superTags"));
        resolvers.put("CommentsQueries.byUser", (env, s) -> {
            List<Map<String, Object>> mine = all("comments").stream().filter(c -> Objects.equals(c.get("user"), "@users/" + input(env).get("userID")))
                    .sorted(Comparator.comparingLong((Map<String, Object> c) -> Long.parseLong(String.valueOf(c.get("created")))).reversed())
                    .collect(Collectors.toList());
            return byPage(mine, input(env));
        });
        resolvers.put("Comment.isReadByUser", (env, s) -> Boolean.TRUE.equals(s.get("isReadByUser")));
        resolvers.put("Comment.news", (env, s) -> "NEWS".equals(s.get("objectClass")) ? entity("news", s.get("objectId")) : null);
        resolvers.put("Comment.post", (env, s) -> "POST".equals(s.get("objectClass")) ? entity("posts", s.get("objectId")) : null);
        resolvers.put("Comment.childThread", (env, s) -> comments(c -> Objects.equals(c.get("parentId"), s.get("id")), input(env), env));
        resolvers.put("Comment.parentComment", (env, s) -> entity("comments", s.get("parentId")));
        resolvers.put("Comment.reactions", (env, s) -> reactions(s));
        resolvers.put("Post.topLevelComments", (env, s) -> comments(c -> "POST".equals(c.get("objectClass"))
                && Objects.equals(c.get("objectId"), s.get("id")) && c.get("parentId") == null, input(env), env));
        resolvers.put("News.topLevelComments", (env, s) -> comments(c -> "NEWS".equals(c.get("objectClass"))
                && Objects.equals(c.get("objectId"), s.get("id")) && c.get("parentId") == null && superTagged(c, input(env).get("superTag")), input(env), env));
        // A discussion is a comment thread (named by its top-level comment) that the signed-in user wrote in;
        // the others' comments in it after the time the user has read it up to are unread.
        // A structured body is a list of top elements; the data set may hold a single one.
        resolvers.put("LocalizedSB.defaultValue", (env, s) -> s.get("defaultValue") == null || s.get("defaultValue") instanceof List
                ? s.get("defaultValue") : List.of(s.get("defaultValue")));
        resolvers.put("UserDiscussionsQueries.currentUserDiscussions", (env, s) -> new LinkedHashMap<String, Object>());
        resolvers.put("UserDiscussionsQueriesCurrentUserDiscussions.feed", (env, s) ->
                byCursor(discussions(signedIn(env)), map(map(input(env).get("pagination")).get("ByCursor"))));
        resolvers.put("UserDiscussionsQueriesCurrentUserDiscussions.unreadDiscussionsCount", (env, s) ->
                (int) discussions(signedIn(env)).stream().filter(d -> intOf(d.get("unreadMessagesCount"), 0) > 0).count());
        resolvers.put("UserDiscussionsQueries.fetchUserDiscussionsByThreadIDs", (env, s) -> ids(input(env).get("IDs")).stream()
                .map(id -> discussion(entity("comments", id), signedIn(env))).filter(Objects::nonNull).collect(Collectors.toList()));
        resolvers.put("UserDiscussionsMutations.setUserDiscussionRead", (env, s) -> {
            Map<String, Object> in = input(env);
            Map<String, Object> user = entity("users", signedIn(env));
            Map<String, Object> reads = new LinkedHashMap<>(map(user.get("discussionReads")));
            reads.put(String.valueOf(in.get("threadID")), in.get("setReadUntil"));
            user.put("discussionReads", reads);
            return Map.of("threadID", String.valueOf(in.get("threadID")));
        });
        resolvers.put("ObjectReactions.userReaction", (env, s) -> {
            Object type = map(s.get("byUser")).get(user(env));
            return type == null ? null : Map.of("reactionType", type);
        });

        resolvers.put("ChatQueries.getChatroomList", (env, s) -> all("chats").stream().map(c -> chatroom(c, env)).collect(Collectors.toList()));
        resolvers.put("ChatQueries.getChatroom", (env, s) -> chatroom(entity("chats", env.getArgument("id")), env));
        resolvers.put("ChatQueries.getChatroomByEntityID", (env, s) -> chatroom(all("chats").stream()
                .filter(c -> Objects.equals(c.get("entityID"), env.getArgument("entityID"))).findFirst().orElse(null), env));
        resolvers.put("ChatQueries.historyMessages", (env, s) -> {
            Map<String, Object> in = input(env);
            List<Map<String, Object>> messages = messages(in.get("chatID"));
            Map<String, Object> page = byCursor(messages, map(map(in.get("pagination")).get("ByCursor")));
            return Map.of("items", page.get("items"), "pagination", page.get("paginationInfo"));
        });
        resolvers.put("ChatQueries.middleMessages", (env, s) -> {
            Map<String, Object> in = input(env);
            List<Map<String, Object>> messages = messages(in.get("chatID"));
            int at = Math.max(0, messages.indexOf(entity("messages", in.get("id"))));
            int from = Math.max(0, at - intOf(in.get("beforeCount"), 10));
            int to = Math.min(messages.size(), at + 1 + intOf(in.get("afterCount"), 10));
            return Map.of("items", messages.subList(from, to), "pagination", cursorInfo(from, to, messages.size()));
        });
        resolvers.put("Message.isRead", (env, s) -> {
            Map<String, Object> user = entity("users", user(env));
            Map<String, Object> seen = user == null ? null : entity("messages", map(user.get("chatViews")).get(s.get("chatID")));
            return Objects.equals(s.get("user"), "@users/" + user(env))
                    || seen != null && ((Number) s.get("createdAt")).longValue() <= ((Number) seen.get("createdAt")).longValue();
        });
        resolvers.put("Message.parentMessage", (env, s) -> entity("messages", s.get("parentId")));

        resolvers.put("Subscription.chatLastMessage", (env, s) -> new ChatFeed(env.getArgument("chatId")));

        // ---- mutations
        resolvers.put("AuthMutations.emailPasswordSignin", (env, s) -> {
            Map<String, Object> user = all("users").stream().filter(u -> Objects.equals(u.get("email"), env.getArgument("email"))).findFirst().orElse(null);
            if (user == null || !Objects.equals(user.get("password"), env.getArgument("password"))) {
                throw new IllegalArgumentException("Wrong email or password");
            }
            return signIn(user, false);
        });
        // The sign-in service stand-in's id token (an unsigned JWT) names the account: a verified email signs in as
        // its user (made on its first sign-in), any other is refused as the app's server refuses it.
        resolvers.put("AuthMutations.firebaseSignin", (env, s) -> {
            Map<String, Object> claims = idTokenClaims(env.getArgument("idToken"));
            if (!Boolean.TRUE.equals(claims.get("email_verified"))) {
                throw new IllegalStateException("email not verified");
            }
            Map<String, Object> user = all("users").stream().filter(u -> Objects.equals(u.get("email"), claims.get("email"))).findFirst().orElse(null);
            if (user != null) {
                return signIn(user, false);
            }
            user = new LinkedHashMap<>();
            String id = "u" + (db.get("users").size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8);
            user.put("id", id);
            user.put("name", String.valueOf(claims.get("email")).replaceAll("@.*", ""));
            user.put("email", claims.get("email"));
            user.put("avatar", Map.of("url", "~/image/user-" + id + ".png"));
            pictures.add("user-" + id + ".png");
            user.put("createTime", String.valueOf(Instant.now().getEpochSecond()));
            user.put("daysRegistered", 0);
            user.put("rating", Map.of("position", "NONE", "rating", "0"));
            user.put("roles", List.of(Map.of("ID", "user")));
            user.put("hasActiveSubscription", false);
            user.put("currentAuthProvider", "EMAIL");
            user.put("subscribedMatches", new ArrayList<>());
            db.get("users").put(id, user);
            return signIn(user, true);
        });
        // Google and Facebook sign-in cannot complete here (no such service to check their tokens), so they are refused.
        resolvers.put("AuthMutations.googleSignin", (env, s) -> {
            throw new IllegalArgumentException("Invalid token");
        });
        resolvers.put("AuthMutations.facebookSignin", resolvers.get("AuthMutations.googleSignin"));
        // Adds an email sign-in to the signed-in user (an email no other user has); answers the email.
        resolvers.put("AuthMutations.recreateEmailAuthForUser", (env, s) -> {
            Object email = input(env).get("email");
            Map<String, Object> user = entity("users", signedIn(env));
            if (all("users").stream().anyMatch(u -> u != user && Objects.equals(u.get("email"), email))) {
                throw new IllegalArgumentException("Email already in use");
            }
            user.put("email", email);
            return email;
        });
        // An author deletes their own post; an editor deletes any. Bans are an editor's: the user is marked banned (until a time).
        resolvers.put("PostMutations.delete", (env, s) -> {
            Map<String, Object> post = entity("posts", input(env).get("id"));
            if (post == null || !Objects.equals(post.get("userId"), signedIn(env)) && !editor(env)) {
                throw new IllegalArgumentException("No such post of this user");
            }
            post.put("status", "DELETED");
            return Map.of("id", post.get("id"));
        });
        resolvers.put("UsersMutations.ban", (env, s) -> ban(env, null));
        resolvers.put("UsersMutations.temporaryBan", (env, s) -> ban(env, input(env).get("until")));
        // A purchase cannot be checked here (the billing stand-in answers unpaid), so none is added.
        resolvers.put("UsersMutations.addSubscriptionForUser", (env, s) -> {
            throw new IllegalArgumentException("Unknown purchase");
        });
        resolvers.put("AuthMutations.delete", (env, s) -> db.get("users").remove(signedIn(env)) != null);
        resolvers.put("UsersMutations.updateProfile", (env, s) -> {
            Map<String, Object> user = entity("users", signedIn(env));
            Map<String, Object> profile = map(input(env).get("profile"));
            if (profile.get("nickname") != null) {
                user.put("name", profile.get("nickname"));
            }
            if (profile.get("bio") != null) {
                user.put("bio", profile.get("bio"));
            }
            if (profile.get("avatarUrl") != null) {
                user.put("avatar", Map.of("url", profile.get("avatarUrl")));
            }
            Map<String, Object> location = map(profile.get("location"));
            if (!location.isEmpty()) {
                user.put("location", Map.of("city", String.valueOf(location.getOrDefault("city", "")),
                        "country", "@countries/" + String.valueOf(location.get("countryCode")).toLowerCase()));
            }
            return user;
        });
        resolvers.put("PicturesMutations.uploadByFile", (env, s) -> {
            signedIn(env);
            String key = UUID.randomUUID().toString();
            uploadKeys.put(key, user(env));
            return Map.of("uploadURL", baseUrl + "/upload/" + key);
        });
        // A report of a news item, post, comment or chat message: kept with its reason, answered "OPEN".
        resolvers.put("ComplaintsMutations.createComplaint", (env, s) -> {
            Map<String, Object> in = input(env);
            if (commented(in.get("objectClass"), in.get("objectID")) == null
                    || in.get("parentObjectID") != null && commented(in.get("parentObjectClass"), in.get("parentObjectID")) == null) {
                throw new IllegalArgumentException("No such object");
            }
            Map<String, Object> complaint = new LinkedHashMap<>(in);
            complaint.put("user", user(env));
            complaint.put("status", "OPEN");
            db.computeIfAbsent("complaints", k -> new LinkedHashMap<>()).put(UUID.randomUUID().toString(), complaint);
            return Map.of("status", "OPEN");
        });
        resolvers.put("CommentsMutations.create", (env, s) -> {
            Map<String, Object> in = input(env);
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", "c" + (db.get("comments").size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8));
            comment.put("objectClass", in.get("objectClass"));
            comment.put("objectId", in.get("objectId"));
            comment.put("parentId", in.get("parentId"));
            comment.put("text", in.get("text"));
            comment.put("user", "@users/" + signedIn(env));
            comment.put("created", String.valueOf(Instant.now().getEpochSecond()));
            comment.put("isDeleted", false);
            comment.put("application", "fc_dynamo_kiev");
            // It carries the super tag of the app it is written from (that app's tag in the "superTags" config).
            all("superTags").stream().map(t -> map(t.get("mobileAppConfig"))).filter(app -> Objects.equals(app.get("id"), comment.get("application")))
                    .findFirst().ifPresent(app -> comment.put("superTag", String.valueOf(app.get("tag")).replace("@tags/", "")));
            db.get("comments").put((String) comment.get("id"), comment);
            Map<String, Object> target = commented(in.get("objectClass"), in.get("objectId"));
            if (target != null) {
                target.put("commentsCount", intOf(target.get("commentsCount"), 0) + 1);
            }
            return comment;
        });
        resolvers.put("CommentsMutations.editText", (env, s) -> {
            Map<String, Object> comment = ownComment(env);
            comment.put("text", input(env).get("text"));
            return comment;
        });
        resolvers.put("CommentsMutations.delete", (env, s) -> {
            Map<String, Object> comment = ownComment(env);
            comment.put("isDeleted", true);
            return comment;
        });
        resolvers.put("ReactionsMutations.react", (env, s) -> react(env, true));
        resolvers.put("ReactionsMutations.remove", (env, s) -> react(env, false));
        resolvers.put("PollMutations.voteWhoWins", (env, s) -> {
            Map<String, Object> in = input(env);
            Map<String, Object> poll = map(entity("matches", in.get("matchID")).get("matchPoll"));
            Map<String, Object> votes = map(poll.computeIfAbsent("votes", k -> new LinkedHashMap<>()));
            Map<String, Object> result = map(poll.get("pollResult"));
            String userId = signedIn(env);
            if (votes.containsKey(userId)) {
                throw new IllegalStateException("Already voted");
            }
            votes.put(userId, in.get("chosenOption"));
            String counter = Map.of("HOME_TEAM", "homeTeamVotes", "AWAY_TEAM", "awayTeamVotes").getOrDefault((String) in.get("chosenOption"), "drawVotes");
            result.put(counter, intOf(result.get(counter), 0) + 1);
            return poll;
        });
        resolvers.put("NotificationsMutations.setSettings", (env, s) -> {
            Map<String, Object> in = input(env);
            Map<String, Object> settings = db.computeIfAbsent("pushSettings", k -> new LinkedHashMap<>())
                    .computeIfAbsent(String.valueOf(in.get("token")), k -> new LinkedHashMap<>(Map.of("id", k)));
            for (String part : new String[] {"content", "social", "stat"}) {
                if (in.get(part) != null) {
                    settings.put(part, in.get(part));
                }
            }
            settings.putIfAbsent("content", Map.of("flagman", false));
            settings.putIfAbsent("social", Map.of());
            return settings;
        });
        resolvers.put("NotificationsMutations.subscribeToStat", (env, s) -> {
            Map<String, Object> matches = map(input(env).get("matches"));
            Map<String, Object> user = entity("users", signedIn(env));
            List<Object> subscribed = new ArrayList<>((List<?>) user.getOrDefault("subscribedMatches", List.of()));
            subscribed.remove(matches.get("matchID"));
            if (Boolean.TRUE.equals(matches.get("enabled"))) {
                subscribed.add(matches.get("matchID"));
            }
            user.put("subscribedMatches", subscribed);
            return Map.of("matches", List.of(Map.of("matchID", matches.get("matchID"), "enabled", subscribed.contains(matches.get("matchID")))));
        });
        resolvers.put("ChatMutations.createMessage", (env, s) -> {
            Map<String, Object> in = input(env);
            if (entity("chats", in.get("chatID")) == null) {
                throw new IllegalArgumentException("No such chat");
            }
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", "m" + (db.get("messages").size() + 1));
            message.put("chatID", in.get("chatID"));
            message.put("parentId", in.get("parentID"));
            message.put("text", in.get("text"));
            message.put("createdAt", Instant.now().getEpochSecond());
            message.put("isDeleted", false);
            message.put("user", "@users/" + signedIn(env));
            db.get("messages").put((String) message.get("id"), message);
            chatFeeds.forEach(feed -> feed.offer(message));
            return message;
        });
        resolvers.put("ChatMutations.deleteMessage", (env, s) -> {
            Map<String, Object> message = entity("messages", env.getArgument("id"));
            if (message == null || !Objects.equals(message.get("user"), "@users/" + signedIn(env))) {
                throw new IllegalArgumentException("No such message of this user");
            }
            message.put("isDeleted", true);
            return message.get("id");
        });
        resolvers.put("ChatMutations.setLastMessageView", (env, s) -> {
            Map<String, Object> user = entity("users", signedIn(env));
            Map<String, Object> views = new LinkedHashMap<>(map(user.get("chatViews")));
            views.put(env.getArgument("chatroomID"), env.getArgument("messageID"));
            user.put("chatViews", views);
            return true;
        });
    }

    // ---- helpers of the resolvers

    /**
     * The transfers to (IN) or from (OUT) the given teams, or both (ALL), in the input's year and window
     * of the start date (the winter window is the first half of a year, the summer window the second),
     * newest or dearest first, one page of `pagesize` (the app's key; pages count from 1).
     */
    private Map<String, Object> transfers(List<Object> teams, Map<String, Object> in) {
        Object inOut = in.getOrDefault("transfersType", "ALL");
        List<Map<String, Object>> list = all("transfers").stream()
                .filter(t -> "IN".equals(inOut) ? teams.contains(t.get("team")) : "OUT".equals(inOut) ? teams.contains(t.get("teamOut"))
                        : teams.contains(t.get("team")) || teams.contains(t.get("teamOut")))
                .filter(t -> in.get("year") == null || String.valueOf(t.get("startDate")).startsWith(String.valueOf(in.get("year"))))
                .filter(t -> in.get("window") == null
                        || in.get("window").equals(Integer.parseInt(String.valueOf(t.get("startDate")).substring(5, 7)) <= 6 ? "WINTER" : "SUMMER"))
                .sorted("DESC_PRICE".equals(in.get("sort"))
                        ? Comparator.comparingInt((Map<String, Object> t) -> intOf(t.get("transferValue"), 0)).reversed()
                        : Comparator.comparing((Map<String, Object> t) -> String.valueOf(t.get("startDate"))).reversed())
                .collect(Collectors.toList());
        int size = Math.max(1, intOf(in.get("pagesize"), 20));
        int from = Math.min(list.size(), (Math.max(1, intOf(in.get("currentPage"), 1)) - 1) * size);
        return Map.of("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
    }

    // A team is found by its stat object id too (the club app asks by AppType.statObjectId).
    private Map<String, Object> entity(String collection, Object id) {
        Map<String, Map<String, Object>> byId = db.getOrDefault(collection, Map.of());
        return id == null ? null : byId.getOrDefault(id.toString(), byId.values().stream()
                .filter(e -> id.toString().equals(e.get("statObjectId"))).findFirst().orElse(null));
    }

    private List<Map<String, Object>> all(String collection) {
        return new ArrayList<>(db.getOrDefault(collection, Map.of()).values());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    private static Map<String, Object> input(DataFetchingEnvironment env) {
        return map(env.getArgument("input"));
    }

    private static List<String> ids(Object value) {
        if (value instanceof List) {
            return ((List<?>) value).stream().map(String::valueOf).collect(Collectors.toList());
        }
        return value == null ? List.of() : List.of(value.toString());
    }

    private static int intOf(Object value, int fallback) {
        return value instanceof Number ? ((Number) value).intValue() : value instanceof String ? Integer.parseInt((String) value) : fallback;
    }

    private static String user(DataFetchingEnvironment env) {
        GraphQLContext context = env.getGraphQlContext();
        return context.get("userId");
    }

    private static String signedIn(DataFetchingEnvironment env) {
        String userId = user(env);
        if (userId == null) {
            throw new IllegalStateException("Not signed in");
        }
        return userId;
    }

    private Map<String, Object> signIn(Map<String, Object> user, boolean newUser) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, (String) user.get("id"));
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("token", token);
        session.put("user", user);
        return Map.of("newUser", newUser, "session", session);
    }

    /** The claims of an unsigned JWT (header.claims.signature, base64url); a malformed token is refused. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> idTokenClaims(Object token) {
        String[] parts = String.valueOf(token).split("\\.");
        try {
            return map(ContentServer.GSON.fromJson(new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8), Map.class));
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid id token");
        }
    }

    private Object subscribed(DataFetchingEnvironment env, Map<String, Object> match) {
        Map<String, Object> user = entity("users", user(env));
        return user != null && ((List<?>) user.getOrDefault("subscribedMatches", List.of())).contains(match.get("id"));
    }

    private static <T> java.util.function.Predicate<T> distinctBy(java.util.function.Function<T, Object> key) {
        java.util.Set<Object> seen = new java.util.HashSet<>();
        return item -> seen.add(key.apply(item));
    }

    private static boolean finished(Map<String, Object> match) {
        return List.of("ENDED", "CLOSED").contains(match.get("matchStatus"));
    }

    private static String winner(Map<String, Object> match) {
        int home = intOf(map(match.get("home")).get("score"), 0);
        int away = intOf(map(match.get("away")).get("score"), 0);
        return home > away ? "HOME" : home < away ? "AWAY" : "DRAW";
    }

    private static final List<String> LINES = List.of("GOALKEEPER", "DEFENDER", "MIDFIELDER", "FORWARD");

    /** A side's formation from its starters' field positions (defenders-midfielders-forwards); none without a line-up. */
    private Map<String, Object> formation(Map<String, Object> side) {
        List<String> starters = ((List<?>) side.getOrDefault("lineup", List.of())).stream().filter(line -> Boolean.TRUE.equals(map(line).get("lineupStarting")))
                .map(line -> String.valueOf(map(deref(map(line).get("player"))).get("fieldPosition"))).collect(Collectors.toList());
        String code = LINES.subList(1, LINES.size()).stream().map(line -> Collections.frequency(starters, line)).filter(n -> n > 0)
                .map(String::valueOf).collect(Collectors.joining("-"));
        return code.isEmpty() ? null : Map.of("code", code);
    }

    /**
     * Each starter's place on the pitch, in percent of its width (x) and length (y): its line (goalkeeper to forwards)
     * from its own goal, the side given as lower in the lower half (its goal at y 0) and the other in the upper, spread
     * evenly across.
     */
    private void place(List<Map<String, Object>> list, boolean lower) {
        List<List<Map<String, Object>>> lines = LINES.stream().map(position -> list.stream().filter(e -> Boolean.TRUE.equals(e.get("lineupStarting"))
                && position.equals(e.get("type"))).collect(Collectors.toList())).filter(l -> !l.isEmpty()).collect(Collectors.toList());
        for (int i = 0; i < lines.size(); i++) {
            double y = 5 + (lines.size() == 1 ? 0 : i * 40.0 / (lines.size() - 1));
            for (int j = 0; j < lines.get(i).size(); j++) {
                double x = 100.0 * (j + 1) / (lines.get(i).size() + 1);
                lines.get(i).get(j).put("coordinates", Map.of("vertical", Map.of("x", x, "y", lower ? y : 100 - y)));
            }
        }
    }

    /** True when the player (a reference) is among the starters of a match's side. */
    private static boolean started(Map<String, Object> side, Object player) {
        return ((List<?>) side.getOrDefault("lineup", List.of())).stream()
                .anyMatch(line -> Boolean.TRUE.equals(map(line).get("lineupStarting")) && player.equals(map(line).get("player")));
    }

    /** True for a match (or one side of it) that the team (by its id or stat object id) plays in. */
    private boolean plays(Map<String, Object> matchOrSide, Object teamId) {
        String ref = "@teams/" + Optional.ofNullable(entity("teams", teamId)).map(t -> t.get("id")).orElse(teamId);
        return ref.equals(matchOrSide.get("team")) || ref.equals(map(matchOrSide.get("home")).get("team")) || ref.equals(map(matchOrSide.get("away")).get("team"));
    }

    /** The team's finished matches (oldest first) or its matches to come (soonest first). */
    private List<Map<String, Object>> teamMatches(Object teamId, boolean played) {
        return all("matches").stream().filter(m -> plays(m, teamId) && (played ? finished(m) : "NOT_STARTED".equals(m.get("matchStatus"))))
                .sorted(Comparator.comparingLong(m -> ((Number) m.get("scheduledAtStamp")).longValue())).collect(Collectors.toList());
    }

    /** A player's numbers, counted from the line-ups and events of the finished matches (of one season, if given). */
    private Map<String, Object> playerStat(Object playerId, Object seasonId) {
        String ref = "@players/" + playerId;
        int played = 0;
        int goals = 0;
        int assists = 0;
        int yellow = 0;
        int red = 0;
        int saves = 0;
        int conceded = 0;
        int cleanSheets = 0;
        int substitutedIn = 0;
        for (Map<String, Object> m : all("matches")) {
            if (!finished(m) || seasonId != null && !("@seasons/" + seasonId).equals(m.get("season"))) {
                continue;
            }
            for (String side : new String[] {"home", "away"}) {
                for (Object line : (List<?>) map(m.get(side)).getOrDefault("lineup", List.of())) {
                    played += ref.equals(map(line).get("player")) ? 1 : 0;
                    // A starting goalkeeper saved the other side's shots on target that were not goals, and conceded its goals.
                    if (ref.equals(map(line).get("player")) && Boolean.TRUE.equals(map(line).get("lineupStarting"))
                            && "GOALKEEPER".equals(map(deref(ref)).get("fieldPosition"))) {
                        Map<String, Object> other = map(m.get(side.equals("home") ? "away" : "home"));
                        saves += Math.max(0, intOf(map(other.get("stat")).get("shotsOnTarget"), 0) - intOf(other.get("score"), 0));
                        conceded += intOf(other.get("score"), 0);
                        cleanSheets += intOf(other.get("score"), 0) == 0 ? 1 : 0;
                    }
                }
            }
            for (Object event : (List<?>) m.getOrDefault("events", List.of())) {
                Map<String, Object> value = map(map(event).get("value"));
                goals += ref.equals(value.get("goalScorer")) ? 1 : 0;
                assists += ref.equals(value.get("assist")) ? 1 : 0;
                yellow += "statYellowCard".equals(value.get("__typename")) && ref.equals(value.get("player")) ? 1 : 0;
                red += "statRedCard".equals(value.get("__typename")) && ref.equals(value.get("player")) ? 1 : 0;
                substitutedIn += "statSubstitution".equals(value.get("__typename")) && ref.equals(value.get("playerIn")) ? 1 : 0;
            }
        }
        Map<String, Object> stat = new LinkedHashMap<>();
        stat.put("matchesPlayed", played);
        stat.put("goalsScored", goals);
        stat.put("assists", assists);
        stat.put("yellowCards", yellow);
        stat.put("redCards", red);
        stat.put("cleanSheet", cleanSheets);
        stat.put("goalsConceded", conceded);
        stat.put("substitutedIn", substitutedIn);
        stat.put("saves", saves);
        stat.put("team", deref(map(entity("players", playerId)).get("currentClub")));
        return stat;
    }

    private boolean editor(DataFetchingEnvironment env) {
        return ((List<?>) map(entity("users", signedIn(env))).getOrDefault("roles", List.of())).stream().anyMatch(r -> "editor".equals(map(r).get("ID")));
    }

    private Object ban(DataFetchingEnvironment env, Object until) {
        Map<String, Object> user = entity("users", input(env).get("userID"));
        if (!editor(env) || user == null) {
            throw new IllegalArgumentException("Not allowed");
        }
        user.put("bannedUntil", until == null ? Long.MAX_VALUE : until);
        return String.valueOf(user.get("id"));
    }

    private static Integer minute(Map<String, Object> match, int part) {
        String[] parts = String.valueOf(match.getOrDefault("currentMinute", "")).split("\\+");
        return parts.length > part && parts[part].trim().matches("\\d+") ? Integer.valueOf(parts[part].trim()) : null;
    }

    /** A tag's page: its kind (team, person, tournament) as the link's folder, then its name. */
    private static String tagLink(Map<String, Object> tag) {
        return LINKS + String.valueOf(tag.get("type")).toLowerCase() + "/" + tag.get("hru");
    }

    /** The tag whose extra block this is. */
    private Map<String, Object> tagOfExtra(Map<String, Object> extra) {
        return all("tags").stream().filter(t -> t.get("extra") == extra).findFirst().orElse(new LinkedHashMap<>());
    }

    /** The team's finished matches before [match] (of one season, if given), newest first, at most [last]. */
    private List<Map<String, Object>> playedBefore(Object teamRef, Map<String, Object> match, Object season, int last) {
        long before = ((Number) match.get("scheduledAtStamp")).longValue();
        return all("matches").stream().filter(m -> finished(m) && ((Number) m.get("scheduledAtStamp")).longValue() < before
                        && (teamRef.equals(map(m.get("home")).get("team")) || teamRef.equals(map(m.get("away")).get("team")))
                        && (season == null || season.equals(m.get("season"))))
                .sorted(Comparator.comparingLong((Map<String, Object> m) -> ((Number) m.get("scheduledAtStamp")).longValue()).reversed())
                .limit(last).collect(Collectors.toList());
    }

    /** The two teams' numbers of the given types over their last 5 and 10 matches and the match's season, totals or per game. */
    private Map<String, Object> byPeriods(Map<String, Object> match, List<String> types, boolean perGame) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Object[] period : new Object[][] {{"last5Matches", 5, null}, {"last10Matches", 10, null}, {"lastSeasonsGroup", Integer.MAX_VALUE, match.get("season")}}) {
            Map<String, Map<String, double[]>> sides = new LinkedHashMap<>();
            for (String side : List.of("home", "away")) {
                Object team = map(match.get(side)).get("team");
                Map<String, double[]> totals = new LinkedHashMap<>();
                List<Map<String, Object>> played = playedBefore(team, match, period[2], (Integer) period[1]);
                for (Map<String, Object> m : played) {
                    boolean home = team.equals(map(m.get("home")).get("team"));
                    Map<String, Object> own = map(m.get(home ? "home" : "away"));
                    Map<String, Object> other = map(m.get(home ? "away" : "home"));
                    for (String type : types) {
                        double[] t = totals.computeIfAbsent(type, k -> new double[2]);
                        t[0] += teamCount(type, own, other);
                        t[1] += teamCount(type, other, own);
                    }
                }
                totals.values().forEach(t -> {
                    t[0] /= perGame ? Math.max(1, played.size()) : 1;
                    t[1] /= perGame ? Math.max(1, played.size()) : 1;
                });
                sides.put(side, totals);
            }
            List<Object> rows = new ArrayList<>();
            for (String type : types) {
                Map<String, Object> row = new LinkedHashMap<>(Map.of("type", type));
                for (String side : List.of("home", "away")) {
                    double[] t = sides.get(side).getOrDefault(type, new double[2]);
                    row.put(side + "Value", t[0]);
                    row.put(side + "OpponentValue", perGame ? t[1] : null);
                }
                rows.add(row);
            }
            out.put((String) period[0], rows);
        }
        return out;
    }

    /** One side's count of a match for a team statistic type (the other side's numbers give what it conceded). */
    private static double teamCount(String type, Map<String, Object> own, Map<String, Object> other) {
        int scored = intOf(own.get("score"), 0);
        int conceded = intOf(other.get("score"), 0);
        Map<String, Object> stat = map(own.get("stat"));
        return switch (type) {
            case "Matches" -> 1;
            case "Wins" -> scored > conceded ? 1 : 0;
            case "Draws" -> scored == conceded ? 1 : 0;
            case "Losses" -> scored < conceded ? 1 : 0;
            case "Goals" -> scored;
            case "GoalsConceded" -> conceded;
            case "CleanSheet" -> conceded == 0 ? 1 : 0;
            case "BothScored" -> scored > 0 && conceded > 0 ? 1 : 0;
            case "TotalMoreTwoAndAHalf" -> scored + conceded > 2 ? 1 : 0;
            case "TotalLessTwoAndAHalf" -> scored + conceded < 3 ? 1 : 0;
            case "OntargetScoringAtt" -> intOf(stat.get("shotsOnTarget"), 0);
            case "PossessionPercentage" -> intOf(stat.get("ballPossession"), 0);
            case "CornerTaken" -> intOf(stat.get("cornerKicks"), 0);
            case "FkFoulLost" -> intOf(stat.get("fouls"), 0);
            case "TotalOffside" -> intOf(stat.get("offsides"), 0);
            case "TotalYellowCard" -> intOf(stat.get("yellowCards"), 0);
            case "TotalRedCard" -> intOf(stat.get("redCards"), 0);
            default -> 0;
        };
    }

    /** A side of a match's count for one team ranking attribute; other attributes give 0. */
    private static int teamRanked(Map<String, Object> side, String attribute) {
        return switch (attribute) {
            case "TOTAL_GOALS" -> intOf(side.get("score"), 0);
            case "TOTAL_YELLOW_CARD" -> intOf(map(side.get("stat")).get("yellowCards"), 0);
            case "TOTAL_RED_CARD" -> intOf(map(side.get("stat")).get("redCards"), 0);
            default -> 0;
        };
    }

    /** A season's player rankings: per game, each count over the player's matches played (two decimals). */
    private Resolver playerRanking(boolean perGame) {
        return (env, s) -> ids(input(env).get("attribute")).stream().map(attribute -> {
            Map<String, Object> in = input(env);
            List<?> participants = (List<?>) map(entity("seasons", s.get("id"))).getOrDefault("participants", List.of());
            List<String> teams = ids(in.get("teams"));
            List<String> positions = ids(in.get("amplua"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> p : all("players")) {
                Map<String, Object> stat = playerStat(p.get("id"), s.get("id"));
                double value = ranked(stat, attribute) / (perGame ? Math.max(1.0, intOf(stat.get("matchesPlayed"), 0)) : 1.0);
                if (value > 0 && participants.contains(p.get("currentClub"))
                        && (teams.isEmpty() || teams.contains(String.valueOf(p.get("currentClub")).replace("@teams/", "")))
                        && (positions.isEmpty() || positions.contains(String.valueOf(p.get("fieldPosition"))))) {
                    items.add(new LinkedHashMap<>(Map.of("value", value, "player", p, "team", deref(p.get("currentClub")))));
                }
            }
            return rankedItems(attribute, items, perGame, in);
        }).collect(Collectors.toList());
    }

    /** A season's team rankings, counted from its finished matches; per game, over each team's finished matches. */
    private Resolver teamRanking(boolean perGame) {
        return (env, s) -> ids(input(env).get("attribute")).stream().map(attribute -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object team : (List<?>) map(entity("seasons", s.get("id"))).getOrDefault("participants", List.of())) {
                int value = 0;
                int played = 0;
                for (Map<String, Object> m : all("matches")) {
                    if (!("@seasons/" + s.get("id")).equals(m.get("season")) || !"ENDED".equals(m.get("matchStatus"))) continue;
                    for (String side : List.of("home", "away")) {
                        Map<String, Object> t = map(m.get(side));
                        if (team.equals(t.get("team"))) {
                            value += teamRanked(t, attribute);
                            played++;
                        }
                    }
                }
                items.add(new LinkedHashMap<>(Map.of("value", value / (perGame ? Math.max(1.0, played) : 1.0), "team", deref(team))));
            }
            return rankedItems(attribute, items, perGame, input(env));
        }).collect(Collectors.toList());
    }

    /** Sorts ranking items by value, highest first, numbers their ranks and keeps the asked limit; values as the app shows them. */
    private static Map<String, Object> rankedItems(String attribute, List<Map<String, Object>> items, boolean perGame, Map<String, Object> in) {
        items.sort(Comparator.comparingDouble((Map<String, Object> i) -> (Double) i.get("value")).reversed());
        for (int i = 0; i < items.size(); i++) {
            double value = (Double) items.get(i).get("value");
            items.get(i).put("rank", i + 1);
            items.get(i).put("value", perGame ? String.format(java.util.Locale.ROOT, "%.2f", value) : String.valueOf((long) value));
        }
        return Map.of("attribute", attribute, "items", items.subList(0, Math.min(items.size(), intOf(in.get("limit"), items.size()))));
    }

    /** A player's count for one ranking attribute; attributes the data set does not count give 0. */
    private static int ranked(Map<String, Object> stat, String attribute) {
        return switch (attribute) {
            case "TOTAL_GOALS" -> intOf(stat.get("goalsScored"), 0);
            case "TOTAL_ASSISTS" -> intOf(stat.get("assists"), 0);
            case "GOALS_AND_ASSISTS" -> intOf(stat.get("goalsScored"), 0) + intOf(stat.get("assists"), 0);
            case "TOTAL_YELLOW_CARD" -> intOf(stat.get("yellowCards"), 0);
            case "TOTAL_RED_CARD" -> intOf(stat.get("redCards"), 0);
            case "TOTAL_GAMES" -> intOf(stat.get("matchesPlayed"), 0);
            default -> 0;
        };
    }

    /** The standings of a season (total, home and away tables), counted from its finished matches: 3 points a win, 1 a draw. */
    private Map<String, Object> standing(Object seasonId) {
        return standing(seasonId, Long.MAX_VALUE);
    }

    /** A team's rank in a standing's total table, as text; null when the table lacks it. */
    private static String place(Map<String, Object> standing, Object team) {
        return standing == null ? null : ((List<?>) standing.get("total")).stream().map(ContentStore::map).filter(l -> team.equals(l.get("team")))
                .map(l -> String.valueOf(l.get("rank"))).findFirst().orElse(null);
    }

    /** A season's matches by kick-off. */
    private List<Map<String, Object>> seasonMatches(Object seasonId) {
        return all("matches").stream().filter(m -> ("@seasons/" + seasonId).equals(m.get("season")))
                .sorted(Comparator.comparingLong(m -> ((Number) m.get("scheduledAtStamp")).longValue())).collect(Collectors.toList());
    }

    /** The standings of a season counted from its matches finished by the time [until] (a kick-off, in seconds). */
    private Map<String, Object> standing(Object seasonId, long until) {
        Map<String, Object> season = entity("seasons", seasonId);
        if (season == null) {
            return null;
        }
        Map<String, Map<String, Map<String, Object>>> tables = new LinkedHashMap<>();
        for (String table : new String[] {"total", "home", "away"}) {
            Map<String, Map<String, Object>> lines = new LinkedHashMap<>();
            for (Object team : (List<?>) season.getOrDefault("participants", List.of())) {
                lines.put((String) team, line((String) team));
            }
            tables.put(table, lines);
        }
        for (Map<String, Object> m : all("matches")) {
            if (!finished(m) || !("@seasons/" + seasonId).equals(m.get("season")) || ((Number) m.get("scheduledAtStamp")).longValue() > until) {
                continue;
            }
            Map<String, Object> home = map(m.get("home"));
            Map<String, Object> away = map(m.get("away"));
            int hs = intOf(home.get("score"), 0);
            int as = intOf(away.get("score"), 0);
            for (String table : new String[] {"total", "home"}) {
                record(tables.get(table).computeIfAbsent((String) home.get("team"), this::line), hs, as);
            }
            for (String table : new String[] {"total", "away"}) {
                record(tables.get(table).computeIfAbsent((String) away.get("team"), this::line), as, hs);
            }
        }
        Map<String, Object> standing = new LinkedHashMap<>();
        tables.forEach((table, lines) -> {
            List<Map<String, Object>> ranked = new ArrayList<>(lines.values());
            ranked.sort(Comparator.comparingInt((Map<String, Object> l) -> intOf(l.get("points"), 0))
                    .thenComparingInt(l -> intOf(l.get("goalDiff"), 0)).thenComparingInt(l -> intOf(l.get("goalsFor"), 0)).reversed());
            for (int i = 0; i < ranked.size(); i++) {
                ranked.get(i).put("rank", i + 1);
            }
            standing.put(table, ranked);
        });
        return standing;
    }

    private Map<String, Object> line(String team) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("team", team);
        for (String counter : new String[] {"played", "win", "draw", "loss", "goalsFor", "goalsAgainst", "goalDiff", "points", "rankChange"}) {
            line.put(counter, 0);
        }
        line.put("current_outcome", "");
        line.put("groupName", "");
        return line;
    }

    private static void record(Map<String, Object> line, int scored, int conceded) {
        String result = scored > conceded ? "win" : scored < conceded ? "loss" : "draw";
        line.put(result, intOf(line.get(result), 0) + 1);
        line.put("played", intOf(line.get("played"), 0) + 1);
        line.put("goalsFor", intOf(line.get("goalsFor"), 0) + scored);
        line.put("goalsAgainst", intOf(line.get("goalsAgainst"), 0) + conceded);
        line.put("goalDiff", intOf(line.get("goalsFor"), 0) - intOf(line.get("goalsAgainst"), 0));
        line.put("points", intOf(line.get("win"), 0) * 3 + intOf(line.get("draw"), 0));
    }

    private List<Map<String, Object>> tournamentsOf(Map<String, Object> country) {
        return all("tournaments").stream().filter(t -> ("@countries/" + country.get("id")).equals(t.get("country"))).collect(Collectors.toList());
    }

    private static LocalDate day(Map<String, Object> match) {
        return Instant.ofEpochSecond(((Number) match.get("scheduledAtStamp")).longValue()).atZone(ZoneId.of("UTC")).toLocalDate();
    }

    private List<Map<String, Object>> tagsOfType(String type) {
        return all("tags").stream().filter(t -> type.equals(t.get("type"))).collect(Collectors.toList());
    }

    private Object country(Map<String, Object> match) {
        Map<String, Object> season = map(deref(match.get("season")));
        Map<String, Object> tournament = map(deref(season.get("tournament")));
        return deref(tournament.get("country"));
    }

    /** The matches of one day in the given time zone, grouped by tournament. */
    private Object matchesByDate(DataFetchingEnvironment env, Map<String, Object> source) {
        Map<String, Object> filter = map(env.getArgument("filter"));
        ZoneId zone = ZoneId.of(filter.get("timezone") == null ? "UTC" : (String) filter.get("timezone"));
        LocalDate day = LocalDate.parse((String) filter.get("date"));
        Map<Object, List<Map<String, Object>>> byTournament = new LinkedHashMap<>();
        all("matches").stream()
                .filter(m -> Instant.ofEpochSecond(intOf(m.get("scheduledAtStamp"), 0)).atZone(zone).toLocalDate().equals(day))
                .sorted(Comparator.comparingInt(m -> intOf(m.get("scheduledAtStamp"), 0)))
                .forEach(m -> byTournament.computeIfAbsent(map(deref(m.get("season"))).get("tournament"), k -> new ArrayList<>()).add(m));
        List<Map<String, Object>> tournaments = new ArrayList<>();
        byTournament.forEach((tournament, matches) -> tournaments.add(Map.of("tournament", tournament, "matches", matches)));
        long live = byTournament.values().stream().flatMap(List::stream).filter(m -> "LIVE".equals(m.get("matchStatus"))).count();
        return Map.of("liveMatchesCount", (int) live, "tournaments", tournaments);
    }

    /** News or posts that pass the feed filter of the input (tags, sport, author, blog, status, flags). */
    private List<Map<String, Object>> filter(String collection, Map<String, Object> in) {
        Map<String, Object> tag = map(in.get("tag"));
        List<String> tagIds = ids(tag.get("ids"));
        String tagField = "HRU".equals(tag.get("idType")) ? "hru" : "id";
        List<String> sports = ids(in.get("sport"));
        List<String> authors = ids(in.get("author"));
        String kind = collection.equals("news") ? "News" : "Post";
        return all(collection).stream()
                .filter(item -> tagIds.isEmpty() || ((List<?>) deref(item.getOrDefault("tags", List.of()))).stream()
                        .anyMatch(t -> tagIds.contains(String.valueOf(map(t).get(tagField)))))
                .filter(item -> sports.isEmpty() || sports.contains(String.valueOf(item.getOrDefault("sport", "FOOTBALL"))))
                .filter(item -> authors.isEmpty() || authors.contains(String.valueOf(item.get("userId"))))
                .filter(item -> in.get("blogID") == null || Objects.equals(in.get("blogID"), map(deref(item.get("blog"))).get("id")))
                .filter(item -> in.get("status") == null || in.get("status").equals(item.getOrDefault("status", "PUBLISHED")))
                .filter(item -> !Boolean.TRUE.equals(in.get("isMain")) && !Boolean.TRUE.equals(in.get("main")) || Boolean.TRUE.equals(item.get("isMain")))
                .filter(item -> !Boolean.TRUE.equals(in.get("isMainInSection")) && !Boolean.TRUE.equals(in.get("mainInSection"))
                        || Boolean.TRUE.equals(item.get("isMainSection")))
                .map(item -> {
                    item.put("__typename", kind);
                    return item;
                })
                .collect(Collectors.toList());
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> items) {
        items.sort(Comparator.comparingLong((Map<String, Object> m) -> ((Number) m.getOrDefault("publicationTime", 0L)).longValue()).reversed());
        return items;
    }

    private static List<Map<String, Object>> popular(List<Map<String, Object>> items) {
        items.sort(Comparator.comparingInt((Map<String, Object> m) -> intOf(map(m.get("reactions")).get("likeCount"), 0)).reversed());
        return items;
    }

    /** One page of items by {pagination: {ByPage: {page, pageSize}}} (pages count from 1). */
    private static Map<String, Object> byPage(List<Map<String, Object>> items, Map<String, Object> in) {
        Map<String, Object> byPage = map(map(in.get("pagination")).get("ByPage"));
        int page = Math.max(1, intOf(byPage.get("page"), 1));
        int size = Math.max(1, intOf(byPage.get("pageSize"), 20));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("currentPage", page);
        info.put("pageSize", size);
        info.put("hasNextPage", to < items.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("items", new ArrayList<>(items.subList(from, to)));
        out.put("paginationInfo", info);
        return out;
    }

    /** One page of items by {after, first}; a cursor is the item's position in the whole list. */
    private static Map<String, Object> byCursor(List<Map<String, Object>> items, Map<String, Object> cursor) {
        int from = cursor.get("after") == null || "".equals(cursor.get("after")) ? 0 : Math.min(items.size(), Integer.parseInt((String) cursor.get("after")) + 1);
        int to = Math.min(items.size(), from + intOf(cursor.get("first"), 20));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("items", new ArrayList<>(items.subList(from, to)));
        out.put("paginationInfo", cursorInfo(from, to, items.size()));
        return out;
    }

    private static Map<String, Object> cursorInfo(int from, int to, int total) {
        Map<String, Object> info = new LinkedHashMap<>();
        // An empty page's cursors both point just before it, so "after" them continues at the same place.
        info.put("startCursor", from < to ? String.valueOf(from) : String.valueOf(from - 1));
        info.put("endCursor", String.valueOf(to - 1));
        info.put("totalItemsCount", total);
        info.put("hasNextPage", to < total);
        info.put("hasPrevPage", from > 0);
        return info;
    }

    private Map<String, Object> comments(Predicate<Map<String, Object>> which, Map<String, Object> in, DataFetchingEnvironment env) {
        Comparator<Map<String, Object>> byTime = Comparator.comparingLong(c -> Long.parseLong(String.valueOf(c.get("created"))));
        Comparator<Map<String, Object>> order = switch (String.valueOf(in.get("sort"))) {
            case "OLDEST" -> byTime;
            case "BEST" -> Comparator.comparingInt((Map<String, Object> c) -> intOf(map(c.get("reactions")).get("likeCount"), 0)).reversed();
            default -> byTime.reversed();
        };
        List<Map<String, Object>> list = all("comments").stream().filter(which).sorted(order).collect(Collectors.toList());
        return byCursor(list, map(map(in.get("pagination")).get("ByCursor")));
    }

    /** The threads the user wrote in, the one with the latest comment first. */
    private List<Map<String, Object>> discussions(String userId) {
        Comparator<Map<String, Object>> latest = Comparator.comparingLong(d -> ((List<Map<String, Object>>) d.get("comments")).stream()
                .mapToLong(c -> Long.parseLong(String.valueOf(c.get("created")))).max().orElse(0L));
        return all("comments").stream().filter(c -> c.get("parentId") == null).map(c -> discussion(c, userId))
                .filter(d -> d != null && d.get("userFirstComment") != null).sorted(latest.reversed()).collect(Collectors.toList());
    }

    private Map<String, Object> discussion(Map<String, Object> thread, String userId) {
        if (thread == null) {
            return null;
        }
        String me = "@users/" + userId;
        List<Map<String, Object>> comments = all("comments").stream().filter(c -> c == thread || Objects.equals(c.get("parentId"), thread.get("id")))
                .sorted(Comparator.comparingLong(c -> Long.parseLong(String.valueOf(c.get("created"))))).collect(Collectors.toList());
        Object readUntil = map(entity("users", userId) == null ? null : entity("users", userId).get("discussionReads")).get(thread.get("id"));
        Map<String, Object> first = comments.stream().filter(c -> me.equals(c.get("user"))).findFirst().orElse(null);
        // What came before the user's own first comment there counts as read too.
        long read = Math.max(readUntil == null ? 0L : Long.parseLong(String.valueOf(readUntil)),
                first == null ? 0L : Long.parseLong(String.valueOf(first.get("created"))));
        Map<String, Object> parent = new LinkedHashMap<>(map(commented(thread.get("objectClass"), thread.get("objectId"))));
        parent.put("__typename", "NEWS".equals(thread.get("objectClass")) ? "News" : "Post");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", thread.get("id"));
        out.put("comments", comments);
        out.put("parentObject", parent);
        out.put("threadInitialComment", thread);
        out.put("userFirstComment", first);
        out.put("threadNotificationType", me.equals(thread.get("user")) ? "POST_COMMENT" : "COMMENT_REPLY");
        out.put("unreadMessagesCount", (int) comments.stream()
                .filter(c -> !me.equals(c.get("user")) && Long.parseLong(String.valueOf(c.get("created"))) > read).count());
        return out;
    }

    /** True for a comment that passes a super-tag filter: none, or "ALL_COMMENT" (all comments), keeps every comment. */
    private static boolean superTagged(Map<String, Object> comment, Object superTag) {
        return superTag == null || "ALL_COMMENT".equals(superTag) || Objects.equals(superTag, comment.get("superTag"));
    }

    private Map<String, Object> reactions(Map<String, Object> owner) {
        return map(owner.computeIfAbsent("reactions", k -> new LinkedHashMap<>(Map.of("likeCount", 0L, "dislikeCount", 0L))));
    }

    private Map<String, Object> commented(Object objectClass, Object id) {
        String collection = Map.of("NEWS", "news", "POST", "posts", "COMMENT", "comments", "CHATMESSAGE", "messages", "CHAT", "chats", "CHATROOM", "chats")
                .getOrDefault(String.valueOf(objectClass), "");
        return entity(collection, id);
    }

    private Map<String, Object> ownComment(DataFetchingEnvironment env) {
        Map<String, Object> comment = entity("comments", input(env).get("commentID"));
        if (comment == null || !Objects.equals(comment.get("user"), "@users/" + signedIn(env))) {
            throw new IllegalArgumentException("No such comment of this user");
        }
        return comment;
    }

    /** Sets (or, with add false, takes back) the signed-in user's reaction and recounts likes and dislikes. */
    private Object react(DataFetchingEnvironment env, boolean add) {
        Map<String, Object> in = input(env);
        Map<String, Object> target = commented(in.get("objectClass"), in.get("objectID"));
        if (target == null) {
            throw new IllegalArgumentException("No such object");
        }
        String userId = signedIn(env);
        Map<String, Object> reactions = reactions(target);
        Map<String, Object> byUser = map(reactions.computeIfAbsent("byUser", k -> new LinkedHashMap<>()));
        Object previous = add ? byUser.put(userId, in.get("reactionType")) : byUser.remove(userId);
        if (previous != null) {
            count(reactions, previous, -1);
        }
        if (add) {
            count(reactions, in.get("reactionType"), 1);
        }
        return Map.of("objectID", in.get("objectID"), "object", reactions);
    }

    private static void count(Map<String, Object> reactions, Object type, int delta) {
        String counter = "DISLIKE".equals(type) ? "dislikeCount" : "likeCount";
        reactions.put(counter, Math.max(0, intOf(reactions.get(counter), 0) + delta));
    }

    private List<Map<String, Object>> messages(Object chatId) {
        return all("messages").stream().filter(m -> Objects.equals(m.get("chatID"), chatId))
                .sorted(Comparator.comparingLong(m -> ((Number) m.get("createdAt")).longValue())).collect(Collectors.toList());
    }

    private Map<String, Object> chatroom(Map<String, Object> chat, DataFetchingEnvironment env) {
        if (chat == null) {
            return null;
        }
        List<Map<String, Object>> messages = messages(chat.get("id"));
        Map<String, Object> user = entity("users", user(env));
        Object seen = user == null ? null : map(user.get("chatViews")).get(chat.get("id"));
        int firstUnread = seen == null ? 0 : messages.indexOf(entity("messages", seen)) + 1;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("chatroom", chat);
        out.put("lastMessage", messages.isEmpty() ? null : messages.get(messages.size() - 1));
        out.put("firstUnreadMessage", firstUnread < messages.size() ? messages.get(firstUnread) : null);
        out.put("unreadMessagesCount", messages.size() - firstUnread);
        return out;
    }

    /** The new messages of one chat, as {message} events, for one subscriber at a time. */
    private final class ChatFeed implements Publisher<Object>, Subscription {
        private final Object chatId;
        private final Deque<Object> pending = new ArrayDeque<>();
        private Subscriber<? super Object> subscriber;
        private long demand;

        ChatFeed(Object chatId) {
            this.chatId = chatId;
        }

        @Override
        public void subscribe(Subscriber<? super Object> s) {
            subscriber = s;
            chatFeeds.add(this);
            s.onSubscribe(this);
        }

        void offer(Map<String, Object> message) {
            if (Objects.equals(chatId, message.get("chatID"))) {
                synchronized (this) {
                    pending.add(Map.of("message", message));
                }
                drain();
            }
        }

        @Override
        public void request(long n) {
            synchronized (this) {
                demand = demand + n < 0 ? Long.MAX_VALUE : demand + n;
            }
            drain();
        }

        private void drain() {
            while (true) {
                Object next;
                synchronized (this) {
                    if (demand == 0 || pending.isEmpty()) {
                        return;
                    }
                    demand--;
                    next = pending.poll();
                }
                subscriber.onNext(next);
            }
        }

        @Override
        public void cancel() {
            chatFeeds.remove(this);
        }
    }

    // ---- graphql-java wiring

    private final class Wiring implements WiringFactory {
        private final DataFetcher<Object> fetcher = ContentStore.this::fetch;
        private final TypeResolver byTypename = env -> env.getSchema().getObjectType(String.valueOf(map(env.getObject()).get("__typename")));

        @Override
        public boolean providesDataFetcher(FieldWiringEnvironment environment) {
            return true;
        }

        @Override
        public DataFetcher<?> getDataFetcher(FieldWiringEnvironment environment) {
            return fetcher;
        }

        @Override
        public boolean providesTypeResolver(UnionWiringEnvironment environment) {
            return true;
        }

        @Override
        public TypeResolver getTypeResolver(UnionWiringEnvironment environment) {
            return byTypename;
        }

        @Override
        public boolean providesTypeResolver(InterfaceWiringEnvironment environment) {
            return true;
        }

        @Override
        public TypeResolver getTypeResolver(InterfaceWiringEnvironment environment) {
            return byTypename;
        }
    }

    /** TimeSecond and URL: values pass as they are stored (seconds as numbers, addresses as strings). */
    @SuppressWarnings("deprecation")
    private static GraphQLScalarType passThrough(String name) {
        return GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value) {
                return value;
            }

            @Override
            public Object parseValue(Object input) {
                return input;
            }

            @Override
            public Object parseLiteral(Object input) {
                if (input instanceof StringValue) {
                    return ((StringValue) input).getValue();
                }
                if (input instanceof IntValue) {
                    return ((IntValue) input).getValue().longValue();
                }
                if (input instanceof FloatValue) {
                    return ((FloatValue) input).getValue().doubleValue();
                }
                return input instanceof BooleanValue ? ((BooleanValue) input).isValue() : null;
            }
        }).build();
    }
}
