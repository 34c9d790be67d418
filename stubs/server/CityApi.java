// Stand-in replacement for the app's backend, which can't be had: the cities list, city messages
// and their comments.
package server;

import static server.Store.none;
import static server.Store.ok;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.ReplacementServer.Endpoint;
import server.ReplacementServer.Request;
import server.Store.City;
import server.Store.Kind;
import server.Store.Post;

final class CityApi {
    private final Store s;

    CityApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Endpoint> r) {
        r.put("cities/load_cities_list.php", this::cities);
        r.put("cities/messages/load_messages.php", this::messages);
        r.put("cities/messages/load_one_message.php", this::oneMessage);
        r.put("cities/messages/create_message.php", this::createMessage);
        r.put("cities/messages/upload_small_message_image.php", q -> upload(q, "small"));
        r.put("cities/messages/upload_large_message_image.php", q -> upload(q, "large"));
        r.put("cities/messages/set_image_status.php", this::imageStatus);
        r.put("cities/messages/like_message.php", q -> s.like(Kind.CITY_MESSAGE, q.num("message_id"), q.text("user_id"), true));
        r.put("cities/messages/unlike_message.php", q -> s.like(Kind.CITY_MESSAGE, q.num("message_id"), q.text("user_id"), false));
        r.put("cities/messages/report_message.php", q -> s.report(Kind.CITY_MESSAGE, q.num("message_id"), q.text("user_id")));
        r.put("cities/messages/repost_message.php", q -> s.repost(Kind.CITY_MESSAGE, q.num("message_id")));
        r.put("cities/messages/delete_message.php", this::deleteMessage);

        r.put("cities/comments/load_comments.php", this::comments);
        r.put("cities/comments/create_comment.php", this::createComment);
        r.put("cities/comments/like_comment.php", q -> s.like(Kind.CITY_COMMENT, q.num("comment_id"), q.text("user_id"), true));
        r.put("cities/comments/unlike_comment.php", q -> s.like(Kind.CITY_COMMENT, q.num("comment_id"), q.text("user_id"), false));
        r.put("cities/comments/report_comment.php", q -> s.report(Kind.CITY_COMMENT, q.num("comment_id"), q.text("user_id")));
        r.put("cities/comments/delete_comment.php", this::deleteComment);
    }

    /**
     * Cities nearest first, filtered by search, as {gid, lt, ln, nn, dn}. dn is the distance in
     * km (the sort key); the next page (up_or_down=1) starts after dist_up, the last page's dn.
     * Without a position the list goes by name and dn is the row's place in it.
     */
    private Object cities(Request q) {
        double lat = q.dbl("lat"), lon = q.dbl("lon");
        boolean located = !Double.isNaN(lat) && !Double.isNaN(lon);
        String search = q.text("search").toLowerCase(Locale.ROOT);
        List<City> list = new ArrayList<>();
        for (City c : s.cities) {
            if (c.name().toLowerCase(Locale.ROOT).contains(search)) list.add(c);
        }
        list.sort(Comparator.comparing(City::name));
        Map<City, Double> key = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            City c = list.get(i);
            double d = located ? Store.km(lat, lon, c.lat(), c.lon()) : i + 1;
            key.put(c, Math.round(d * 1000) / 1000.0);
        }
        list.sort(Comparator.comparing(key::get));
        double after = Double.isNaN(q.dbl("dist_up")) ? -1 : q.dbl("dist_up");
        Store.Page<City> page = Store.page(list, q.num("up_or_down") == 1, c -> key.get(c) > after);
        List<Object> rows = new ArrayList<>();
        for (City c : page.items()) {
            rows.add(Json.obj("gid", String.valueOf(c.id()), "lt", String.valueOf(c.lat()), "ln", String.valueOf(c.lon()),
                    "nn", c.name(), "dn", String.valueOf(key.get(c))));
        }
        return rows;
    }

    /** The slider position (0, 1, 2, ...) to a search radius: 5 km, then 10 km per step. */
    static double radiusKm(long step) {
        return step <= 0 ? 5 : step * 10.0;
    }

    private static String vip(Request q) {
        return q.text("vip_status").equals("1") || q.text("st_or_vip").equals("1") ? "1" : "0";
    }

    private String viewer(Request q) {
        return q.text("user_id").isEmpty() ? q.text("id") : q.text("user_id");
    }

    /**
     * Messages of the tab (vip_status) within the radius of lat/lon, as {rm, mynm, ms, uid, nm, ns,
     * dt, mid, lc, cc, rc, is, srv, uo}; end_message > 0 asks for older ones. The app puts each row
     * of up_or_down 0 and 1 at the top of its list, so those pages go oldest first; it adds the
     * rows of up_or_down 2 in the order sent, so those go newest first. Either way its next cursor
     * is the page's first row (the newest of a page it added in order), or start_message, the
     * page's last row, when it reloaded with up_or_down 1 and then scrolled on.
     */
    private Object messages(Request q) {
        String viewer = viewer(q);
        String vip = vip(q);
        if (vip.equals("1")) s.user(viewer).vip = true;
        double lat = q.dbl("lat"), lon = q.dbl("lon");
        double km = radiusKm(q.fields.containsKey("radius") ? q.num("radius") : 2);
        List<Post> list = new ArrayList<>();
        for (Post p : s.posts.values()) {
            if (p.kind != Kind.CITY_MESSAGE || !p.listed() || !p.vip.equals(vip)) continue;
            if (!Double.isNaN(lat) && !Double.isNaN(lon) && Store.km(lat, lon, p.lat, p.lon) > km) continue;
            list.add(p);
        }
        list.sort(Comparator.comparingLong((Post p) -> p.id).reversed());
        boolean atTop = q.num("up_or_down") != 2;
        long end = q.num("end_message") > 0 || atTop ? q.num("end_message") : q.num("start_message");
        String key = "city/" + viewer;
        long below = s.pageBelow(key, end);
        Store.Page<Post> page = Store.page(list, end > 0, p -> p.id < below);
        s.notePage(key, page.items());
        if (atTop) Collections.reverse(page.items());
        List<Object> rows = new ArrayList<>();
        for (Post p : page.items()) {
            Map<String, Object> row = Json.obj("rm", page.remaining(), "mynm", s.name(viewer));
            row.putAll(messageFields(p, q));
            rows.add(row);
        }
        return rows;
    }

    private Map<String, Object> messageFields(Post p, Request q) {
        return Json.obj("ms", p.text, "uid", Store.idValue(p.userId), "nm", s.name(p.userId), "ns", Store.now(), "dt", p.time,
                "mid", String.valueOf(p.id), "lc", p.likes.size(), "cc", s.count(Kind.CITY_COMMENT, p.id),
                "rc", p.reposts, "is", p.hasMedia ? 1 : 0, "srv", p.mediaServer.isEmpty() ? q.apiBase() : p.mediaServer,
                "uo", s.badge(p.userId));
    }

    /** The comments screen header: as a list row, but rc is the comment count (the screen reads it so). */
    private Object oneMessage(Request q) {
        Post p = s.post(Kind.CITY_MESSAGE, q.num("message_id"));
        if (p == null || !p.listed()) return none();
        Map<String, Object> row = messageFields(p, q);
        row.put("rc", s.count(Kind.CITY_COMMENT, p.id));
        row.put("mynm", s.name(viewer(q)));
        return List.of(row);
    }

    /** [{mes_id}]; the picture follows by upload, named <mes_id>.<ext>. */
    private Object createMessage(Request q) {
        String userId = q.text("user_id");
        double lat = q.dbl("lat"), lon = q.dbl("lon");
        if (userId.isEmpty() || q.text("text_message").isEmpty() || Double.isNaN(lat) || Double.isNaN(lon)) return none();
        Post p = s.newPost(Kind.CITY_MESSAGE, userId, 0);
        p.text = q.text("text_message");
        p.lat = lat;
        p.lon = lon;
        p.radius = (int) Math.max(0, q.num("radius"));
        p.vip = vip(q);
        if (p.vip.equals("1")) s.user(userId).vip = true;
        p.mediaServer = q.text("media_server");
        return List.of(Json.obj("mes_id", String.valueOf(p.id)));
    }

    private Object upload(Request q, String size) {
        Multipart.Upload f = q.file("image");
        Post p = f == null ? null : s.post(Kind.CITY_MESSAGE, numberOf(MapApi.baseName(f.fileName())));
        if (p == null || p.deleted) return List.of(Json.obj("result", "0"));
        s.putMedia(f, "images/messages/" + size + "/" + p.id + ".jpg");
        return ok();
    }

    static long numberOf(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Marks the message as having a picture once one was uploaded. */
    private Object imageStatus(Request q) {
        Post p = s.post(Kind.CITY_MESSAGE, q.num("message_id"));
        if (p == null || !p.userId.equals(q.text("user_id"))) return none();
        p.hasMedia = s.media.containsKey("images/messages/small/" + p.id + ".jpg")
                || s.media.containsKey("images/messages/large/" + p.id + ".jpg");
        return ok("is", p.hasMedia ? 1 : 0);
    }

    private Object deleteMessage(Request q) {
        Post p = s.post(Kind.CITY_MESSAGE, q.num("message_id"));
        List<Object> reply = s.delete(p, p != null && p.userId.equals(q.text("user_id")));
        if (!reply.isEmpty()) {
            s.removeMedia("images/messages/small/" + p.id + ".");
            s.removeMedia("images/messages/large/" + p.id + ".");
        }
        return reply;
    }

    /**
     * Comments as {rm, mynm, ct, uid, nm, ns, dt, mid, lc, uo}; up_or_down 1 with end_comment_id
     * gives older ones. The app puts each row of up_or_down 0 at the top of its list, so that page
     * goes oldest first, and adds those of up_or_down 1 in the order sent, newest first; its next
     * cursor is the page's first row either way.
     */
    private Object comments(Request q) {
        List<Post> list = s.children(Kind.CITY_COMMENT, q.num("message_id"));
        long end = q.num("end_comment_id");
        String key = "citycomments/" + q.text("user_id");
        long below = s.pageBelow(key, end);
        Store.Page<Post> page = Store.page(list, q.num("up_or_down") == 1 && end > 0, c -> c.id < below);
        s.notePage(key, page.items());
        if (q.num("up_or_down") == 0) Collections.reverse(page.items());
        return s.commentRows(page, q.text("user_id"));
    }

    private Object createComment(Request q) {
        Post m = s.post(Kind.CITY_MESSAGE, q.num("message_id"));
        String text = q.text("comment_text");
        if (m == null || !m.listed() || text.isEmpty() || q.text("user_id").isEmpty()) return none();
        Post c = s.newPost(Kind.CITY_COMMENT, q.text("user_id"), m.id);
        c.text = text;
        return ok("mid", String.valueOf(c.id));
    }

    /** The comment's author or the author of the message it is under may delete it. */
    private Object deleteComment(Request q) {
        Post c = s.post(Kind.CITY_COMMENT, q.num("comment_id"));
        String userId = q.text("user_id");
        Post m = c == null ? null : s.posts.get(c.parent);
        return s.delete(c, c != null && (c.userId.equals(userId) || (m != null && m.userId.equals(userId))));
    }
}
