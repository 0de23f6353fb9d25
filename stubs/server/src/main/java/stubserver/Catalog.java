// Part of the stand-in for the cinema chain's backend (see BackendServer): theaters ordered by distance,
// movies now playing and coming soon, single theater / movie / event with their showtimes (generated from
// the theaters' schedules over the coming days), events and their types, emergencies, the compatibility
// check and the app profile.
package stubserver;

import static stubserver.BackendServer.dayOffset;
import static stubserver.BackendServer.num;
import static stubserver.BackendServer.ok;
import static stubserver.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalog {

    /** How many days ahead, today included, the schedules are played. */
    static final int DAYS = 14;
    static final DateTimeFormatter ID_TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmm");

    /** One generated showtime. */
    record Show(String id, JsonObject theater, JsonObject movie, String screen, LocalDateTime start, List<String> attributes) {
        int theaterId() { return theater.get("id").getAsInt(); }
        String movieId() { return str(movie, "id"); }
    }

    private final BackendServer server;

    Catalog(BackendServer server) { this.server = server; }

    void register(BackendServer s) {
        s.route("GET", "/api/theaters", req -> ok(theaterList(req)));
        s.route("GET", "/api/theaters/single/([^/]+)", req -> ok(theaterDetails(theater(req.path.get(0)), req)));
        s.route("GET", "/api/movies/nowplaying", req -> ok(movieList(req, false)));
        s.route("GET", "/api/movies/comingsoon", req -> ok(movieList(req, true)));
        s.route("GET", "/api/movies/single/([^/]+)", req -> ok(movieDetails(movie("id", req.path.get(0)), req, null)));
        s.route("GET", "/api/movies/singlebyexternalid/([^/]+)", req -> ok(movieDetails(movie("externalId", req.path.get(0)), req, null)));
        s.route("GET", "/api/movies/single/dbz/([^/]+)", req -> ok(movieDetails(movie("boxofficeId", req.path.get(0)), req, null)));
        s.route("GET", "/api/events", req -> ok(eventList(req)));
        s.route("GET", "/api/events/single/([^/]+)", req -> ok(eventDetails(event(req.path.get(0)))));
        s.route("GET", "/api/events/single/([^/]+)/([^/]+)", req -> {
            JsonObject event = event(req.path.get(0));
            JsonObject movie = movie("boxofficeId", req.path.get(1));
            Set<Integer> eventTheaters = ints(event.getAsJsonArray("theaters"));
            return ok(movieDetails(movie, req, t -> eventTheaters.contains(t.get("id").getAsInt())));
        });
        s.route("GET", "/api/emergency", req -> ok(emergencies(req)));
        s.route("GET", "/api/compatibility", req -> ok(compatibility(req)));
        s.route("GET", "/api/app/([^/]+)/config", req -> {
            JsonObject app = server.find("appProfiles", "id", req.path.get(0));
            if (app == null) throw new BackendServer.ApiError(404, "NotFound", "Unknown app " + req.path.get(0));
            if (!str(app, "token").equals(req.q("token"))) throw new BackendServer.ApiError(401, "InvalidToken", "Wrong app token");
            return BackendServer.raw(200, app.get("profile"));
        });
    }

    // ---- lookups ----

    JsonObject theater(String id) {
        JsonObject t = server.find("theaters", "id", id);
        if (t == null) t = server.find("theaters", "boxofficeId", id);
        if (t == null) throw new BackendServer.ApiError(404, "NotFound", "Unknown theater " + id);
        return t;
    }

    JsonObject movie(String key, String value) {
        JsonObject m = server.find("movies", key, value);
        if (m == null) throw new BackendServer.ApiError(404, "NotFound", "Unknown movie " + value);
        return m;
    }

    JsonObject event(String id) {
        JsonObject e = server.find("events", "id", id);
        if (e == null) throw new BackendServer.ApiError(404, "NotFound", "Unknown event " + id);
        return e;
    }

    // ---- theaters ----

    /**
     * The theaters a request is about: with latitude and longitude, those within radius (kilometers or
     * miles) nearest first, topped up with the nearest others to minimumResults, plus the keepIDs ones;
     * without coordinates, every theater (keepIDs first).
     */
    List<JsonObject> selectTheaters(BackendServer.Req req) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : server.array("theaters")) all.add(e.getAsJsonObject());
        Set<Integer> keep = new LinkedHashSet<>();
        String keepIds = req.q("keepIDs");
        if (keepIds != null) for (String id : keepIds.split(",")) if (!id.isBlank()) keep.add(Integer.parseInt(id.trim()));
        String lat = req.q("latitude"), lng = req.q("longitude");
        if (lat == null || lng == null) {
            all.sort(Comparator.comparing((JsonObject t) -> !keep.contains(t.get("id").getAsInt())));
            return all;
        }
        double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
        boolean miles = String.valueOf(req.q("unit")).toLowerCase().startsWith("mi");
        double radius = req.q("radius") == null ? Double.MAX_VALUE : Double.parseDouble(req.q("radius"));
        int minimum = req.q("minimumResults") == null ? 0 : Integer.parseInt(req.q("minimumResults"));
        all.sort(Comparator.comparingDouble(t -> distance(t, la, lo, miles)));
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject t : all) {
            if (distance(t, la, lo, miles) <= radius || chosen.size() < minimum || keep.contains(t.get("id").getAsInt())) chosen.add(t);
        }
        return chosen;
    }

    /** Great-circle distance from a theater to a point. */
    static double distance(JsonObject theater, double lat, double lng, boolean miles) {
        double r = miles ? 3958.8 : 6371.0;
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(theater.get("latitude").getAsDouble());
        double dp = p2 - p1, dl = Math.toRadians(theater.get("longitude").getAsDouble() - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private JsonArray theaterList(BackendServer.Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject t : selectTheaters(req)) out.add(theaterFeed(t));
        return out;
    }

    /** TheaterFeed: the theater's own fields and its attributes. */
    JsonObject theaterFeed(JsonObject t) {
        JsonObject feed = BackendServer.copyWithout(t, "schedule", "screens", "pricing", "attributes");
        feed.add("attributes", attributes(t.getAsJsonArray("attributes")));
        return feed;
    }

    private JsonArray attributes(JsonArray ids) {
        JsonArray out = new JsonArray();
        if (ids != null) for (JsonElement id : ids) {
            JsonObject a = server.find("attributes", "id", id.getAsString());
            if (a != null) out.add(a.deepCopy());
        }
        return out;
    }

    /**
     * TheaterDetailsFeed: the theater with its pricing and the movies it plays, each with its show dates.
     * firstDate/lastDate narrow the days; GroupBy (or ReturnShowtimes=true) asks for the showtimes grouped by
     * attributes under each date, otherwise the dates come alone.
     */
    private JsonObject theaterDetails(JsonObject t, BackendServer.Req req) {
        JsonObject feed = theaterFeed(t);
        feed.add("pricing", t.get("pricing") == null ? new JsonArray() : t.get("pricing").deepCopy());
        boolean withShowtimes = req.q("GroupBy") != null || Boolean.parseBoolean(req.q("ReturnShowtimes"));
        List<Show> shows = showtimes(BackendServer.parseDay(req.q("firstDate")), BackendServer.parseDay(req.q("lastDate")),
                s -> s.theaterId() == t.get("id").getAsInt());
        Map<String, List<Show>> byMovie = shows.stream().collect(Collectors.groupingBy(Show::movieId, LinkedHashMap::new, Collectors.toList()));
        JsonArray movies = new JsonArray();
        for (List<Show> list : byMovie.values()) {
            JsonObject m = movieFeed(list.get(0).movie());
            m.add("showdates", showdates(list, withShowtimes));
            movies.add(m);
        }
        feed.add("movies", movies);
        return feed;
    }

    // ---- movies ----

    /** MovieFeed: the movie's list fields, its release date computed from today. */
    JsonObject movieFeed(JsonObject m) {
        JsonObject feed = new JsonObject();
        for (String k : new String[] {"id", "boxofficeId", "title", "certification", "warning", "duration", "sortOrder", "premium", "sharingLink", "mediaItems"}) {
            if (m.has(k)) feed.add(k, m.get(k).deepCopy());
        }
        feed.addProperty("releaseDate", dayOffset(m, "releaseInDays"));
        return feed;
    }

    static boolean comingSoon(JsonObject m) { return num(m, "releaseInDays", 0) > 0; }

    /** Now playing: released movies with showtimes in the asked theaters; coming soon: movies not yet released. */
    private JsonArray movieList(BackendServer.Req req, boolean upcoming) {
        Set<Integer> theaters = selectTheaters(req).stream().map(t -> t.get("id").getAsInt()).collect(Collectors.toSet());
        Set<String> playing = showtimes(null, null, s -> theaters.contains(s.theaterId())).stream().map(Show::movieId).collect(Collectors.toSet());
        JsonArray out = new JsonArray();
        for (JsonElement e : server.array("movies")) {
            JsonObject m = e.getAsJsonObject();
            if (upcoming ? comingSoon(m) : !comingSoon(m) && playing.contains(str(m, "id"))) out.add(movieFeed(m));
        }
        return out;
    }

    /**
     * MovieDetailsFeed: the movie with synopsis, review, trailer, photos and crew, and the theaters (of the
     * request, or those accepted by theaterFilter) playing it with their show dates.
     */
    JsonObject movieDetails(JsonObject m, BackendServer.Req req, Predicate<JsonObject> theaterFilter) {
        JsonObject feed = movieFeed(m);
        for (String k : new String[] {"shortSynopsis", "longSynopsis", "review", "trailer", "photoGallery", "cast", "director"}) {
            if (m.has(k)) feed.add(k, m.get(k).deepCopy());
        }
        Set<Integer> theaters = (theaterFilter == null ? selectTheaters(req) : allTheaters().stream().filter(theaterFilter).toList())
                .stream().map(t -> t.get("id").getAsInt()).collect(Collectors.toSet());
        boolean withShowtimes = req.q("GroupBy") != null || Boolean.parseBoolean(req.q("ReturnShowtimes"));
        List<Show> shows = showtimes(BackendServer.parseDay(req.q("firstDate")), BackendServer.parseDay(req.q("lastDate")),
                s -> s.movieId().equals(str(m, "id")) && theaters.contains(s.theaterId()));
        Map<Integer, List<Show>> byTheater = shows.stream().collect(Collectors.groupingBy(Show::theaterId, TreeMap::new, Collectors.toList()));
        JsonArray list = new JsonArray();
        for (List<Show> l : byTheater.values()) {
            JsonObject t = theaterFeed(l.get(0).theater());
            t.add("showdates", showdates(l, withShowtimes));
            list.add(t);
        }
        feed.add("theaters", list);
        return feed;
    }

    private List<JsonObject> allTheaters() {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : server.array("theaters")) all.add(e.getAsJsonObject());
        return all;
    }

    // ---- showtimes ----

    /** The showtimes of the schedules between two days (default: the whole window from today) accepted by the filter. */
    List<Show> showtimes(LocalDate first, LocalDate last, Predicate<Show> filter) {
        LocalDate today = BackendServer.today();
        LocalDate from = first == null || first.isBefore(today) ? today : first;
        LocalDate to = last == null || last.isAfter(today.plusDays(DAYS - 1)) ? today.plusDays(DAYS - 1) : last;
        List<Show> out = new ArrayList<>();
        for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
            int offset = (int) (day.toEpochDay() - today.toEpochDay());
            for (JsonObject t : allTheaters()) {
                for (JsonElement se : t.getAsJsonArray("schedule")) {
                    JsonObject entry = se.getAsJsonObject();
                    if (offset < num(entry, "fromDay", 0) || offset > num(entry, "toDay", DAYS - 1)) continue;
                    JsonObject movie = server.find("movies", "id", str(entry, "movie"));
                    List<String> attrs = new ArrayList<>();
                    for (JsonElement a : entry.getAsJsonArray("attributes")) attrs.add(a.getAsString());
                    for (JsonElement time : entry.getAsJsonArray("times")) {
                        LocalDateTime start = day.atTime(LocalTime.parse(time.getAsString()));
                        String id = t.get("id").getAsString() + "-" + str(movie, "id") + "-" + start.format(ID_TIME);
                        Show s = new Show(id, t, movie, str(entry, "screen"), start, attrs);
                        if (filter.test(s)) out.add(s);
                    }
                }
            }
        }
        out.sort(Comparator.comparing(Show::start));
        return out;
    }

    /** The showtime of an id ("theater-movie-yyyyMMddHHmm"), or null. */
    Show showtime(String id) {
        if (id == null) return null;
        int dash = id.lastIndexOf('-');
        if (dash < 0) return null;
        LocalDate day;
        try {
            day = LocalDateTime.parse(id.substring(dash + 1), ID_TIME).toLocalDate();
        } catch (RuntimeException e) {
            return null;
        }
        return showtimes(day, day, s -> s.id().equals(id)).stream().findFirst().orElse(null);
    }

    /** ShowdateFeed list: one per day, each with its groupings (showtimes sharing the same attributes) when asked. */
    private JsonArray showdates(List<Show> shows, boolean withShowtimes) {
        Map<LocalDate, List<Show>> byDay = shows.stream().collect(Collectors.groupingBy(s -> s.start().toLocalDate(), TreeMap::new, Collectors.toList()));
        JsonArray out = new JsonArray();
        for (Map.Entry<LocalDate, List<Show>> day : byDay.entrySet()) {
            JsonObject d = new JsonObject();
            d.addProperty("date", BackendServer.format(day.getKey().atStartOfDay()));
            JsonArray groupings = new JsonArray();
            if (withShowtimes) {
                Map<List<String>, List<Show>> byAttrs = day.getValue().stream().collect(Collectors.groupingBy(Show::attributes, LinkedHashMap::new, Collectors.toList()));
                for (Map.Entry<List<String>, List<Show>> g : byAttrs.entrySet()) {
                    Show first = g.getValue().get(0);
                    JsonObject grouping = new JsonObject();
                    grouping.addProperty("id", first.theaterId() + "-" + first.movieId() + "-" + day.getKey() + "-" + String.join("+", g.getKey()));
                    JsonArray attrs = attributes(BackendServer.GSON.toJsonTree(g.getKey()).getAsJsonArray());
                    int priority = 0;
                    for (JsonElement a : attrs) priority = Math.max(priority, num(a.getAsJsonObject(), "priority", 0));
                    grouping.addProperty("priority", priority);
                    grouping.add("attributes", attrs);
                    JsonArray list = new JsonArray();
                    for (Show s : g.getValue()) list.add(showtimeFeed(s));
                    grouping.add("showtimes", list);
                    groupings.add(grouping);
                }
            }
            d.add("groupings", groupings);
            out.add(d);
        }
        return out;
    }

    /** ShowtimeFeed: start, bookable (not started), sold out (every seat taken) and the web checkout URL. */
    JsonObject showtimeFeed(Show s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id());
        o.addProperty("startDateTime", BackendServer.format(s.start()));
        boolean soldOut = server.booking.freeSeats(s) == 0;
        o.addProperty("isSoldOut", soldOut);
        o.addProperty("isBookable", !soldOut && s.start().isAfter(LocalDateTime.now()));
        o.addProperty("redirectTicketingUrl", server.baseUrl + "/checkout/" + s.id());
        o.addProperty("hasSeatMap", true);
        return o;
    }

    // ---- events, emergencies, compatibility ----

    private JsonObject eventFeed(JsonObject e) {
        JsonObject feed = BackendServer.copyWithout(e, "startInDays", "endInDays", "displayFromDays", "displayToDays",
                "shortDescription", "description", "theaters", "movies");
        feed.addProperty("start", dayOffset(e, "startInDays"));
        feed.addProperty("end", dayOffset(e, "endInDays"));
        JsonObject display = new JsonObject();
        display.addProperty("beginningDate", dayOffset(e, "displayFromDays"));
        display.addProperty("endDate", dayOffset(e, "displayToDays"));
        feed.add("display", display);
        return feed;
    }

    /** EventListFeed: the events shown today in the asked theaters, and their types. */
    private JsonObject eventList(BackendServer.Req req) {
        Set<Integer> theaters = selectTheaters(req).stream().map(t -> t.get("id").getAsInt()).collect(Collectors.toSet());
        JsonArray events = new JsonArray();
        Set<String> types = new LinkedHashSet<>();
        for (JsonElement el : server.array("events")) {
            JsonObject e = el.getAsJsonObject();
            boolean shown = num(e, "displayFromDays", 0) <= 0 && num(e, "displayToDays", 0) >= 0;
            if (!shown || ints(e.getAsJsonArray("theaters")).stream().noneMatch(theaters::contains)) continue;
            events.add(eventFeed(e));
            types.add(str(e, "type"));
        }
        JsonArray eventTypes = new JsonArray();
        for (JsonElement t : server.array("eventTypes")) if (types.contains(str(t.getAsJsonObject(), "id"))) eventTypes.add(t.deepCopy());
        JsonObject out = new JsonObject();
        out.add("events", events);
        out.add("eventTypes", eventTypes);
        return out;
    }

    /** EventDetailsFeed: the event with its descriptions, booking URL, associated movies and theaters. */
    private JsonObject eventDetails(JsonObject e) {
        JsonObject feed = eventFeed(e);
        feed.addProperty("shortDescription", str(e, "shortDescription"));
        feed.addProperty("description", str(e, "description"));
        Set<Integer> theaterIds = ints(e.getAsJsonArray("theaters"));
        String bookingUrl = "";
        JsonArray movies = new JsonArray();
        for (JsonElement id : e.getAsJsonArray("movies")) {
            JsonObject m = server.find("movies", "id", id.getAsString());
            JsonObject am = new JsonObject();
            am.addProperty("title", str(m, "title"));
            am.addProperty("boxofficeId", str(m, "boxofficeId"));
            am.addProperty("id", str(m, "id"));
            am.add("mediaItems", m.get("mediaItems").deepCopy());
            movies.add(am);
            if (bookingUrl.isEmpty() && Boolean.TRUE.equals(e.has("isBookable") && e.get("isBookable").getAsBoolean())) {
                List<Show> next = showtimes(null, null, s -> s.movieId().equals(str(m, "id")) && theaterIds.contains(s.theaterId())
                        && s.start().isAfter(LocalDateTime.now()));
                if (!next.isEmpty()) bookingUrl = server.baseUrl + "/checkout/" + next.get(0).id();
            }
        }
        feed.addProperty("bookingUrl", bookingUrl);
        feed.add("associatedMovies", movies);
        JsonArray theaters = new JsonArray();
        for (int id : theaterIds) theaters.add(theaterFeed(theater(String.valueOf(id))));
        feed.add("associatedTheaters", theaters);
        return feed;
    }

    /** EmergencyFeed list: the emergencies of the asked theaters (or of every theater when none is named). */
    private JsonArray emergencies(BackendServer.Req req) {
        Set<Integer> theaters = selectTheaters(req).stream().map(t -> t.get("id").getAsInt()).collect(Collectors.toSet());
        JsonArray out = new JsonArray();
        for (JsonElement el : server.array("emergencies")) {
            JsonObject e = el.getAsJsonObject();
            Set<Integer> concerned = ints(e.getAsJsonArray("theaters"));
            if (concerned.isEmpty() || concerned.stream().anyMatch(theaters::contains)) out.add(BackendServer.copyWithout(e, "theaters"));
        }
        return out;
    }

    /**
     * CompatibilityFeed: the minimum app version; when the request names its version (App-Version header or
     * version query), isCompatible tells whether it reaches that minimum.
     */
    private JsonObject compatibility(BackendServer.Req req) {
        JsonObject c = server.data.getAsJsonObject("compatibility").deepCopy();
        String version = req.header("App-Version") != null ? req.header("App-Version") : req.q("version");
        if (version != null) c.addProperty("isCompatible", compareVersions(version, str(c, "minimumVersion")) >= 0);
        return c;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static Set<Integer> ints(JsonArray a) {
        Set<Integer> out = new LinkedHashSet<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }
}
