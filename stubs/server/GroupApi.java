// Stand-in replacement for the app's backend, which can't be had: groups, their messages,
// comments, followers and hashtags, and the feed of followed groups.
package server;

import static server.Store.none;
import static server.Store.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import server.ReplacementServer.Endpoint;
import server.ReplacementServer.Request;
import server.Store.Group;
import server.Store.Hashtag;
import server.Store.Kind;
import server.Store.Marker;
import server.Store.Post;

/**
 * Serves a group-based social app's requests from an in-memory Store: register binds request paths
 * to handlers, and each handler reads request fields, looks up or changes the store's groups,
 * posts, hashtags and markers, then returns JSON-style rows or the store's none/ok replies. Groups
 * and hashtags are removed by setting a deleted flag, which the group lookup and hashtag checks
 * then skip. A message is made in three steps: preCreate makes a draft and returns its id, uploads
 * named after that id attach media, and createMessage publishes it, held for the admin when the
 * wall is closed. Lists are sorted, then cut into pages by Store.page using the cursor values the
 * request sends.
 */
final class GroupApi {
    private final Store s;

    GroupApi(Store store) {
        this.s = store;
    }

    void register(Map<String, Endpoint> r) {
        r.put("groups/load_all_groups_list.php", this::allGroups);
        r.put("groups/load_follow_groups_list.php", this::followedGroups);
        r.put("groups/load_my_groups_list.php", this::myGroups);
        r.put("groups/load_group_info.php", this::groupInfo);
        r.put("groups/load_followers_list.php", this::followers);
        r.put("groups/load_preview_followers.php", this::previewFollowers);
        r.put("groups/follow_group.php", q -> follow(q, true));
        r.put("groups/unfollow_group.php", q -> follow(q, false));
        r.put("groups/report_group.php", this::reportGroup);

        r.put("groups/control/create_group.php", this::createGroup);
        r.put("groups/control/change_group.php", this::changeGroup);
        r.put("groups/control/delete_group.php", this::deleteGroup);
        r.put("groups/control/upload_small_group_image.php", q -> uploadGroupImage(q, "small"));
        r.put("groups/control/upload_large_group_image.php", q -> uploadGroupImage(q, "large"));
        r.put("groups/control/ban_user.php", q -> ban(q, true));
        r.put("groups/control/unban_user.php", q -> ban(q, false));

        r.put("groups/hashtags/load_hashtags.php", this::hashtags);
        r.put("groups/hashtags/set_hashtag_name.php", this::addHashtag);
        r.put("groups/hashtags/change_hashtag_name.php", this::renameHashtag);
        r.put("groups/hashtags/delete_hashtag.php", this::deleteHashtag);
        r.put("groups/hashtags/set_hashtag_coor.php", this::placeHashtag);
        r.put("groups/hashtags/use_hashtag.php", this::useHashtag);

        r.put("groups/messages/load_messages.php", this::messages);
        r.put("groups/messages/load_one_message.php", this::oneMessage);
        r.put("groups/messages/pre_create_message.php", this::preCreate);
        r.put("groups/messages/create_message.php", this::createMessage);
        r.put("groups/messages/delete_content_message.php", this::deleteContent);
        r.put("groups/messages/delete_message.php", this::deleteMessage);
        r.put("groups/messages/like_message.php", q -> s.like(Kind.GROUP_MESSAGE, q.num("message_id"), q.text("user_id"), true));
        r.put("groups/messages/unlike_message.php", q -> s.like(Kind.GROUP_MESSAGE, q.num("message_id"), q.text("user_id"), false));
        r.put("groups/messages/report_message.php", q -> s.report(Kind.GROUP_MESSAGE, q.num("message_id"), q.text("user_id")));
        r.put("groups/messages/repost_message.php", q -> s.repost(Kind.GROUP_MESSAGE, q.num("message_id")));
        r.put("groups/messages/upload_small_message_image.php", q -> uploadMedia(q, "small"));
        r.put("groups/messages/upload_large_message_image.php", q -> uploadMedia(q, "large"));
        r.put("groups/messages/upload_message_video.php", q -> uploadMedia(q, "video"));

        r.put("groups/comments/load_comments.php", this::comments);
        r.put("groups/comments/create_comment.php", this::createComment);
        r.put("groups/comments/delete_comment.php", this::deleteComment);
        r.put("groups/comments/like_comment.php", q -> s.like(Kind.GROUP_COMMENT, q.num("comment_id"), q.text("user_id"), true));
        r.put("groups/comments/unlike_comment.php", q -> s.like(Kind.GROUP_COMMENT, q.num("comment_id"), q.text("user_id"), false));
        r.put("groups/comments/report_comment.php", q -> s.report(Kind.GROUP_COMMENT, q.num("comment_id"), q.text("user_id")));

        r.put("feed/load_feed.php", this::feed);
    }

    // Lookups and rules

    private Group group(long id) {
        Group g = s.groups.get(id);
        return g == null || g.deleted ? null : g;
    }

    private static boolean isAdmin(Group g, String userId) {
        return g != null && g.adminId.equals(userId);
    }

    private boolean adminsAny(String userId) {
        for (Group g : s.groups.values()) {
            if (!g.deleted && g.adminId.equals(userId)) return true;
        }
        return false;
    }

    /** Published, not deleted, in a live group; a post awaiting the admin only for its author and the admin. */
    private boolean visible(Post p, String viewer) {
        Group g = group(p.parent);
        return p.kind == Kind.GROUP_MESSAGE && p.listed() && g != null
                && (!p.pending || p.userId.equals(viewer) || isAdmin(g, viewer));
    }

    private int messageCount(Group g) {
        int n = 0;
        for (Post p : s.posts.values()) {
            if (p.kind == Kind.GROUP_MESSAGE && p.parent == g.id && p.listed() && !p.pending) n++;
        }
        return n;
    }

    private static boolean matches(Group g, String search) {
        String needle = search.toLowerCase(Locale.ROOT);
        return g.name.toLowerCase(Locale.ROOT).contains(needle) || g.description.toLowerCase(Locale.ROOT).contains(needle);
    }

    // Group lists

    private Map<String, Object> groupRow(Group g, int remaining, int messages, String viewer) {
        return Json.obj("rm", remaining, "gi", String.valueOf(g.id), "gn", g.name, "uc", g.followers.size(),
                "mc", messages, "as", adminsAny(viewer) ? "1" : "0");
    }

    /** All groups, most messages first, as {rm, gi, gn, uc, mc, as}; the cursor is end_mes_count/end_mes_id. */
    private Object allGroups(Request q) {
        String viewer = q.text("user_id");
        Map<Group, Integer> counts = new HashMap<>();
        List<Group> list = new ArrayList<>();
        for (Group g : s.groups.values()) {
            if (g.deleted || !matches(g, q.text("search"))) continue;
            list.add(g);
            counts.put(g, messageCount(g));
        }
        list.sort(Comparator.comparing((Group g) -> counts.get(g)).thenComparingLong(g -> g.id).reversed());
        long endCount = q.num("end_mes_count"), endId = q.num("end_mes_id");
        Store.Page<Group> page = Store.page(list, q.num("up_or_down") == 1 && endId > 0,
                g -> counts.get(g) < endCount || (counts.get(g) == endCount && g.id < endId));
        List<Object> rows = new ArrayList<>();
        for (Group g : page.items()) rows.add(groupRow(g, page.remaining(), counts.get(g), viewer));
        return rows;
    }

    /**
     * The groups named in array (the app's followed ids, "[3, 7]"), or the server's follows when
     * it is empty. An id whose group is gone gets a row with gi "null", as the app expects.
     */
    private Object followedGroups(Request q) {
        String viewer = q.text("user_id");
        List<Long> ids = new ArrayList<>();
        for (String piece : q.text("array").replaceAll("[\\[\\]\\s]", "").split(",")) {
            long id = CityApi.numberOf(piece);
            if (id > 0 && !ids.contains(id)) ids.add(id);
        }
        if (ids.isEmpty()) {
            List<Group> followed = new ArrayList<>();
            for (Group g : s.groups.values()) {
                if (!g.deleted && g.followers.containsKey(viewer)) followed.add(g);
            }
            followed.sort(Comparator.comparing((Group g) -> g.followers.get(viewer)).reversed());
            for (Group g : followed) ids.add(g.id);
        }
        List<Object> rows = new ArrayList<>();
        for (long id : ids) {
            Group g = group(id);
            if (g == null) {
                rows.add(Json.obj("rm", 0, "gi", "null", "gn", "", "uc", 0, "mc", 0, "as", adminsAny(viewer) ? "1" : "0"));
            } else if (matches(g, q.text("search"))) {
                rows.add(groupRow(g, 0, messageCount(g), viewer));
            }
        }
        return rows;
    }

    private Object myGroups(Request q) {
        String viewer = q.text("user_id");
        List<Group> list = new ArrayList<>();
        for (Group g : s.groups.values()) {
            if (!g.deleted && g.adminId.equals(viewer) && matches(g, q.text("search"))) list.add(g);
        }
        list.sort(Comparator.comparingLong((Group g) -> g.id).reversed());
        List<Object> rows = new ArrayList<>();
        for (Group g : list) rows.add(groupRow(g, 0, messageCount(g), viewer));
        return rows;
    }

    /**
     * [{mynm, gn, gts, gvs, gd, ows, sas, aui, an, uc, mc, gae, gaai}]: gts creation time, gvs "0"
     * once deleted, ows open wall (1 anyone posts, 0 posts wait for the admin), sas show admin, aui
     * and an the admin, uc followers, mc messages, gae admin email (not known: ""), gaai admin id.
     */
    private Object groupInfo(Request q) {
        Group g = s.groups.get(q.num("group_id"));
        if (g == null) return none();
        return List.of(Json.obj("mynm", s.name(q.text("user_id")), "gn", g.name, "gts", String.valueOf(g.created),
                "gvs", g.deleted ? "0" : "1", "gd", g.description, "ows", g.openWall, "sas", g.showAdmin,
                "aui", g.adminId, "an", s.name(g.adminId), "uc", g.followers.size(), "mc", messageCount(g),
                "gae", "", "gaai", g.adminId));
    }

    /** Followers, latest first, as {rm, name, number, id, uo}; the next page starts below start_mes_id. */
    private Object followers(Request q) {
        Group g = group(q.num("group_id"));
        if (g == null) return none();
        List<Map.Entry<String, Long>> list = new ArrayList<>(g.followers.entrySet());
        list.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        long start = q.num("start_mes_id");
        Store.Page<Map.Entry<String, Long>> page = Store.page(list, q.num("up_or_down") == 1 && start > 0,
                e -> e.getValue() < start);
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : page.items()) {
            rows.add(Json.obj("rm", page.remaining(), "name", s.name(e.getKey()), "number", e.getValue(),
                    "id", e.getKey(), "uo", online(e.getKey())));
        }
        return rows;
    }

    /** "1" while the user was seen lately (the followers list shows who is online). */
    private String online(String userId) {
        Store.User u = s.users.get(userId);
        return u != null && u.online() ? "1" : "0";
    }

    /** The five latest followers as {ava (user id, names the avatar), name}. */
    private Object previewFollowers(Request q) {
        Group g = group(q.num("group_id"));
        if (g == null) return none();
        List<Map.Entry<String, Long>> list = new ArrayList<>(g.followers.entrySet());
        list.sort(Map.Entry.<String, Long>comparingByValue().reversed());
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, Long> e : list.subList(0, Math.min(5, list.size()))) {
            rows.add(Json.obj("ava", e.getKey(), "name", s.name(e.getKey())));
        }
        return rows;
    }

    private Object follow(Request q, boolean on) {
        Group g = group(q.num("group_id"));
        String userId = q.text("user_id");
        if (g == null || userId.isEmpty()) return none();
        if (on) g.followers.putIfAbsent(userId, s.newId());
        else g.followers.remove(userId);
        return ok("uc", g.followers.size());
    }

    private Object reportGroup(Request q) {
        Group g = group(q.num("group_id"));
        if (g == null || q.text("user_id").isEmpty()) return none();
        g.reports.add(q.text("user_id"));
        return ok();
    }

    // Group management

    private static boolean validGroupText(String title, String description) {
        return !title.isEmpty() && title.length() <= 30 && !description.isEmpty() && description.length() <= 999;
    }

    /** [{mes_id}]: the new group's id, which also names its picture uploads. */
    private Object createGroup(Request q) {
        String userId = q.text("user_id");
        if (userId.isEmpty() || !validGroupText(q.text("text_title"), q.text("text_snippet"))) return none();
        Group g = new Group(s.newId(), userId);
        g.name = q.text("text_title");
        g.description = q.text("text_snippet");
        g.country = q.text("text_country");
        g.city = q.text("text_city");
        g.lang = q.text("admin_lang");
        g.openWall = q.text("open_wall").equals("0") ? "0" : "1";
        g.showAdmin = q.text("show_admin").equals("0") ? "0" : "1";
        s.groups.put(g.id, g);
        return List.of(Json.obj("mes_id", String.valueOf(g.id)));
    }

    private Object changeGroup(Request q) {
        Group g = group(q.num("group_id"));
        if (!isAdmin(g, q.text("user_id")) || !validGroupText(q.text("text_title"), q.text("text_snippet"))) return none();
        g.name = q.text("text_title");
        g.description = q.text("text_snippet");
        if (q.fields.containsKey("show_admin")) g.showAdmin = q.text("show_admin").equals("0") ? "0" : "1";
        return ok("gi", String.valueOf(g.id));
    }

    private Object deleteGroup(Request q) {
        Group g = group(q.num("group_id"));
        if (!isAdmin(g, q.text("user_id"))) return none();
        g.deleted = true;
        s.removeMedia("images/groups/avatars/small/" + g.id + ".");
        s.removeMedia("images/groups/avatars/large/" + g.id + ".");
        s.removeMedia("images/groups/small/" + g.id + ".");
        return ok("gi", String.valueOf(g.id));
    }

    /** The file is named <group id>.<ext>. */
    private Object uploadGroupImage(Request q, String size) {
        Multipart.Upload f = q.file("image");
        Group g = f == null ? null : group(CityApi.numberOf(MapApi.baseName(f.fileName())));
        if (g == null) return List.of(Json.obj("result", "0"));
        if (size.equals("small")) {
            s.putMedia(f, "images/groups/avatars/small/" + g.id + ".jpg", "images/groups/small/" + g.id + ".jpg");
        } else {
            s.putMedia(f, "images/groups/avatars/large/" + g.id + ".jpg");
        }
        return ok();
    }

    /** The app sends the banned user's id as user_id (and no admin id). */
    private Object ban(Request q, boolean on) {
        Group g = group(q.num("group_id"));
        String target = q.text("user_id");
        if (g == null || target.isEmpty() || target.equals(g.adminId)) return none();
        if (on) g.banned.add(target);
        else g.banned.remove(target);
        return ok();
    }

    // Hashtags (named places of a group; a post can drop a marker at one)

    /** {hi, hn} (+ hlat, hlon with return_coor=1, "0" while unplaced); control=0 lists placed ones only. */
    private Object hashtags(Request q) {
        long groupId = q.num("group_id");
        boolean all = q.text("control").equals("1");
        boolean coords = q.text("return_coor").equals("1");
        List<Hashtag> list = new ArrayList<>();
        for (Hashtag h : s.hashtags.values()) {
            if (h.groupId == groupId && !h.deleted && (all || h.lat != null)) list.add(h);
        }
        list.sort(Comparator.comparing((Hashtag h) -> h.name.toLowerCase(Locale.ROOT)));
        List<Object> rows = new ArrayList<>();
        for (Hashtag h : list) {
            Map<String, Object> row = Json.obj("hi", String.valueOf(h.id), "hn", h.name);
            if (coords) {
                row.put("hlat", h.lat == null ? "0" : String.valueOf(h.lat));
                row.put("hlon", h.lon == null ? "0" : String.valueOf(h.lon));
            }
            rows.add(row);
        }
        return rows;
    }

    private Hashtag ownHashtag(Request q) {
        Hashtag h = s.hashtags.get(q.num("hashtag_id"));
        return h != null && !h.deleted && isAdmin(group(h.groupId), q.text("user_id")) ? h : null;
    }

    private Object addHashtag(Request q) {
        Group g = group(q.num("group_id"));
        String name = q.text("hashtag_name");
        if (!isAdmin(g, q.text("user_id")) || name.isEmpty() || name.equals("#")) return none();
        for (Hashtag h : s.hashtags.values()) {
            if (h.groupId == g.id && !h.deleted && h.name.equalsIgnoreCase(name)) return none();
        }
        Hashtag h = new Hashtag(s.newId(), g.id, name);
        s.hashtags.put(h.id, h);
        return ok("hi", String.valueOf(h.id));
    }

    private Object renameHashtag(Request q) {
        Hashtag h = ownHashtag(q);
        if (h == null || q.text("hashtag_name").isEmpty()) return none();
        h.name = q.text("hashtag_name");
        return ok("hi", String.valueOf(h.id));
    }

    private Object deleteHashtag(Request q) {
        Hashtag h = ownHashtag(q);
        if (h == null) return none();
        h.deleted = true;
        return ok("hi", String.valueOf(h.id));
    }

    private Object placeHashtag(Request q) {
        Hashtag h = ownHashtag(q);
        double lat = q.dbl("hashtag_lat"), lon = q.dbl("hashtag_lon");
        if (h == null || Double.isNaN(lat) || Double.isNaN(lon) || Math.abs(lat) > 90 || Math.abs(lon) > 180) return none();
        h.lat = lat;
        h.lon = lon;
        return ok("hi", String.valueOf(h.id));
    }

    /** A post naming a placed hashtag drops a marker of pos_type there, linked to the group and post. */
    private Object useHashtag(Request q) {
        Hashtag h = s.hashtags.get(q.num("hashtag_id"));
        Group g = group(q.num("group_id"));
        long type = q.num("pos_type");
        if (h == null || h.deleted || h.lat == null || g == null || h.groupId != g.id || type < 0
                || g.banned.contains(q.text("user_id"))) {
            return none();
        }
        Marker m = s.addMarker((int) type, h.lat, h.lon, q.text("user_id"));
        m.groupId = g.id;
        m.hashtagId = h.id;
        m.messageId = Math.max(0, q.num("message_id"));
        return ok("pi", m.id);
    }

    // Group messages

    /** A message row as the messages list and the feed read it. */
    private Map<String, Object> messageRow(Post p, int remaining, String viewer, Request q) {
        Group g = group(p.parent);
        boolean awaiting = p.pending && p.userId.equals(viewer) && !isAdmin(g, viewer);
        return Json.obj("rm", remaining, "ms", p.text, "mt", p.theme, "uid", Store.idValue(p.userId), "nm", s.name(p.userId),
                "ns", Store.now(), "dt", p.time, "mid", String.valueOf(p.id), "lc", p.likes.size(),
                "cc", s.count(Kind.GROUP_COMMENT, p.id), "rc", p.reposts, "is", p.hasMedia ? 1 : 0,
                "ic", p.imageCount, "as", p.asGroup ? "1" : "0", "srv", p.mediaServer.isEmpty() ? q.apiBase() : p.mediaServer,
                "uo", s.badge(p.userId), "bs", p.blurSlots, "fz", awaiting ? 1 : 0, "vs", p.videoSlots);
    }

    /**
     * Rows to a page of group messages and of the feed: both screens ask for the next page only
     * once more than 30 messages are loaded (GroupMessagesCallback, Feed_Posts_List_Activity).
     */
    static final int MESSAGE_PAGE = 40;

    private Object messageRows(List<Post> list, Request q, boolean withGroup) {
        list.sort(Comparator.comparingLong((Post p) -> p.id).reversed());
        long end = q.num("end_message");
        Store.Page<Post> page = Store.page(list, q.num("up_or_down") == 1 && end > 0, p -> p.id < end, MESSAGE_PAGE);
        List<Object> rows = new ArrayList<>();
        for (Post p : page.items()) {
            Map<String, Object> row = messageRow(p, page.remaining(), q.text("user_id"), q);
            if (withGroup) {
                Group g = group(p.parent);
                row.put("gi", String.valueOf(g.id));
                row.put("gn", g.name);
            }
            rows.add(row);
        }
        return rows;
    }

    /** A group's messages newest first; up_or_down=1 with end_message gives older ones. */
    private Object messages(Request q) {
        long groupId = q.num("group_id");
        String viewer = q.text("user_id");
        List<Post> list = new ArrayList<>();
        for (Post p : s.posts.values()) {
            if (p.parent == groupId && visible(p, viewer)) list.add(p);
        }
        return messageRows(list, q, false);
    }

    /** Messages of the groups the user follows or runs, newest first, with gi and gn. */
    private Object feed(Request q) {
        String viewer = q.text("user_id");
        List<Post> list = new ArrayList<>();
        for (Post p : s.posts.values()) {
            Group g = p.kind == Kind.GROUP_MESSAGE ? group(p.parent) : null;
            if (g != null && (g.followers.containsKey(viewer) || isAdmin(g, viewer)) && visible(p, viewer)) list.add(p);
        }
        return messageRows(list, q, true);
    }

    /**
     * The comments screen header: {ms, mt, ns, dt, uid, nm, lc, rc, cc, is, ic, gi, aui, srv, ams,
     * gn, uo, bs, ubs, vs}; rc is the repost count (shown by the share button), ams the sender type,
     * ubs 1 when the message's author is banned from the group (the admin's ban/unban item).
     */
    private Object oneMessage(Request q) {
        Post p = s.post(Kind.GROUP_MESSAGE, q.num("message_id"));
        String viewer = q.text("user_id");
        if (p == null || !visible(p, viewer)) return none();
        Group g = group(p.parent);
        return List.of(Json.obj("ms", p.text, "mt", p.theme, "ns", Store.now(), "dt", p.time, "uid", Store.idValue(p.userId),
                "nm", s.name(p.userId), "lc", p.likes.size(), "rc", p.reposts, "cc", s.count(Kind.GROUP_COMMENT, p.id),
                "is", p.hasMedia ? 1 : 0, "ic", p.imageCount, "gi", String.valueOf(g.id), "aui", g.adminId,
                "srv", p.mediaServer.isEmpty() ? q.apiBase() : p.mediaServer, "ams", p.asGroup ? "1" : "0",
                "gn", g.name, "uo", s.badge(p.userId), "bs", p.blurSlots, "ubs", g.banned.contains(p.userId) ? 1 : 0,
                "vs", p.videoSlots, "mid", String.valueOf(p.id)));
    }

    /** [{mes_id}]: a draft that uploads name and create_message publishes. */
    private Object preCreate(Request q) {
        Group g = group(q.num("group_id"));
        String userId = q.text("user_id");
        if (g == null || userId.isEmpty()) return none();
        Post p = s.newPost(Kind.GROUP_MESSAGE, userId, g.id);
        p.draft = true;
        p.asGroup = q.text("admin_message").equals("1") && isAdmin(g, userId);
        p.mediaServer = q.text("media_server");
        return List.of(Json.obj("mes_id", String.valueOf(p.id)));
    }

    /** Publishes the draft: [{result "1", ubs 0}], or result "0" with ubs 1 for a banned user. */
    private Object createMessage(Request q) {
        Post p = s.post(Kind.GROUP_MESSAGE, q.num("message_id"));
        String userId = q.text("user_id");
        Group g = p == null ? null : group(p.parent);
        if (g == null || p.deleted || !p.userId.equals(userId)) return none();
        if (g.banned.contains(userId)) return List.of(Json.obj("result", "0", "ubs", 1));
        String text = q.text("text_message");
        int images = (int) Math.max(0, q.num("image_count"));
        String videos = q.text("video_status").replaceAll("[^1-9]", "");
        if (text.isEmpty() && images == 0 && videos.isEmpty()) return List.of(Json.obj("result", "0", "ubs", 0));
        p.text = text;
        p.theme = (int) Math.max(0, q.num("theme_message"));
        // the lists count a video among the pictures (each video slot has its picture too)
        p.imageCount = images + videos.length();
        p.videoSlots = videos;
        p.hasMedia = images > 0 || !videos.isEmpty();
        p.pending = g.openWall.equals("0") && !isAdmin(g, userId);
        p.draft = false;
        p.time = Store.now();
        return List.of(Json.obj("result", "1", "ubs", 0, "mes_id", String.valueOf(p.id), "fz", p.pending ? 1 : 0));
    }

    private void removeMessageMedia(long id) {
        String folder = String.valueOf(id).substring(0, 3) + "/" + id + "_";
        s.removeMedia("images/groups/messages/small/" + folder);
        s.removeMedia("images/groups/messages/large/" + folder);
        s.removeMedia("videos/groups/messages/" + folder);
        s.removeMedia("videos/messages/" + id + "_");
    }

    private boolean mayDelete(Post p, String userId) {
        return p != null && (p.userId.equals(userId) || isAdmin(s.groups.get(p.parent), userId));
    }

    /** Drops a draft's uploaded pictures and videos. */
    private Object deleteContent(Request q) {
        Post p = s.post(Kind.GROUP_MESSAGE, q.num("message_id"));
        if (!mayDelete(p, q.text("user_id"))) return none();
        removeMessageMedia(p.id);
        return ok("mid", String.valueOf(p.id));
    }

    /** With ms_status=1 (the call to the media server) only the media go; otherwise the message and its markers. */
    private Object deleteMessage(Request q) {
        Post p = s.post(Kind.GROUP_MESSAGE, q.num("message_id"));
        if (!mayDelete(p, q.text("user_id"))) return none();
        removeMessageMedia(p.id);
        if (q.text("ms_status").equals("1")) return ok("mid", String.valueOf(p.id));
        s.markers.values().removeIf(m -> m.messageId == p.id);
        return s.delete(p, true);
    }

    /** Files are named <message id>_<slot>.<ext>; images go to small/ or large/, videos to both video layouts. */
    private Object uploadMedia(Request q, String size) {
        Multipart.Upload f = q.file(size.equals("video") ? "video" : "image");
        String base = f == null ? "" : MapApi.baseName(f.fileName());
        int cut = base.lastIndexOf('_');
        Post p = cut < 0 ? null : s.post(Kind.GROUP_MESSAGE, CityApi.numberOf(base.substring(0, cut)));
        String slot = cut < 0 ? "" : base.substring(cut + 1);
        if (p == null || p.deleted || !slot.matches("[1-9]")) return List.of(Json.obj("result", "0"));
        if (size.equals("video")) {
            String id = String.valueOf(p.id);
            s.putMedia(f, "videos/groups/messages/" + id.substring(0, 3) + "/" + id + "_" + slot + ".mp4",
                    "videos/messages/" + id + "_" + slot + ".mp4");
        } else {
            s.putMedia(f, Store.groupImage(size, p.id, slot));
        }
        return ok();
    }

    // Comments on group messages

    private Object comments(Request q) {
        List<Post> list = s.children(Kind.GROUP_COMMENT, q.num("message_id"));
        long end = q.num("end_comment_id");
        return s.commentRows(Store.page(list, q.num("up_or_down") == 1 && end > 0, c -> c.id < end), q.text("user_id"));
    }

    private Object createComment(Request q) {
        Post m = s.post(Kind.GROUP_MESSAGE, q.num("message_id"));
        String userId = q.text("user_id");
        String text = q.text("comment_text");
        Group g = m == null ? null : group(m.parent);
        if (g == null || !m.listed() || text.isEmpty() || userId.isEmpty() || g.banned.contains(userId)) return none();
        Post c = s.newPost(Kind.GROUP_COMMENT, userId, m.id);
        c.text = text;
        return ok("mid", String.valueOf(c.id));
    }

    /** The comment's author, the message's author or the group admin may delete it. */
    private Object deleteComment(Request q) {
        Post c = s.post(Kind.GROUP_COMMENT, q.num("comment_id"));
        Post m = c == null ? null : s.posts.get(c.parent);
        String userId = q.text("user_id");
        return s.delete(c, c != null && (c.userId.equals(userId) || mayDelete(m, userId)));
    }
}
