// Stand-in replacement for the app's backend, which can't be had: the in-memory data.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Everything the server knows, held in memory. Callers synchronize on the store: the dispatcher
 * runs one endpoint at a time under its lock.
 */
final class Store {
    /** Page size of every list; the app asks for the next page once it holds 30 rows. */
    static final int PAGE = 30;
    /** A user counts as online for this long after their last request. */
    static final long ONLINE_SECONDS = 15 * 60;

    enum Kind { MARKER_COMMENT, CITY_MESSAGE, CITY_COMMENT, GROUP_MESSAGE, GROUP_COMMENT }

    static final class User {
        final String id;
        String name = "";
        long lastSeen;
        double lat, lon;
        boolean located, vip, avatar;
        int reportsAgainst;
        final Map<String, String> device = new HashMap<>();
        final List<Long> adClicks = new ArrayList<>();

        User(String id) {
            this.id = id;
        }

        boolean online() {
            return now() - lastSeen < ONLINE_SECONDS;
        }
    }

    /** A map marker. Temporary types expire a while after their last confirmation. */
    static final class Marker {
        final long id;
        final int type;
        final double lat, lon;
        final String userId;
        long confirmed;
        int speed;
        /** The backend's camera data (dr, dm, rf, hd): direction, direction mode, route flag, hidden flag; 0 for reports. */
        int direction, directionMode, routeFlag, hidden;
        long groupId, hashtagId, messageId;
        final Set<String> confirms = new HashSet<>(), rejects = new HashSet<>();

        Marker(long id, int type, double lat, double lon, String userId) {
            this.id = id;
            this.type = type;
            this.lat = lat;
            this.lon = lon;
            this.userId = userId;
            this.confirmed = now();
        }

        /** Lifetime in minutes by type; 0 means permanent (fixed cameras and posts). */
        long lifetimeMinutes() {
            return switch (type) {
                case 40, 41, 45 -> 120;
                case 50, 60 -> 180;
                case 80 -> 360;
                case 70 -> 24 * 60;
                default -> 0;
            };
        }

        int ageMinutes() {
            return (int) ((now() - confirmed) / 60);
        }

        /** Gone when expired or when more drivers rejected it than confirmed it (at least two). */
        boolean alive() {
            long life = lifetimeMinutes();
            if (life > 0 && ageMinutes() >= life) return false;
            return rejects.size() < 2 || rejects.size() <= confirms.size();
        }
    }

    /** A city or group message, or a comment on a marker or message. */
    static final class Post {
        final long id;
        final Kind kind;
        final String userId;
        long time;
        /** Marker id, message id (comments) or group id (group messages). */
        long parent;
        String text = "";
        double lat, lon;
        String vip = "0";
        String mediaServer = "";
        int theme, imageCount, radius;
        String videoSlots = "", blurSlots = "";
        boolean hasMedia, asGroup, draft, pending, deleted;
        int reposts;
        final Set<String> likes = new HashSet<>(), reports = new HashSet<>();

        Post(long id, Kind kind, String userId, long parent) {
            this.id = id;
            this.kind = kind;
            this.userId = userId;
            this.parent = parent;
            this.time = now();
        }

        boolean listed() {
            return !deleted && !draft;
        }
    }

    static final class Group {
        final long id;
        final String adminId;
        final long created = now();
        String name = "", description = "", country = "", city = "", lang = "";
        String openWall = "1", showAdmin = "1";
        boolean deleted;
        /** Follower id to follow number; numbers grow, so they order the followers list. */
        final Map<String, Long> followers = new LinkedHashMap<>();
        final Set<String> banned = new HashSet<>(), reports = new HashSet<>();

        Group(long id, String adminId) {
            this.id = id;
            this.adminId = adminId;
        }
    }

    static final class Hashtag {
        final long id, groupId;
        String name;
        Double lat, lon;
        boolean deleted;

        Hashtag(long id, long groupId, String name) {
            this.id = id;
            this.groupId = groupId;
            this.name = name;
        }
    }

    record City(long id, String name, double lat, double lon) {}

    /** One page of a list and how many rows are left after it (0 ends paging in the app). */
    record Page<T>(List<T> items, int remaining) {}

    final Map<String, User> users = new HashMap<>();
    final Map<Long, Marker> markers = new HashMap<>();
    final Map<Long, Post> posts = new HashMap<>();
    final Map<Long, Group> groups = new HashMap<>();
    final Map<Long, Hashtag> hashtags = new HashMap<>();
    /** Uploaded files by URL path, e.g. images/messages/small/100001.jpg. */
    final Map<String, byte[]> media = new HashMap<>();
    final Map<String, String> shortLinks = new HashMap<>();
    final List<Map<String, String>> supportRequests = new ArrayList<>();
    final List<City> cities = new ArrayList<>();
    /**
     * Ids are shared by every kind of record, so no two records ever have the same id. They start
     * at six digits: the app takes the last five digits of ids for colours and the first three
     * for media folders.
     */
    private long lastId = 100000;
    /** Numeric ids given to user keys that are not numbers, so every uid the app reads is a number. */
    private final Map<String, String> userNumbers = new HashMap<>();
    /**
     * For lists whose app takes as cursor the first row it got of the last page: per list and
     * viewer, the newest row of each page served to the oldest row of that page.
     */
    private final Map<String, Long> pageOldest = new HashMap<>();

    Store() {
        seedCities();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    long newId() {
        return ++lastId;
    }

    /** A user key as the user's id: a number stays as it is, anything else gets a number of its own. */
    String userNumber(String key) {
        if (key.isEmpty() || idValue(key) instanceof Long) return key;
        return userNumbers.computeIfAbsent(key, k -> String.valueOf(newId()));
    }

    /** The user with this id, created on first mention. */
    User user(String id) {
        return users.computeIfAbsent(id, User::new);
    }

    String name(String userId) {
        User u = users.get(userId);
        return u == null ? "" : u.name;
    }

    /**
     * A user id as a JSON value: a number when it is one (written the same way), since the app
     * reads "uid" with getLong and a string would go through a double and lose digits.
     */
    static Object idValue(String userId) {
        try {
            Long n = Long.valueOf(userId);
            return n.toString().equals(userId) ? n : userId;
        } catch (NumberFormatException e) {
            return userId;
        }
    }

    String badge(String userId) {
        User u = users.get(userId);
        return u != null && u.vip ? "1" : "0";
    }

    /** A new marker, confirmed by its author. */
    Marker addMarker(int type, double lat, double lon, String userId) {
        Marker m = new Marker(newId(), type, lat, lon, userId);
        m.confirms.add(userId);
        markers.put(m.id, m);
        return m;
    }

    Post newPost(Kind kind, String userId, long parent) {
        Post p = new Post(newId(), kind, userId, parent);
        posts.put(p.id, p);
        return p;
    }

    /** The post with this id and kind, deleted ones included, or null. */
    Post post(Kind kind, long id) {
        Post p = posts.get(id);
        return p != null && p.kind == kind ? p : null;
    }

    /** Listed posts of a kind under a parent, newest first. */
    List<Post> children(Kind kind, long parent) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.kind == kind && p.parent == parent && p.listed()) list.add(p);
        }
        list.sort(Comparator.comparingLong((Post p) -> p.id).reversed());
        return list;
    }

    int count(Kind kind, long parent) {
        int n = 0;
        for (Post p : posts.values()) {
            if (p.kind == kind && p.parent == parent && p.listed()) n++;
        }
        return n;
    }

    /** The first page, or with next the page of rows after the cursor. */
    static <T> Page<T> page(List<T> ordered, boolean next, Predicate<T> afterCursor) {
        return page(ordered, next, afterCursor, PAGE);
    }

    /** As page, with size rows to a page. */
    static <T> Page<T> page(List<T> ordered, boolean next, Predicate<T> afterCursor, int size) {
        List<T> rest = next ? ordered.stream().filter(afterCursor).toList() : ordered;
        int n = Math.min(size, rest.size());
        return new Page<>(new ArrayList<>(rest.subList(0, n)), rest.size() - n);
    }

    /**
     * The row a list's next page goes below: the oldest row of the page the cursor row was the
     * newest of (a page the app added in the order sent), else the cursor row itself.
     */
    long pageBelow(String list, long cursor) {
        return pageOldest.getOrDefault(list + "/" + cursor, cursor);
    }

    /** Notes a page served (newest first), so that its newest row leads on past its oldest. */
    void notePage(String list, List<Post> newestFirst) {
        for (Post p : newestFirst) pageOldest.remove(list + "/" + p.id);
        if (!newestFirst.isEmpty()) {
            pageOldest.put(list + "/" + newestFirst.get(0).id, newestFirst.get(newestFirst.size() - 1).id);
        }
    }

    // Replies shared by many endpoints

    /** The success reply: a one-row array, which is all most of the app's callbacks check for. */
    static List<Object> ok(Object... extra) {
        Map<String, Object> row = Json.obj("result", "1");
        row.putAll(Json.obj(extra));
        return List.of(row);
    }

    /** The refusal reply: an empty array (not found, not allowed, or invalid input). */
    static List<Object> none() {
        return List.of();
    }

    /** Like or unlike a message or comment of the given kind. */
    List<Object> like(Kind kind, long id, String userId, boolean on) {
        Post p = post(kind, id);
        if (p == null || !p.listed() || userId.isEmpty()) return none();
        if (on) p.likes.add(userId);
        else p.likes.remove(userId);
        return ok("lc", p.likes.size());
    }

    List<Object> report(Kind kind, long id, String userId) {
        Post p = post(kind, id);
        if (p == null || p.deleted || userId.isEmpty()) return none();
        p.reports.add(userId);
        return ok("reports", p.reports.size());
    }

    List<Object> repost(Kind kind, long id) {
        Post p = post(kind, id);
        if (p == null || !p.listed()) return none();
        p.reposts++;
        return ok("rc", p.reposts);
    }

    /** Deletes a post if allowed; deleting one's own already deleted post again also succeeds. */
    List<Object> delete(Post p, boolean allowed) {
        if (p == null || !allowed) return none();
        p.deleted = true;
        return ok("mid", String.valueOf(p.id));
    }

    /** A comment row as every comment list reads it. */
    Map<String, Object> commentRow(Post c, int remaining, String viewerId) {
        return Json.obj("rm", remaining, "mynm", name(viewerId), "ct", c.text, "uid", idValue(c.userId),
                "nm", name(c.userId), "ns", now(), "dt", c.time, "mid", String.valueOf(c.id),
                "lc", c.likes.size(), "uo", badge(c.userId));
    }

    List<Object> commentRows(Page<Post> page, String viewerId) {
        List<Object> rows = new ArrayList<>();
        for (Post c : page.items()) rows.add(commentRow(c, page.remaining(), viewerId));
        return rows;
    }

    // Uploaded media

    /** Stores an upload's bytes under each of the given URL paths. */
    void putMedia(Multipart.Upload upload, String... paths) {
        for (String path : paths) media.put(path, upload.bytes());
    }

    void removeMedia(String prefix) {
        media.keySet().removeIf(k -> k.startsWith(prefix));
    }

    /** Where a group message picture (size small or large) of a message and slot is served. */
    static String groupImage(String size, long messageId, String slot) {
        String id = String.valueOf(messageId);
        return "images/groups/messages/" + size + "/" + id.substring(0, 3) + "/" + id + "_" + slot + ".jpg";
    }

    static String userAvatar(String size, String userId) {
        String folder = userId.length() >= 3 ? userId.substring(0, 3) : userId;
        return "images/users/avatars/" + size + "/" + folder + "/" + userId + ".jpg";
    }

    // Geometry

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Reference table for the cities list: the places a user can open a city chat for. */
    private void seedCities() {
        Object[][] table = {
            {"Moscow", 55.7558, 37.6173}, {"Saint Petersburg", 59.9343, 30.3351}, {"Novosibirsk", 55.0084, 82.9357},
            {"Yekaterinburg", 56.8389, 60.6057}, {"Kazan", 55.7963, 49.1088}, {"Nizhny Novgorod", 56.2965, 43.9361},
            {"Chelyabinsk", 55.1644, 61.4368}, {"Samara", 53.1959, 50.1002}, {"Omsk", 54.9885, 73.3242},
            {"Rostov-on-Don", 47.2357, 39.7015}, {"Ufa", 54.7388, 55.9721}, {"Krasnoyarsk", 56.0153, 92.8932},
            {"Voronezh", 51.6720, 39.1843}, {"Perm", 58.0105, 56.2502}, {"Volgograd", 48.7080, 44.5133},
            {"Krasnodar", 45.0355, 38.9753}, {"Saratov", 51.5336, 46.0343}, {"Tyumen", 57.1613, 65.5250},
            {"Tolyatti", 53.5078, 49.4204}, {"Izhevsk", 56.8526, 53.2045}, {"Barnaul", 53.3548, 83.7698},
            {"Ulyanovsk", 54.3142, 48.4031}, {"Irkutsk", 52.2870, 104.3050}, {"Khabarovsk", 48.4827, 135.0838},
            {"Yaroslavl", 57.6261, 39.8845}, {"Vladivostok", 43.1155, 131.8855}, {"Makhachkala", 42.9849, 47.5047},
            {"Tomsk", 56.4977, 84.9744}, {"Orenburg", 51.7682, 55.0970}, {"Kemerovo", 55.3547, 86.0873},
            {"Naberezhnye Chelny", 55.7436, 52.3958}, {"Almetyevsk", 54.9014, 52.2973}, {"Nizhnekamsk", 55.6366, 51.8245},
            {"Ryazan", 54.6269, 39.6916}, {"Astrakhan", 46.3497, 48.0408}, {"Penza", 53.1959, 45.0183},
            {"Kirov", 58.6035, 49.6680}, {"Lipetsk", 52.6031, 39.5708}, {"Cheboksary", 56.1439, 47.2489},
            {"Kaliningrad", 54.7104, 20.4522}, {"Tula", 54.1931, 37.6173}, {"Sochi", 43.5855, 39.7231},
            {"Minsk", 53.9006, 27.5590}, {"Kyiv", 50.4501, 30.5234}, {"Almaty", 43.2220, 76.8512},
            {"Astana", 51.1694, 71.4491}, {"Tashkent", 41.2995, 69.2401}, {"Baku", 40.4093, 49.8671},
            {"Tbilisi", 41.7151, 44.8271}, {"Yerevan", 40.1792, 44.4991}, {"Bishkek", 42.8746, 74.5698},
            {"Riga", 56.9496, 24.1052}, {"Vilnius", 54.6872, 25.2797}, {"Tallinn", 59.4370, 24.7536},
            {"Warsaw", 52.2297, 21.0122}, {"Berlin", 52.5200, 13.4050}, {"Prague", 50.0755, 14.4378},
            {"Vienna", 48.2082, 16.3738}, {"Paris", 48.8566, 2.3522}, {"London", 51.5074, -0.1278},
            {"Madrid", 40.4168, -3.7038}, {"Rome", 41.9028, 12.4964}, {"Istanbul", 41.0082, 28.9784},
            {"New York", 40.7128, -74.0060}, {"Los Angeles", 34.0522, -118.2437}, {"Toronto", 43.6532, -79.3832},
            {"Mexico City", 19.4326, -99.1332}, {"Sao Paulo", -23.5505, -46.6333}, {"Buenos Aires", -34.6037, -58.3816},
            {"Cairo", 30.0444, 31.2357}, {"Dubai", 25.2048, 55.2708}, {"Delhi", 28.6139, 77.2090},
            {"Beijing", 39.9042, 116.4074}, {"Tokyo", 35.6762, 139.6503}, {"Seoul", 37.5665, 126.9780},
            {"Bangkok", 13.7563, 100.5018}, {"Sydney", -33.8688, 151.2093}, {"Johannesburg", -26.2041, 28.0473},
        };
        for (Object[] row : table) {
            cities.add(new City(newId(), (String) row[0], (Double) row[1], (Double) row[2]));
        }
    }
}
