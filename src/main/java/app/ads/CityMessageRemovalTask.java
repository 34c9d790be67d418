/*
 * Runs one of two actions chosen by type: type 0 hands target to ThrowHelper.fail and then throws,
 * and any other type updates the liked-message set of the activity that owns target's adapter.
 * Target and data are untyped and cast only inside run, so a caller using a non-zero type must
 * pair it with a CityMessagesAdapter and a MessageItem.
 */
package app.ads;

import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import app.callbacks2.ThrowHelper;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

/**
 * For type 0 always fails; otherwise removes the message's id from the stored set of
 * liked ids and reloads the liked messages.
 */
public final class CityMessageRemovalTask implements Runnable {

    public final  int    type;
    public final  Object target;
    public final  Object data;

    public CityMessageRemovalTask(Object target, int type, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ThrowHelper.fail(this.target);
                // If ThrowHelper.fail returns, throwing null raises a NullPointerException, so
                // this branch never completes normally.
                throw null;
            default:
                City_Messages_List_Activity.CityMessagesAdapter adapter   = (City_Messages_List_Activity.CityMessagesAdapter) this.target;
                City_Messages_List_Activity.MessageItem         message   = (City_Messages_List_Activity.MessageItem) this.data;
                int                              viewType  = City_Messages_List_Activity.CityMessagesAdapter.DEFAULT_VIEW_TYPE;
                String         messageId = message.messageId;
                City_Messages_List_Activity activity  = adapter.activity;
                // Without the mesidlike key nothing is read, written or reloaded.
                if (activity.preferences.contains("mesidlike")) {
                    // The returned collection is copied into a new HashSet so the removal changes
                    // only the copy; removing an id that is absent leaves the set as it was, yet
                    // it is still written back and the list is reloaded.
                    HashSet<String> likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.preferences, "mesidlike"));
                    likedIds.remove(messageId);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads of these preferences on this thread already see
                    // the new set.
                    activity.preferences.edit().putStringSet("mesidlike", likedIds).apply();
                    activity.loadLikedMessages();
                    return;
                } else {
                    return;
                }
        }
    }
}
