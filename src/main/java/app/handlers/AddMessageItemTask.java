/*
 * Runnable that turns one message from a server reply into a Message2 entry on the group messages
 * screen. It moves the sending time onto the device clock and formats it as a today, yesterday or
 * day-and-month label with the time. It then adds the entry to the activity's static messages
 * list. With scrollDirection 0 it also sets a new ConcatAdapter of the group header and message
 * adapters after each add. The last item of a batch, where position == totalCount - 1, stores its
 * message id in endMessage, clears the loading flag and, for direction 1, notifies the adapter of
 * the inserted range.
 */
package app.handlers;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.I30;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class AddMessageItemTask implements Runnable {
    public final Group_Messages_List_Activity activity;
    public final long serverNowSeconds;
    public final long sentSeconds;
    public final String message;
    public final String userName;
    public final int userId;
    public final String messageId;
    public final long timestamp;
    public final int replyCount;
    public final int likeCount;
    public final int viewCount;
    public final int shareCount;
    public final int flagCount;
    public final String avatarUrl;
    public final String groupName;
    public final String coverUrl;
    public final String extraInfo;
    public final int visibility;
    public final String label;
    /**
     * Zero-based index of this message within a batch of totalCount messages.
     */
    public final int position;
    public final int totalCount;

    public AddMessageItemTask(int userId, int replyCount, int likeCount, int viewCount, int shareCount, int flagCount, int visibility, int position, int totalCount, long serverNowSeconds, long sentSeconds, long timestamp, String message, String userName, String messageId, String avatarUrl, String groupName, String coverUrl, String extraInfo, String label, Group_Messages_List_Activity activity) {
        this.activity = activity;
        this.serverNowSeconds = serverNowSeconds;
        this.sentSeconds = sentSeconds;
        this.message = message;
        this.userName = userName;
        this.userId = userId;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.replyCount = replyCount;
        this.likeCount = likeCount;
        this.viewCount = viewCount;
        this.shareCount = shareCount;
        this.flagCount = flagCount;
        this.avatarUrl = avatarUrl;
        this.groupName = groupName;
        this.coverUrl = coverUrl;
        this.extraInfo = extraInfo;
        this.visibility = visibility;
        this.label = label;
        this.position = position;
        this.totalCount = totalCount;
    }

    @Override
    public final void run() {
        // The sending time is moved onto the device clock: now minus the server's now plus the
        // sending time. For example, 3600 s and 600 s place it 50 minutes before now.
        long timeMs = System.currentTimeMillis() - (serverNowSeconds * 1000);
        long dateMs = timeMs + (sentSeconds * 1000);

        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());

        String dateString;
        // Only day-of-month numbers are compared, so the today and yesterday labels rely on the
        // 48-hour check below. For example, a message from day 14 seen on day 15 gives a
        // difference of 1 and the yesterday label.
        String today = dayFormat.format(System.currentTimeMillis());
        String messageDay = dayFormat.format(dateMs);
        String time = timeFormat.format(dateMs);
        String date = dateFormat.format(dateMs);

        // 172,800,000 ms is 48 hours. A sending time ahead of the device clock gives a negative
        // diff and also takes the first branch.
        long diff = System.currentTimeMillis() - dateMs;
        // within two days: "today" / "yesterday" labels
        if (diff < 172_800_000) {
            if (Integer.parseInt(today) == Integer.parseInt(messageDay)) {
                dateString = activity.getResources().getString(R.string.Text_Today) + " " + time;
            } else if (Integer.parseInt(today) - Integer.parseInt(messageDay) == 1) {
                dateString = activity.getResources().getString(R.string.Text_Yesterday) + " " + time;
            } else {
                // Messages inside the 48-hour window that are neither today nor yesterday get the
                // same form as older ones: day and month, the Text_In string, then the time.
                dateString = I30.c(date, " ").append(activity.getResources().getString(R.string.Text_In)).append(" ").append(time).toString();
            }
        } else {
            dateString = I30.c(date, " ").append(activity.getResources().getString(R.string.Text_In)).append(" ").append(time).toString();
        }

        Group_Messages_List_Activity.Message2 newItem;
        if (activity.scrollDirection == 0) {
            // Empty message text is shown as the empty-message string. The task's own label field
            // is passed separately as the last argument.
            String label = message;
            if (label.equals("")) {
                label = activity.getResources().getString(R.string.Text_EmptyMessage);
            }
            newItem = new Group_Messages_List_Activity.Message2(dateString, label, userName, userId, messageId, timestamp, String.valueOf(timestamp), replyCount, likeCount, viewCount, shareCount, flagCount, avatarUrl, groupName, coverUrl, extraInfo, visibility, this.label);
            Group_Messages_List_Activity.messages.add(newItem);
            // A new ConcatAdapter places the group info adapter before the message adapter and is
            // set after every append in this direction.
            ConcatAdapter concat = new ConcatAdapter(new RecyclerView.Adapter[]{activity.groupInfoAdapter, activity.messageAdapter});
            activity.recyclerView.setAdapter(concat);
        } else {
            // Inserting at size() puts the item at the end of the list, the same as an append.
            int insertIdx = Group_Messages_List_Activity.messages.size();
            String label = message;
            if (label.equals("")) {
                label = activity.getResources().getString(R.string.Text_EmptyMessage);
            }
            newItem = new Group_Messages_List_Activity.Message2(dateString, label, userName, userId, messageId, timestamp, String.valueOf(timestamp), replyCount, likeCount, viewCount, shareCount, flagCount, avatarUrl, groupName, coverUrl, extraInfo, visibility, this.label);
            Group_Messages_List_Activity.messages.add(insertIdx, newItem);
        }

        // On the batch's last message with direction 1, previousPosition and pendingScrollPosition
        // are passed as the start and count of the inserted range.
        if (position == totalCount - 1) {
            if (activity.scrollDirection == 1) {
                activity.messageAdapter.notifyItemRangeInserted(activity.previousPosition, activity.pendingScrollPosition);
            }
            // parseInt throws NumberFormatException unless messageId is decimal text. Clearing
            // loading lets another batch be requested.
            activity.endMessage = Integer.parseInt(messageId);
            activity.loading = false;
        }
    }
}
