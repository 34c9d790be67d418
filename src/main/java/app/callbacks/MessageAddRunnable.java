/*
 * Adds one message from the server to the messages screen's shared static list and resets the list
 * view's adapter. It first turns server-relative seconds into a device time. It then builds a
 * label: today, yesterday, or day and month, each followed by the time. activity.updown decides
 * placement: 0 and 1 add at the front, 2 appends at the back. index and total place this message
 * in a batch, and the first and last items update endmessage, startmessage, progressCount and
 * service_is_loaded. It touches the list view, so it must run on the UI thread.
 */
package app.callbacks;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class MessageAddRunnable implements Runnable {
    public final City_Messages_List_Activity activity;
    public final String text;
    public final String title;
    public final String messageId;
    public final String senderName;
    public final String senderAvatar;
    public final long serverNowSeconds;
    public final long timestamp;
    public final long sentSeconds;
    public final int type;
    public final int status;
    public final int flags;
    public final int count;
    /**
     * index is this message's 0-based position within a batch of total messages.
     */
    public final int index;
    public final int total;

    public MessageAddRunnable(int type, int status, int flags, int count, int index, int total, long serverNowSeconds, long sentSeconds, long timestamp, String text, String title, String messageId, String senderName, String senderAvatar, City_Messages_List_Activity activity) {
        this.activity = activity;
        this.serverNowSeconds = serverNowSeconds;
        this.sentSeconds = sentSeconds;
        this.text = text;
        this.title = title;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.type = type;
        this.status = status;
        this.flags = flags;
        this.count = count;
        this.senderName = senderName;
        this.senderAvatar = senderAvatar;
        this.index = index;
        this.total = total;
    }

    @Override
    public final void run() {
        ArrayList<City_Messages_List_Activity.MessageItem> messages = City_Messages_List_Activity.messages;
        // Both are in seconds, by the server's clock. Example: serverNowSeconds 90 and sentSeconds
        // 30 place the message 60 s before now.
        long messageTime = System.currentTimeMillis() - this.serverNowSeconds * 1000L + this.sentSeconds * 1000L;
        // All formats use the default locale, so month names follow the device language.
        Format dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        Format timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Format dayMonthFormat = new SimpleDateFormat("dd MMMM", Locale.getDefault());
        // Only the day-of-month numbers are compared below. Example: a message sent at 23:50 on
        // the 31st and read at 00:10 on the 1st gives 1 - 31 = -30, which falls to the date
        // branch.
        String today = dayFormat.format(System.currentTimeMillis());
        String messageDay = dayFormat.format(messageTime);
        String time = timeFormat.format(messageTime);
        String dayMonth = dayMonthFormat.format(messageTime);
        StringBuilder builder = new StringBuilder();
        String label;
        // Messages younger than two days are labelled relative to today
        if (System.currentTimeMillis() - messageTime < 172800000L) {
            // The same day number picks the first label and a difference of one picks the second.
            // Any other difference under 48 hours uses the day-month form.
            if (Integer.parseInt(today) == Integer.parseInt(messageDay)) {
                builder.append(this.activity.getResources().getString(2131886777));
                builder.append(" ");
                builder.append(time);
                label = builder.toString();
            } else if (Integer.parseInt(today) - Integer.parseInt(messageDay) == 1) {
                builder.append(this.activity.getResources().getString(2131886796));
                builder.append(" ");
                builder.append(time);
                label = builder.toString();
            } else {
                builder.append(dayMonth);
                builder.append(" ");
                builder.append(this.activity.getResources().getString(2131886139));
                builder.append(" ");
                builder.append(time);
                label = builder.toString();
            }
        } else {
            builder.append(dayMonth);
            builder.append(" ");
            builder.append(this.activity.getResources().getString(2131886139));
            builder.append(" ");
            builder.append(time);
            label = builder.toString();
        }

        City_Messages_List_Activity activity = this.activity;
        // Values of updown outside 0 to 2 add nothing, but the bookkeeping below still runs.
        switch(activity.updown) {
            case 0:
                // Cases 0 and 1 both prepend; the timestamp is passed both as a long and as its
                // string.
                messages.add(0, new City_Messages_List_Activity.MessageItem(label, activity.textOrDefault(this.text), this.title, this.messageId, this.timestamp, String.valueOf(this.timestamp), this.type, this.status, this.flags, this.count, this.senderName, this.senderAvatar));
                // Resetting the adapter after each add rebinds the whole list.
                activity.listView.setAdapter(activity.adapter);
                break;
            case 1:
                messages.add(0, new City_Messages_List_Activity.MessageItem(label, activity.textOrDefault(this.text), this.title, this.messageId, this.timestamp, String.valueOf(this.timestamp), this.type, this.status, this.flags, this.count, this.senderName, this.senderAvatar));
                activity.listView.setAdapter(activity.adapter);
                break;
            case 2:
                // When appending a batch, the first item saves the first visible row plus one. The
                // last item scrolls the list back to that row.
                if (this.index == 0) {
                    activity.progressCount = activity.listView.getFirstVisiblePosition() + 1;
                }

                messages.add(messages.size(), new City_Messages_List_Activity.MessageItem(label, activity.textOrDefault(this.text), this.title, this.messageId, this.timestamp, String.valueOf(this.timestamp), this.type, this.status, this.flags, this.count, this.senderName, this.senderAvatar));
                activity.listView.setAdapter(activity.adapter);
                if (this.index == this.total - 1) {
                    activity.listView.setSelection(activity.progressCount);
                }
        }

        // endmessage comes from the first item of a batch unless updown is 1, and startmessage
        // from the last unless updown is 2. In both cases messageId must parse as an int.
        if (activity.updown != 1 && this.index == 0) {
            activity.endmessage = Integer.parseInt(this.messageId);
        }

        if (activity.updown != 2 && this.index == this.total - 1) {
            activity.startmessage = Integer.parseInt(this.messageId);
        }

        // service_is_loaded is cleared only after the batch's last item.
        if (this.index == this.total - 1) {
            activity.service_is_loaded = false;
        }
    }
}
