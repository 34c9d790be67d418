/*
 * Handles the Dynamic Link that opened the map screen. It reads the link's query parameters and,
 * for the first match in a fixed order, either stores ids and a pending flag on Main_Activity for
 * later or starts the feed screen at once. Parameters of lower-ranked cases are ignored when a
 * higher one matches.
 */
package links;

import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import tasks.OnSuccessListener;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Kind 3: the Dynamic Link that opened the map screen (IndexedStoreRunnable kind 0). Its query
 * names what to open once the markers are there: posid, poslat and poslon a shared marker (shown
 * and selected), msgid a city message's comments, grpid a group, grppostid with "and" a group
 * message to repost (with "and" null, a feed post, opened in the feed). No link, or a link with none of these, changes nothing.
 */
public final class secondSignInResultListener implements OnSuccessListener {
    public final int kind;
    public final Main_Activity activity;

    public secondSignInResultListener(int kind, Main_Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null result or a link-less result ends here with no change to the activity.
        if (result == null) {
            return;
        }
        Uri link = ((PendingDynamicLinkData) result).getLink();
        if (link == null) {
            return;
        }
        Main_Activity activity = this.activity;
        String posId = link.getQueryParameter("posid");
        String lat = link.getQueryParameter("poslat");
        String lon = link.getQueryParameter("poslon");
        String messageId = link.getQueryParameter("msgid");
        String groupId = link.getQueryParameter("grpid");
        String postId = link.getQueryParameter("grppostid");
        // A position needs all three parameters. If any one is missing, the later cases are tried
        // instead.
        if (posId != null && lat != null && lon != null) {
            activity.messageMarkerPosId = posId;
            activity.messageLat = lat;
            activity.messageLon = lon;
            activity.showMessagePositionPending = true;
        } else if (messageId != null) {
            activity.cityCommentId = messageId;
            activity.openCityCommentsPending = true;
        } else if (groupId != null) {
            activity.groupId = groupId;
            activity.openGroupMessagesPending = true;
        } else if (postId != null && "null".equals(link.getQueryParameter("and"))) {
            // a feed post's link names no group: the feed opens the post's comments
            Intent feed = new Intent(activity, Feed_Posts_List_Activity.class);
            feed.putExtra("server", activity.serverNumber());
            feed.putExtra("repost", 1);
            feed.putExtra("messageid", postId);
            activity.startActivity(feed);
        } else if (postId != null) {
            activity.repostMessageId = postId;
            String and = link.getQueryParameter("and");
            // A missing "and" becomes an empty group id, so groupId is never set to null here.
            activity.groupId = and == null ? "" : and;
            activity.openRepostPending = true;
        }
    }
}
