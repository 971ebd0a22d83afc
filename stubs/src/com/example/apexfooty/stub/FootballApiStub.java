/*
 * Answers the app's data requests over local HTTP from one JSON file, working out each match's
 * status, minute, goals and events from the clock at request time. Unlike the real service it
 * reads no request headers, so no API key is checked and no request quota is kept.
 */
package com.example.apexfooty.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Stand-in for the football data web API (API-Football v3), which can't be had here. A small HTTP
 * server on 127.0.0.1 that answers the paths and parameters the app calls from the data in
 * stubs/football-data.json (or the file named by the system property apexfooty.stub.data),
 * filtering and ordering it the way the real service does. Kickoffs in the data are minutes
 * from the moment the server starts, so status, elapsed minutes, goals and events follow the
 * clock: some matches are finished, some in play, some still to come. Image URLs point back at
 * this server, which serves no images (404).
 *
 * Use: {@code FootballApiStub server = FootballApiStub.start(0); server.baseUrl(); server.stop();}
 * or run main with a port (default 8089).
 */
public class FootballApiStub {

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final Set<String> LIVE = new HashSet<>(Arrays.asList("1H", "HT", "2H"));
    private static final Set<String> PATHS = new HashSet<>(Arrays.asList("leagues", "standings", "teams",
            "fixtures", "fixtures/events", "fixtures/statistics", "fixtures/lineups", "fixtures/headtohead",
            "predictions", "players", "players/squads", "players/topscorers", "players/topassists",
            "players/topyellowcards", "players/topredcards", "transfers", "trophies"));

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final JsonObject data;
    /** The moment the kickoff offsets count from: the start, rounded down to a quarter hour. */
    private final long start = System.currentTimeMillis() / 900_000 * 900_000;
    private final Map<Integer, JsonObject> leagues = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> teams = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> details = new LinkedHashMap<>();
    /** Each player's squad row ([id, number, name, position, birth]) and team, from the first squad naming them. */
    private final Map<Integer, JsonArray> rows = new LinkedHashMap<>();
    private final Map<Integer, Integer> rowTeam = new HashMap<>();
    private final List<JsonObject> fixtures = new ArrayList<>();

    private FootballApiStub(int port) throws IOException {
        String file = System.getProperty("apexfooty.stub.data", "stubs/football-data.json");
        try (Reader r = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("leagues")) leagues.put(id(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("teams")) {
            JsonObject t = e.getAsJsonObject();
            teams.put(id(t), t);
            if (!t.has("squad")) continue;
            for (JsonElement row : t.getAsJsonArray("squad")) {
                int pid = row.getAsJsonArray().get(0).getAsInt();
                if (rows.putIfAbsent(pid, row.getAsJsonArray()) == null) rowTeam.put(pid, id(t));
            }
        }
        for (JsonElement e : data.getAsJsonArray("players")) details.put(id(e), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("fixtures")) fixtures.add(e.getAsJsonObject());
        fixtures.sort(Comparator.comparingLong(this::kickoff).thenComparingInt(this::id));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static FootballApiStub start(int port) throws IOException {
        return new FootballApiStub(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        FootballApiStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Football API stand-in at " + s.baseUrl());
    }

    // ── HTTP ─────────────────────────────────────────────────────────────────

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Map<String, String> p = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        byte[] body;
        int code = 200;
        if (path.startsWith("media/")) {
            code = 404;
            body = new byte[0];
        } else {
            JsonArray response = null;
            JsonObject errors = new JsonObject();
            if (!PATHS.contains(path)) {
                errors.addProperty("endpoint", "This endpoint does not exist.");
            } else {
                try {
                    response = answer(path, p);
                } catch (RuntimeException e) {
                    response = null; // a number or timezone that doesn't parse
                }
                if (response == null) errors.addProperty("parameters", "No answer for the parameters " + p.keySet());
            }
            // Paging is always one page of one here. The real service splits long player lists
            // into pages and takes a page parameter, which this stub's exact parameter matching
            // turns into an error.
            JsonObject out = obj("get", path, "parameters", p.isEmpty() ? new JsonArray() : gson.toJsonTree(p),
                    "errors", errors.size() == 0 ? new JsonArray() : errors,
                    "results", response == null ? 0 : response.size(),
                    "paging", obj("current", 1, "total", 1),
                    "response", response == null ? new JsonArray() : response);
            body = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The response list for a known path, or null when the parameters are not a set the service takes. */
    private JsonArray answer(String path, Map<String, String> p) {
        switch (path) {
            case "leagues":
                if (p.isEmpty()) return list(leagues.values(), l -> league(l, false));
                if (is(p, "id")) return list(match(leagues.values(), l -> id(l) == num(p, "id")), l -> league(l, false));
                if (is(p, "current") && "true".equals(p.get("current")))
                    return list(match(leagues.values(), l -> current(l) != null), l -> league(l, true));
                return null;
            case "standings":
                return is(p, "league", "season") ? standings(num(p, "league"), num(p, "season")) : null;
            case "teams":
                if (is(p, "id")) return list(match(teams.values(), t -> id(t) == num(p, "id")), this::team);
                if (is(p, "league", "season")) {
                    Set<Integer> ids = new HashSet<>();
                    for (JsonObject f : season(num(p, "league"), num(p, "season"))) {
                        ids.add(f.get("home").getAsInt());
                        ids.add(f.get("away").getAsInt());
                    }
                    List<JsonObject> in = match(teams.values(), t -> ids.contains(id(t)));
                    in.sort(Comparator.comparing(t -> str(t, "name")));
                    return list(in, this::team);
                }
                if (is(p, "search")) {
                    String q = p.get("search").toLowerCase();
                    return list(match(teams.values(), t -> str(t, "name").toLowerCase().contains(q)
                            || str(t, "country").toLowerCase().contains(q)), this::team);
                }
                return null;
            case "fixtures":
                return fixturesFor(p);
            case "fixtures/headtohead": {
                if (!is(p, "h2h") && !is(p, "h2h", "last")) return null;
                String[] ids = p.get("h2h").split("-");
                Set<Integer> pair = new HashSet<>(Arrays.asList(Integer.parseInt(ids[0]), Integer.parseInt(ids[1])));
                List<JsonObject> meet = match(fixtures, f -> pair.equals(new HashSet<>(Arrays.asList(
                        f.get("home").getAsInt(), f.get("away").getAsInt())))
                        && (!p.containsKey("last") || "FT".equals(status(f))));
                return fixtureList(newestFirst(meet, p.containsKey("last") ? num(p, "last") : meet.size()), ZoneOffset.UTC);
            }
            case "fixtures/events":
            case "fixtures/statistics":
            case "fixtures/lineups":
            case "predictions": {
                if (!is(p, "fixture")) return null;
                JsonArray out = new JsonArray();
                for (JsonObject f : match(fixtures, f -> id(f) == num(p, "fixture"))) {
                    if (path.endsWith("events")) events(f, out);
                    else if (path.endsWith("statistics")) statistics(f, out);
                    else if (path.endsWith("lineups")) lineups(f, out);
                    else prediction(f, out);
                }
                return out;
            }
            case "players":
                if (is(p, "id", "season")) {
                    int pid = num(p, "id");
                    return rows.containsKey(pid) ? list(Arrays.asList(pid), id -> player(id, num(p, "season"))) : new JsonArray();
                }
                if (is(p, "search")) {
                    String q = p.get("search").toLowerCase();
                    return list(match(rows.keySet(), id -> rows.get(id).get(2).getAsString().toLowerCase().contains(q)),
                            id -> player(id, null));
                }
                return null;
            case "players/squads": {
                if (!is(p, "team")) return null;
                int team = num(p, "team");
                if (!teams.containsKey(team) || !teams.get(team).has("squad")) return new JsonArray();
                return list(teams.get(team).getAsJsonArray("squad"), row -> {
                    int pid = row.getAsJsonArray().get(0).getAsInt();
                    return obj("player", info(pid), "statistics", arr(obj("team", teamRef(team),
                            "games", obj("position", position(row.getAsJsonArray()), "number", row.getAsJsonArray().get(1)))));
                });
            }
            case "players/topscorers":
                return is(p, "league", "season") ? leaders(p, "goals", 0, "goals", 1) : null;
            case "players/topassists":
                return is(p, "league", "season") ? leaders(p, "goals", 1, "goals", 0) : null;
            case "players/topyellowcards":
                return is(p, "league", "season") ? leaders(p, "cards", 0, "cards", 2) : null;
            case "players/topredcards":
                return is(p, "league", "season") ? leaders(p, "cards", 2, "cards", 0) : null;
            case "transfers": {
                if (!is(p, "player") && !is(p, "team")) return null;
                int want = num(p, p.containsKey("player") ? "player" : "team");
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("transfers")) {
                    JsonObject t = e.getAsJsonObject();
                    boolean hit = p.containsKey("player") && t.get("player").getAsInt() == want;
                    for (JsonElement m : t.getAsJsonArray("transfers")) {
                        JsonObject mo = m.getAsJsonObject();
                        hit |= p.containsKey("team") && (num(mo.get("in")) == want || num(mo.get("out")) == want);
                    }
                    if (hit) found.add(t);
                }
                return list(found, this::transfers);
            }
            case "trophies": {
                if (!is(p, "player")) return null;
                JsonArray out = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("trophies")) {
                    if (e.getAsJsonObject().get("player").getAsInt() == num(p, "player")) {
                        out.addAll(e.getAsJsonObject().getAsJsonArray("trophies"));
                    }
                }
                return out;
            }
            default:
                return null;
        }
    }

    // ── Fixtures ─────────────────────────────────────────────────────────────

    private JsonArray fixturesFor(Map<String, String> p) {
        if (is(p, "live") || is(p, "league", "live")) {
            String live = p.get("live");
            Set<String> only = "all".equals(live) ? null : new HashSet<>(Arrays.asList(live.split("-")));
            return fixtureList(match(fixtures, f -> LIVE.contains(status(f))
                    && (only == null || only.contains(f.get("league").getAsString()))
                    && (!p.containsKey("league") || f.get("league").getAsInt() == num(p, "league"))), ZoneOffset.UTC);
        }
        // A date without a timezone gets no answer here, while the real service treats timezone as
        // optional.
        if (is(p, "date", "timezone")) {
            ZoneId zone = ZoneId.of(p.get("timezone"));
            LocalDate day = LocalDate.parse(p.get("date"));
            return fixtureList(match(fixtures, f -> Instant.ofEpochMilli(kickoff(f)).atZone(zone).toLocalDate().equals(day)), zone);
        }
        if (is(p, "league", "season")) return fixtureList(season(num(p, "league"), num(p, "season")), ZoneOffset.UTC);
        if (is(p, "id")) return fixtureList(match(fixtures, f -> id(f) == num(p, "id")), ZoneOffset.UTC);
        if (is(p, "team", "season", "last")) {
            List<JsonObject> played = match(fixtures, f -> plays(f, num(p, "team"))
                    && f.get("season").getAsInt() == num(p, "season") && "FT".equals(status(f)));
            return fixtureList(newestFirst(played, num(p, "last")), ZoneOffset.UTC);
        }
        if (is(p, "team", "next")) {
            List<JsonObject> next = match(fixtures, f -> plays(f, num(p, "team")) && "NS".equals(status(f)));
            return fixtureList(next.subList(0, Math.min(num(p, "next"), next.size())), ZoneOffset.UTC);
        }
        return null;
    }

    private List<JsonObject> season(int league, int season) {
        return match(fixtures, f -> f.get("league").getAsInt() == league && f.get("season").getAsInt() == season);
    }

    private List<JsonObject> newestFirst(List<JsonObject> list, int count) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong(this::kickoff).reversed());
        return out.subList(0, Math.min(count, out.size()));
    }

    private boolean plays(JsonObject f, int team) {
        return f.get("home").getAsInt() == team || f.get("away").getAsInt() == team;
    }

    private long kickoff(JsonObject f) {
        return start + f.get("kickoff").getAsLong() * 60_000;
    }

    /** Whole minutes since kickoff by the clock (negative before it). */
    private long since(JsonObject f) {
        return Math.floorDiv(System.currentTimeMillis() - kickoff(f), 60_000L);
    }

    /** 45 minutes a half, 15 at half time, 5 of stoppage at the end. */
    private String status(JsonObject f) {
        long m = since(f);
        // Only these five statuses occur here. The real service also reports states such as extra
        // time, penalties, postponed and cancelled, and can then fill its extra-time and penalty
        // scores, which are always null below.
        return m < 0 ? "NS" : m < 45 ? "1H" : m < 60 ? "HT" : m < 110 ? "2H" : "FT";
    }

    /** The match minute reached, -1 before kickoff. */
    private int played(JsonObject f) {
        long m = since(f);
        return (int) (m < 0 ? -1 : m < 45 ? m + 1 : m < 60 ? 45 : Math.min(90, m - 14));
    }

    private int goals(JsonObject f, String side, int upTo) {
        int team = f.get(side).getAsInt(), n = 0;
        for (JsonElement e : f.getAsJsonArray("events")) {
            JsonArray ev = e.getAsJsonArray();
            if (ev.get(0).getAsInt() <= upTo && ev.get(1).getAsInt() == team && "Goal".equals(ev.get(3).getAsString())) n++;
        }
        return n;
    }

    private JsonArray fixtureList(List<JsonObject> list, ZoneId zone) {
        return list(list, f -> fixture(f, zone));
    }

    private JsonObject fixture(JsonObject f, ZoneId zone) {
        String st = status(f);
        int played = played(f);
        boolean started = played >= 0, ft = "FT".equals(st);
        Integer home = started ? goals(f, "home", played) : null, away = started ? goals(f, "away", played) : null;
        JsonObject half = played >= 45 ? obj("home", goals(f, "home", 45), "away", goals(f, "away", 45)) : obj("home", null, "away", null);
        Boolean homeWins = ft && !home.equals(away) ? home > away : null;
        JsonObject venue = f.has("venue") ? f.getAsJsonObject("venue") : teams.get(f.get("home").getAsInt()).getAsJsonObject("venue");
        String[] longName = {"Not Started", "First Half", "Halftime", "Second Half", "Match Finished"};
        return obj("fixture", obj("id", f.get("id"), "referee", f.get("referee"), "timezone", zone.getId().equals("Z") ? "UTC" : zone.getId(),
                        "date", ISO.format(Instant.ofEpochMilli(kickoff(f)).atZone(zone)), "timestamp", kickoff(f) / 1000,
                        "venue", obj("id", venue.get("id"), "name", venue.get("name"), "city", venue.get("city")),
                        "status", obj("long", longName[Arrays.asList("NS", "1H", "HT", "2H", "FT").indexOf(st)],
                                "short", st, "elapsed", started ? played : null)),
                "league", leagueRef(f.get("league").getAsInt(), f.get("season").getAsInt(), f.get("round")),
                "teams", obj("home", winner(teamRef(f.get("home").getAsInt()), homeWins),
                        "away", winner(teamRef(f.get("away").getAsInt()), homeWins == null ? null : !homeWins)),
                "goals", obj("home", home, "away", away),
                "score", obj("halftime", half, "fulltime", ft ? obj("home", home, "away", away) : obj("home", null, "away", null),
                        "extratime", obj("home", null, "away", null), "penalty", obj("home", null, "away", null)));
    }

    private JsonObject winner(JsonObject team, Boolean won) {
        team.add("winner", json(won));
        return team;
    }

    /** The events up to the minute reached. */
    private void events(JsonObject f, JsonArray out) {
        for (JsonElement e : f.getAsJsonArray("events")) {
            JsonArray ev = e.getAsJsonArray();
            if (ev.get(0).getAsInt() > played(f)) continue;
            out.add(obj("time", obj("elapsed", ev.get(0), "extra", null), "team", teamRef(ev.get(1).getAsInt()),
                    "player", playerRef(ev.get(2)), "assist", playerRef(ev.get(5)),
                    "type", ev.get(3), "detail", ev.get(4), "comments", null));
        }
    }

    private JsonObject playerRef(JsonElement e) {
        if (e.isJsonNull()) return obj("id", null, "name", null);
        if (e.getAsJsonPrimitive().isString()) return obj("id", null, "name", e);
        return obj("id", e, "name", rows.get(e.getAsInt()).get(2));
    }

    /** Once the match is on: counts so far, scaled from the full-match numbers in the data. */
    private void statistics(JsonObject f, JsonArray out) {
        if (!f.has("stats") || played(f) < 0) return;
        JsonArray types = data.getAsJsonArray("statisticTypes");
        for (int side = 0; side < 2; side++) {
            JsonArray list = new JsonArray();
            for (int i = 0; i < types.size(); i++) {
                JsonElement v = f.getAsJsonArray("stats").get(i).getAsJsonArray().get(side);
                if (!v.isJsonNull() && v.getAsJsonPrimitive().isNumber()) v = json(Math.round(v.getAsInt() * played(f) / 90.0));
                list.add(obj("type", types.get(i), "value", v));
            }
            out.add(obj("team", teamRef(f.get(side == 0 ? "home" : "away").getAsInt()), "statistics", list));
        }
    }

    /** Line-ups are out 40 minutes before kickoff: the first eleven of each squad start. */
    private void lineups(JsonObject f, JsonArray out) {
        if (since(f) < -40) return;
        for (String side : new String[]{"home", "away"}) {
            JsonObject t = teams.get(f.get(side).getAsInt());
            if (!t.has("squad")) continue;
            JsonArray xi = new JsonArray(), subs = new JsonArray();
            JsonArray squad = t.getAsJsonArray("squad");
            for (int i = 0; i < squad.size(); i++) {
                JsonArray row = squad.get(i).getAsJsonArray();
                (i < 11 ? xi : subs).add(obj("player", obj("id", row.get(0), "name", row.get(2),
                        "number", row.get(1), "pos", row.get(3), "grid", null)));
            }
            out.add(obj("team", teamRef(id(t)), "formation", t.get("formation"), "startXI", xi, "substitutes", subs));
        }
    }

    /** From the [home, draw, away] percentages in the data; the favourite is the likelier side. */
    private void prediction(JsonObject f, JsonArray out) {
        if (!f.has("pred")) return;
        JsonArray pc = f.getAsJsonArray("pred");
        int h = pc.get(0).getAsInt(), d = pc.get(1).getAsInt(), a = pc.get(2).getAsInt();
        JsonObject fav = teamRef(f.get(h >= a ? "home" : "away").getAsInt());
        String name = fav.get("name").getAsString();
        boolean sure = Math.max(h, a) >= 50;
        // Only predictions, league and teams are filled; the real answer also carries comparison
        // and head-to-head sections.
        out.add(obj("predictions", obj(
                        "winner", obj("id", fav.get("id"), "name", name, "comment", sure ? "Win" : "Win or draw"),
                        "win_or_draw", !sure, "under_over", d >= 30 ? "-2.5" : "+1.5",
                        "goals", obj("home", h > a ? "-2.5" : "-1.5", "away", a > h ? "-2.5" : "-1.5"),
                        "advice", sure ? "Winner : " + name : "Double chance : " + name + " or draw",
                        "percent", obj("home", h + "%", "draw", d + "%", "away", a + "%")),
                "league", leagueRef(f.get("league").getAsInt(), f.get("season").getAsInt(), f.get("round")),
                "teams", obj("home", teamRef(f.get("home").getAsInt()), "away", teamRef(f.get("away").getAsInt()))));
    }

    // ── Standings ────────────────────────────────────────────────────────────

    /** Tables from the finished matches: 3 points a win, then goal difference, then goals scored. */
    private JsonArray standings(int leagueId, int season) {
        List<JsonObject> list = season(leagueId, season);
        if (list.isEmpty()) return new JsonArray();
        Map<Integer, int[][]> rec = new LinkedHashMap<>(); // team -> all/home/away x played, win, draw, lose, for, against
        Map<Integer, StringBuilder> form = new HashMap<>();
        for (JsonObject f : list) {
            for (String side : new String[]{"home", "away"}) {
                rec.putIfAbsent(f.get(side).getAsInt(), new int[3][6]);
                form.putIfAbsent(f.get(side).getAsInt(), new StringBuilder());
            }
            if (!"FT".equals(status(f))) continue;
            int hg = goals(f, "home", 90), ag = goals(f, "away", 90);
            for (int side = 0; side < 2; side++) {
                int team = f.get(side == 0 ? "home" : "away").getAsInt();
                int gf = side == 0 ? hg : ag, ga = side == 0 ? ag : hg;
                int res = gf > ga ? 1 : gf == ga ? 2 : 3;
                for (int[] r : new int[][]{rec.get(team)[0], rec.get(team)[side + 1]}) {
                    r[0]++;
                    r[res]++;
                    r[4] += gf;
                    r[5] += ga;
                }
                form.get(team).append("WDL".charAt(res - 1));
            }
        }
        JsonObject league = leagues.get(leagueId);
        Map<String, List<Integer>> groups = new TreeMap<>();
        for (int team : rec.keySet()) {
            JsonObject t = teams.get(team);
            String group = t.has("group") ? str(t, "group") : str(league, "name");
            groups.computeIfAbsent(group, g -> new ArrayList<>()).add(team);
        }
        JsonArray tables = new JsonArray();
        JsonArray zones = league.getAsJsonArray("zones");
        for (Map.Entry<String, List<Integer>> g : groups.entrySet()) {
            List<Integer> order = g.getValue();
            order.sort(Comparator.<Integer>comparingInt(t -> -points(rec.get(t)[0]))
                    .thenComparingInt(t -> rec.get(t)[0][5] - rec.get(t)[0][4])
                    .thenComparingInt(t -> -rec.get(t)[0][4])
                    .thenComparing(t -> str(teams.get(t), "name")));
            JsonArray table = new JsonArray();
            for (int i = 0; i < order.size(); i++) {
                int[][] r = rec.get(order.get(i));
                String f = form.get(order.get(i)).toString();
                table.add(obj("rank", i + 1, "team", teamRef(order.get(i)), "points", points(r[0]),
                        "goalsDiff", r[0][4] - r[0][5], "group", g.getKey(),
                        "form", f.isEmpty() ? null : f.substring(Math.max(0, f.length() - 5)),
                        "status", "same", "description", i < zones.size() ? zones.get(i) : null,
                        "all", record(r[0]), "home", record(r[1]), "away", record(r[2]),
                        "update", ISO.format(Instant.now().atZone(ZoneOffset.UTC))));
            }
            tables.add(table);
        }
        JsonObject ref = leagueRef(leagueId, season, null);
        ref.remove("round");
        ref.add("standings", tables);
        return arr(obj("league", ref));
    }

    private int points(int[] r) {
        return 3 * r[1] + r[2];
    }

    private JsonObject record(int[] r) {
        return obj("played", r[0], "win", r[1], "draw", r[2], "lose", r[3], "goals", obj("for", r[4], "against", r[5]));
    }

    // ── Players ──────────────────────────────────────────────────────────────

    /** The player with his statistics, only those of one season when season is given. */
    private JsonObject player(int pid, Integer season) {
        JsonArray stats = new JsonArray();
        JsonObject d = details.get(pid);
        if (d != null && d.has("stats")) for (JsonElement s : d.getAsJsonArray("stats")) {
            if (season == null || s.getAsJsonObject().get("season").getAsInt() == season) stats.add(stat(pid, s.getAsJsonObject()));
        }
        return obj("player", info(pid), "statistics", stats);
    }

    private JsonObject info(int pid) {
        JsonArray row = rows.get(pid);
        JsonObject d = details.containsKey(pid) ? details.get(pid) : new JsonObject();
        String birth = row.get(4).getAsString();
        JsonElement nationality = d.has("nationality") ? d.get("nationality") : teams.get(rowTeam.get(pid)).get("country");
        return obj("id", pid, "name", row.get(2), "firstname", d.get("firstname"), "lastname", d.get("lastname"),
                "age", Period.between(LocalDate.parse(birth), LocalDate.now(ZoneOffset.UTC)).getYears(),
                "birth", obj("date", birth, "place", d.get("birthPlace"), "country", nationality),
                "nationality", nationality, "height", d.get("height"), "weight", d.get("weight"),
                "injured", false, "photo", media("players/" + pid + ".png"));
    }

    /** One statistics entry of the data ({team, league, season, apps, minutes, rating, goals: [total, assists], ...}). */
    private JsonObject stat(int pid, JsonObject s) {
        int team = s.get("team").getAsInt();
        JsonElement number = null;
        if (teams.get(team).has("squad")) for (JsonElement row : teams.get(team).getAsJsonArray("squad")) {
            if (row.getAsJsonArray().get(0).getAsInt() == pid) number = row.getAsJsonArray().get(1);
        }
        JsonObject league = leagueRef(s.get("league").getAsInt(), s.get("season").getAsInt(), null);
        league.remove("round");
        JsonElement[] goals = pick(s, "goals", 2), saves = pick(s, "saves", 2);
        return obj("team", teamRef(team), "league", league,
                "games", obj("appearences", s.get("apps"), "lineups", null, "minutes", s.get("minutes"), "number", number,
                        "position", position(rows.get(pid)), "rating", s.get("rating"), "captain", false),
                "shots", fields(s, "shots", "total", "on"),
                "goals", obj("total", goals[0], "conceded", saves[1], "assists", goals[1], "saves", saves[0]),
                "passes", fields(s, "passes", "total", "key", "accuracy"),
                "tackles", fields(s, "tackles", "total", "blocks", "interceptions"),
                "dribbles", fields(s, "dribbles", "attempts", "success", "past"),
                "cards", fields(s, "cards", "yellow", "yellowred", "red"),
                "penalty", obj("won", null, "commited", null, "scored", pick(s, "penalty", 2)[0],
                        "missed", pick(s, "penalty", 2)[1], "saved", null));
    }

    private JsonArray leaders(Map<String, String> p, String key, int index, String thenKey, int thenIndex) {
        int league = num(p, "league"), season = num(p, "season");
        List<JsonObject[]> found = new ArrayList<>(); // {details, stats entry}
        for (JsonObject d : details.values()) {
            if (d.has("stats")) for (JsonElement s : d.getAsJsonArray("stats")) {
                JsonObject so = s.getAsJsonObject();
                if (so.get("league").getAsInt() == league && so.get("season").getAsInt() == season
                        && num(pick(so, key, index + 1)[index]) > 0) found.add(new JsonObject[]{d, so});
            }
        }
        found.sort(Comparator.<JsonObject[]>comparingInt(x -> -num(pick(x[1], key, index + 1)[index]))
                .thenComparingInt(x -> -num(pick(x[1], thenKey, thenIndex + 1)[thenIndex])));
        return list(found.subList(0, Math.min(20, found.size())),
                x -> obj("player", info(id(x[0])), "statistics", arr(stat(id(x[0]), x[1]))));
    }

    private JsonObject transfers(JsonObject t) {
        int pid = t.get("player").getAsInt();
        JsonArray list = new JsonArray();
        String update = "";
        for (JsonElement e : t.getAsJsonArray("transfers")) {
            JsonObject m = e.getAsJsonObject();
            list.add(obj("date", m.get("date"), "type", m.get("type"), "fee", m.get("fee"),
                    "teams", obj("in", teamRef(m.get("in").getAsInt()), "out", teamRef(m.get("out").getAsInt()))));
            if (str(m, "date").compareTo(update) > 0) update = str(m, "date");
        }
        return obj("player", obj("id", pid, "name", rows.get(pid).get(2), "photo", media("players/" + pid + ".png")),
                "update", update + "T00:00:00+00:00", "transfers", list);
    }

    private String position(JsonArray row) {
        switch (row.get(3).getAsString()) {
            case "G": return "Goalkeeper";
            case "D": return "Defender";
            case "M": return "Midfielder";
            default: return "Attacker";
        }
    }

    // ── Leagues and teams ────────────────────────────────────────────────────

    private JsonObject current(JsonObject league) {
        for (JsonElement s : league.getAsJsonArray("seasons")) {
            if (s.getAsJsonObject().get("current").getAsBoolean()) return s.getAsJsonObject();
        }
        return null;
    }

    private JsonObject league(JsonObject l, boolean onlyCurrent) {
        return obj("league", obj("id", l.get("id"), "name", l.get("name"), "type", l.get("type"),
                        "logo", media("leagues/" + id(l) + ".png")),
                "country", obj("name", l.get("country"), "code", l.get("code"), "flag", flag(l)),
                "seasons", onlyCurrent ? arr(current(l)) : l.get("seasons"));
    }

    private JsonObject leagueRef(int leagueId, int season, JsonElement round) {
        JsonObject l = leagues.get(leagueId);
        return obj("id", leagueId, "name", l.get("name"), "country", l.get("country"),
                "logo", media("leagues/" + leagueId + ".png"), "flag", flag(l), "season", season, "round", round);
    }

    private String flag(JsonObject league) {
        return league.get("code").isJsonNull() ? null : media("flags/" + str(league, "code").toLowerCase() + ".svg");
    }

    private JsonObject team(JsonObject t) {
        JsonObject v = t.getAsJsonObject("venue");
        return obj("team", obj("id", t.get("id"), "name", t.get("name"), "code", t.get("code"), "country", t.get("country"),
                        "founded", t.get("founded"), "national", t.get("national"), "logo", media("teams/" + id(t) + ".png")),
                "venue", v == null ? null : obj("id", v.get("id"), "name", v.get("name"), "address", v.get("address"),
                        "city", v.get("city"), "capacity", v.get("capacity"), "surface", v.get("surface"),
                        "image", media("venues/" + id(v) + ".png")));
    }

    private JsonObject teamRef(int team) {
        return obj("id", team, "name", teams.get(team).get("name"), "logo", media("teams/" + team + ".png"));
    }

    private String media(String file) {
        return baseUrl() + "media/" + file;
    }

    // ── JSON helpers ─────────────────────────────────────────────────────────

    private static boolean is(Map<String, String> p, String... keys) {
        // A request counts only when its parameter names equal one listed set exactly, with
        // nothing extra; the real service accepts optional parameters in many more combinations.
        return p.keySet().equals(new HashSet<>(Arrays.asList(keys)));
    }

    private static int num(Map<String, String> p, String key) {
        return Integer.parseInt(p.get(key));
    }

    private static int num(JsonElement e) {
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private int id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static <T> List<T> match(Iterable<T> items, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T t : items) if (keep.test(t)) out.add(t);
        return out;
    }

    private static <T> JsonArray list(Iterable<T> items, java.util.function.Function<T, JsonElement> each) {
        JsonArray out = new JsonArray();
        for (T t : items) out.add(each.apply(t));
        return out;
    }

    /** The first n values of the array under key, JSON null where it is missing or short. */
    private static JsonElement[] pick(JsonObject o, String key, int n) {
        JsonElement[] out = new JsonElement[n];
        JsonArray a = o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
        for (int i = 0; i < n; i++) out[i] = i < a.size() ? a.get(i) : JsonNull.INSTANCE;
        return out;
    }

    private static JsonObject fields(JsonObject o, String key, String... names) {
        JsonElement[] v = pick(o, key, names.length);
        JsonObject out = new JsonObject();
        for (int i = 0; i < names.length; i++) out.add(names[i], v[i]);
        return out;
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }
}
