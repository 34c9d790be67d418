// Stand-in replacement for the app's backend, which can't be had: users, profiles, support and
// the map markers with their comments.
package server;

import static server.Store.none;
import static server.Store.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ReplacementServer.Endpoint;
import server.ReplacementServer.Request;
import server.Store.Kind;
import server.Store.Marker;
import server.Store.Post;
import server.Store.User;

final class MapApi {
    /** A confirmation or a new marker within this distance of a marker means that marker. */
    private static final double SAME_PLACE_KM = 0.05;

    private final Store s;

    MapApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Endpoint> r) {
        r.put("users/first_open.php", this::firstOpen);
        r.put("users/user_token.php", q -> saveDevice(q, "user_token", "lang", "platform", "os_version", "app_name",
                "app_version", "app_build", "belong_server", "time_zone"));
        r.put("users/ab_notifi.php", q -> saveDevice(q, "notifi_type"));
        r.put("users/ads_open.php", this::adsOpen);
        r.put("users/user_count.php", this::userCount);
        r.put("users/support/create_support_request.php", this::support);
        r.put("users/profiles/get_user_acc_id.php", this::accountCheck);
        r.put("users/profiles/change_my_name.php", this::changeName);
        r.put("users/profiles/load_other_profile.php", this::profile);
        r.put("users/profiles/user_report.php", this::reportUser);
        r.put("users/profiles/delete_image_profile.php", this::deleteAvatar);
        // Not named in the code yet (the own-profile screen is missing): own profile and avatar upload.
        r.put("users/profiles/load_my_profile.php", this::profile);
        r.put("users/profiles/upload_small_image_profile.php", q -> uploadAvatar(q, "small"));
        r.put("users/profiles/upload_large_image_profile.php", q -> uploadAvatar(q, "large"));

        r.put("markers/load_markers.php", this::loadMarkers);
        r.put("markers/load_marker_info.php", this::markerInfo);
        r.put("markers/create_marker.php", this::createMarker);
        r.put("markers/confirm_marker.php", q -> vote(q, true));
        r.put("markers/unconfirm_marker.php", q -> vote(q, false));
        r.put("markers/set_speed.php", this::setSpeed);
        r.put("markers/comments/load_comment.php", this::loadComments);
        r.put("markers/comments/create_comment.php", this::createComment);
        r.put("markers/comments/delete_comment.php", this::deleteComment);
    }

    // Users

    /** [{p, v, nm, ns}]: p 1 flags ad-click abuse, v 1 asks for an update, ns is server time. */
    private Object firstOpen(Request q) {
        User u = s.user(q.text("reg_id"));
        saveDevice(q, "platform", "os_version", "app_name", "app_version", "app_build", "belong_server");
        long build = q.num("app_build");
        long newest = build;
        for (User other : s.users.values()) {
            try {
                newest = Math.max(newest, Long.parseLong(other.device.getOrDefault("app_build", "-1")));
            } catch (NumberFormatException ignored) {
                // builds that are not numbers don't take part
            }
        }
        int update = build >= 0 && newest > build ? 1 : 0;
        return List.of(Json.obj("p", recentAdClicks(u) > 2 ? 1 : 0, "v", update, "nm", u.name, "ns", Store.now()));
    }

    private Object saveDevice(Request q, String... keys) {
        String id = q.text("user_id").isEmpty() ? q.text("reg_id") : q.text("user_id");
        User u = s.user(id);
        for (String key : keys) {
            if (q.fields.containsKey(key)) u.device.put(key, q.text(key));
        }
        return ok();
    }

    private int recentAdClicks(User u) {
        long dayAgo = Store.now() - 24 * 3600;
        u.adClicks.removeIf(t -> t < dayAgo);
        return u.adClicks.size();
    }

    private Object adsOpen(Request q) {
        User u = s.user(q.text("user_id"));
        u.adClicks.add(Store.now());
        return ok("clicks", recentAdClicks(u));
    }

    /** [{uc}]: users seen in the last 15 minutes whose last position lies in the box. */
    private Object userCount(Request q) {
        double lat1 = q.dbl("pos_lat_diap1"), lat2 = q.dbl("pos_lat_diap2");
        double lon1 = q.dbl("pos_lon_diap1"), lon2 = q.dbl("pos_lon_diap2");
        int n = 0;
        for (User u : s.users.values()) {
            if (u.online() && u.located && u.lat >= lat1 && u.lat <= lat2 && u.lon >= lon1 && u.lon <= lon2) n++;
        }
        return List.of(Json.obj("uc", String.valueOf(n)));
    }

    private Object support(Request q) {
        Map<String, String> ticket = new LinkedHashMap<>(q.fields);
        ticket.put("time", String.valueOf(Store.now()));
        s.supportRequests.add(ticket);
        return ok("id", String.valueOf(s.supportRequests.size()));
    }

    // Profiles

    /** [{yes}]: "1" once the user has a profile name, which group creation needs. */
    private Object accountCheck(Request q) {
        User u = s.user(q.text("user_id"));
        return List.of(Json.obj("yes", u.name.isEmpty() ? "0" : "1", "id", Store.idValue(u.id)));
    }

    private Object changeName(Request q) {
        String name = q.text("user_name");
        if (name.isEmpty() || name.equals("0") || name.length() > 50) return none();
        s.user(q.text("user_id")).name = name;
        return ok("nm", name);
    }

    /**
     * [{nm, mc, pcmm, plmm, mr, usim, uo}]: name, messages posted, comments posted, likes
     * received, markers created, has an avatar (1/0) and the badge flag.
     */
    private Object profile(Request q) {
        User u = s.users.get(q.text("user_id"));
        if (u == null) return none();
        int messages = 0, comments = 0, likes = 0, markers = 0;
        for (Post p : s.posts.values()) {
            if (!p.userId.equals(u.id) || !p.listed()) continue;
            if (p.kind == Kind.CITY_MESSAGE || p.kind == Kind.GROUP_MESSAGE) messages++;
            else comments++;
            likes += p.likes.size();
        }
        for (Marker m : s.markers.values()) {
            if (m.userId.equals(u.id)) markers++;
        }
        return List.of(Json.obj("nm", u.name, "mc", String.valueOf(messages), "pcmm", String.valueOf(comments),
                "plmm", String.valueOf(likes), "mr", String.valueOf(markers), "usim", u.avatar ? "1" : "0",
                "uo", u.vip ? "1" : "0"));
    }

    private Object reportUser(Request q) {
        User u = s.users.get(q.text("user_id"));
        if (u == null) return none();
        u.reportsAgainst++;
        return ok();
    }

    private Object deleteAvatar(Request q) {
        User u = s.user(q.text("user_id"));
        s.media.remove(Store.userAvatar("small", u.id));
        s.media.remove(Store.userAvatar("large", u.id));
        u.avatar = false;
        return ok();
    }

    /** The file is named <user id>.<ext>. */
    private Object uploadAvatar(Request q, String size) {
        Multipart.Upload f = q.file("image");
        String id = f == null ? "" : baseName(f.fileName());
        if (id.isEmpty() && !q.text("user_id").isEmpty()) id = q.text("user_id");
        if (f == null || id.isEmpty()) return List.of(Json.obj("result", "0"));
        s.putMedia(f, Store.userAvatar(size, id));
        s.user(id).avatar = true;
        return ok();
    }

    static String baseName(String fileName) {
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    // Markers

    /**
     * Markers inside the box, each {pt type, lt, ln, pi id, sp speed limit, dr direction, dm
     * direction mode, rf route flag, cf confirmations, hd hidden flag, ag age in minutes}: the
     * columns of Main_Activity.markerData in order.
     */
    private Object loadMarkers(Request q) {
        double lat1 = q.dbl("pos_lat_diap1"), lat2 = q.dbl("pos_lat_diap2");
        double lon1 = q.dbl("pos_lon_diap1"), lon2 = q.dbl("pos_lon_diap2");
        User u = s.user(q.text("user_id"));
        if (!Double.isNaN(lat1 + lat2 + lon1 + lon2)) {
            u.lat = (lat1 + lat2) / 2;
            u.lon = (lon1 + lon2) / 2;
            u.located = true;
        }
        List<Marker> found = new ArrayList<>();
        for (Marker m : s.markers.values()) {
            if (m.alive() && m.lat >= lat1 && m.lat <= lat2 && m.lon >= lon1 && m.lon <= lon2) found.add(m);
        }
        found.sort(Comparator.comparingLong(m -> m.id));
        List<Object> rows = new ArrayList<>();
        for (Marker m : found) {
            rows.add(Json.obj("pt", m.type, "lt", m.lat, "ln", m.lon, "pi", m.id, "sp", m.speed, "dr", m.direction,
                    "dm", m.directionMode, "rf", m.routeFlag, "cf", m.confirms.size(), "hd", m.hidden, "ag", m.ageMinutes()));
        }
        return rows;
    }

    /** [{cr, rc, us_id, us_nm, hs, hi, hn, gi, gn, mi}] of one marker. */
    private Object markerInfo(Request q) {
        Marker m = s.markers.get(q.num("pos_id"));
        if (m == null || !m.alive()) return none();
        Store.Group g = s.groups.get(m.groupId);
        Store.Hashtag h = s.hashtags.get(m.hashtagId);
        boolean linked = g != null && !g.deleted;
        return List.of(Json.obj("cr", s.count(Kind.MARKER_COMMENT, m.id), "rc", m.confirms.size(), "us_id", m.userId,
                "us_nm", s.name(m.userId), "hs", linked ? "1" : "0", "hi", h != null ? String.valueOf(h.id) : "0",
                "hn", h != null ? h.name : "", "gi", linked ? String.valueOf(g.id) : "0", "gn", linked ? g.name : "",
                "mi", m.messageId > 0 ? String.valueOf(m.messageId) : "0"));
    }

    /**
     * A new marker; the same type within 50 m counts as confirming that marker instead. The fields
     * dr, dm, rf and hd put a camera's data in as the backend holds it; the app's reports send none.
     */
    private Object createMarker(Request q) {
        String userId = q.text("user_id");
        int type = (int) q.num("pos_type");
        double lat = q.dbl("pos_lat"), lon = q.dbl("pos_lon");
        if (userId.isEmpty() || type < 0 || Double.isNaN(lat) || Double.isNaN(lon)) return none();
        Marker m = nearest(lat, lon, type);
        if (m != null) {
            confirm(m, userId);
        } else {
            m = s.addMarker(type, lat, lon, userId);
            m.direction = (int) Math.max(0, q.num("dr"));
            m.directionMode = (int) Math.max(0, q.num("dm"));
            m.routeFlag = (int) Math.max(0, q.num("rf"));
            m.hidden = (int) Math.max(0, q.num("hd"));
        }
        String text = q.text("string_text");
        if (!text.isEmpty()) s.newPost(Kind.MARKER_COMMENT, userId, m.id).text = text;
        return ok("pi", m.id);
    }

    /** The closest live marker within 50 m, of the given type unless type is -1. */
    private Marker nearest(double lat, double lon, int type) {
        Marker best = null;
        double bestKm = SAME_PLACE_KM;
        for (Marker m : s.markers.values()) {
            if (!m.alive() || (type >= 0 && m.type != type)) continue;
            double d = Store.km(lat, lon, m.lat, m.lon);
            if (d <= bestKm) {
                best = m;
                bestKm = d;
            }
        }
        return best;
    }

    private static void confirm(Marker m, String userId) {
        m.rejects.remove(userId);
        m.confirms.add(userId);
        m.confirmed = Store.now();
    }

    /** Confirm or reject the marker at pos_lat/pos_lon; the author's own reject deletes it. */
    private Object vote(Request q, boolean yes) {
        String userId = q.text("user_id");
        Marker m = nearest(q.dbl("pos_lat"), q.dbl("pos_lon"), -1);
        if (m == null || userId.isEmpty()) return none();
        if (yes) {
            confirm(m, userId);
        } else if (userId.equals(m.userId)) {
            s.markers.remove(m.id);
        } else {
            m.confirms.remove(userId);
            m.rejects.add(userId);
        }
        return ok("pi", m.id, "cf", m.confirms.size(), "rj", m.rejects.size());
    }

    private Object setSpeed(Request q) {
        Marker m = s.markers.get(q.num("pos_id"));
        long speed = q.num("pos_speed");
        if (m == null || speed < 15 || speed > 90 || speed % 5 != 0) return none();
        m.speed = (int) speed;
        return ok("sp", m.speed);
    }

    /** The marker's latest 10 comments, newest first, as {rm, mynm, ct, uid, nm, ns, dt, mid, lc, uo}. */
    private Object loadComments(Request q) {
        List<Post> list = s.children(Kind.MARKER_COMMENT, q.num("pos_id"));
        int shown = Math.min(10, list.size());
        List<Object> rows = new ArrayList<>();
        for (Post c : list.subList(0, shown)) rows.add(s.commentRow(c, list.size() - shown, q.text("user_id")));
        return rows;
    }

    private Object createComment(Request q) {
        Marker m = s.markers.get(q.num("pos_id"));
        String text = q.text("comment_text");
        if (m == null || !m.alive() || text.isEmpty() || q.text("user_id").isEmpty()) return none();
        Post c = s.newPost(Kind.MARKER_COMMENT, q.text("user_id"), m.id);
        c.text = text;
        return ok("mid", String.valueOf(c.id));
    }

    /**
     * The app sends the marker's id as comment_id and the comment's slot (1 to 10) in the list
     * load_comment.php gave it as comment_pos; that comment is deleted if it is the user's.
     */
    private Object deleteComment(Request q) {
        List<Post> list = s.children(Kind.MARKER_COMMENT, q.num("comment_id"));
        long slot = q.num("comment_pos");
        if (slot < 1 || slot > Math.min(10, list.size())) return none();
        Post c = list.get((int) slot - 1);
        if (!c.userId.equals(q.text("user_id"))) return none();
        c.deleted = true;
        return ok("mid", String.valueOf(c.id));
    }
}
