/*
 * Builds one feed post and adds it to the static post list of the feed activity, formatting its
 * date label on the way. run first moves the server send time onto the device clock, then picks a
 * label from the day of month, then appends the item. How the list change reaches the RecyclerView
 * depends on the activity's loadDirection. index and total place the post in its batch, and only
 * the run for the last post updates endMessage and clears the loading flag.
 */
package app.click;

import com.google.android.gms.internal.ads.I30;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class PostAddRunnable implements Runnable {
    public final Feed_Posts_List_Activity activity;
    /**
     * Server clock in seconds; only serverNowSeconds - sentSeconds matters, as the post's age.
     */
    public final long serverNowSeconds;
    public final long sentSeconds;
    public final String postId;
    public final String authorName;
    public final String caption;
    public final String avatarUrl;
    public final int viewType;
    public final String messageId;
    public final long timestampMillis;
    public final int likes;
    public final int comments;
    public final int reposts;
    public final int views;
    public final int shares;
    public final String mediaUrl;
    public final String thumbUrl;
    public final String subtitle;
    public final int flags;
    public final String extra;
    /**
     * Zero-based position of this post in its batch, compared with total - 1 in run.
     */
    public final int index;
    public final int total;

    public PostAddRunnable(int viewType, int likes, int comments, int reposts, int views, int shares, int flags, int index, int total, long serverNowSeconds, long sentSeconds, long timestampMillis, String postId, String authorName, String caption, String avatarUrl, String messageId, String rawText, String mediaUrl, String thumbUrl, String subtitle, String extra, Feed_Posts_List_Activity activity) {
        this.activity = activity;
        this.serverNowSeconds = serverNowSeconds;
        this.sentSeconds = sentSeconds;
        this.postId = postId;
        this.authorName = authorName;
        this.caption = caption;
        this.avatarUrl = avatarUrl;
        this.viewType = viewType;
        this.messageId = messageId;
        this.timestampMillis = timestampMillis;
        this.likes = likes;
        this.comments = comments;
        this.reposts = reposts;
        this.views = views;
        this.shares = shares;
        this.mediaUrl = mediaUrl;
        this.thumbUrl = thumbUrl;
        this.subtitle = subtitle;
        this.flags = flags;
        this.extra = extra;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        String dateText;
        ArrayList<Feed_Posts_List_Activity.PostItem> posts = Feed_Posts_List_Activity.posts;
        Feed_Posts_List_Activity feed_Posts_List_Activity = this.activity;
        // getClass() throws NullPointerException right away if the activity is null.
        feed_Posts_List_Activity.getClass();
        // For example, serverNowSeconds 3600 and sentSeconds 600 put postTime 3,000,000 ms (50
        // minutes) before now: the sending time moved onto the device clock.
        long currentTimeMillis = System.currentTimeMillis() - (this.serverNowSeconds * 1000);
        long postTime = (this.sentSeconds * 1000) + currentTimeMillis;
        // The formatters use the default locale and time zone, so labels follow the device
        // settings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        String format = simpleDateFormat.format(Long.valueOf(System.currentTimeMillis()));
        String format2 = simpleDateFormat.format(Long.valueOf(postTime));
        String format3 = simpleDateFormat2.format(Long.valueOf(postTime));
        String format4 = simpleDateFormat3.format(Long.valueOf(postTime));
        // Within the last two days: "today" / "yesterday" labels, else the full date
        if (System.currentTimeMillis() - postTime < 172800000) {
            // Only the two-digit day of month is compared, not month or year. With now on the 5th
            // and a post on the 4th at 23:10, 5 - 4 = 1 picks the second resource string, with
            // "23:10" appended.
            if (Integer.parseInt(format) == Integer.parseInt(format2)) {
                dateText = feed_Posts_List_Activity.getResources().getString(2131886777) + " " + format3;
            } else if (Integer.parseInt(format) - Integer.parseInt(format2) == 1) {
                dateText = feed_Posts_List_Activity.getResources().getString(2131886796) + " " + format3;
            } else {
                dateText = I30.c(format4, " ") + feed_Posts_List_Activity.getResources().getString(2131886139) + " " + format3;
            }
        } else {
            dateText = I30.c(format4, " ") + feed_Posts_List_Activity.getResources().getString(2131886139) + " " + format3;
        }
        // The timestamp is kept both as a number and as decimal text, e.g. 1500 and "1500".
        String timestampText = String.valueOf(this.timestampMillis);
        // loadDirection 0 appends and re-sets the adapter, which makes the RecyclerView rebind its
        // rows. Any other value only appends, and only value 1 later sends a range notification.
        if (feed_Posts_List_Activity.loadDirection == 0) {
            // An empty caption is replaced by a resource string, and a null caption throws
            // NullPointerException at equals.
            Feed_Posts_List_Activity.PostItem postItem = new Feed_Posts_List_Activity.PostItem(this.postId, this.authorName, dateText, this.caption.equals("") ? feed_Posts_List_Activity.getResources().getString(2131886131) : this.caption, this.avatarUrl, this.viewType, this.messageId, this.timestampMillis, timestampText, this.likes, this.comments, this.reposts, this.views, this.shares, this.mediaUrl, this.thumbUrl, this.subtitle, this.flags, this.extra);
            posts.add(postItem);
            feed_Posts_List_Activity.recyclerView.setAdapter(feed_Posts_List_Activity.adapter);
        } else {
            // Adding at posts.size() is the same as appending.
            posts.add(posts.size(), new Feed_Posts_List_Activity.PostItem(this.postId, this.authorName, dateText, this.caption.equals("") ? feed_Posts_List_Activity.getResources().getString(2131886131) : this.caption, this.avatarUrl, this.viewType, this.messageId, this.timestampMillis, timestampText, this.likes, this.comments, this.reposts, this.views, this.shares, this.mediaUrl, this.thumbUrl, this.subtitle, this.flags, this.extra));
        }
        // Only the batch's last post ends the load; with total 10 that is index 9.
        if (this.index == this.total - 1) {
            if (feed_Posts_List_Activity.loadDirection == 1) {
                // Reports pageCount rows inserted from position prevScrollCount. Both are set
                // elsewhere and have to match the rows the batch appended, or the RecyclerView's
                // view of the data goes out of step.
                feed_Posts_List_Activity.adapter.notifyItemRangeInserted(feed_Posts_List_Activity.prevScrollCount, feed_Posts_List_Activity.pageCount);
            }
            // A non-numeric messageId throws NumberFormatException here, before loading is
            // cleared.
            feed_Posts_List_Activity.endMessage = Integer.parseInt(this.messageId);
            feed_Posts_List_Activity.loading = false;
        }
    }
}
