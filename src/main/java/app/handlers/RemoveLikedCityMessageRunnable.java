/*
 * Removes activity.messageId from the "mesidlike" string set in the activity's preferences and
 * then calls loadLikedMessages. The switch has only a default branch, so every kind takes this
 * path.
 */
package app.handlers;

import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * Background task. Kind 1: the city comments screen's header message was unliked, so its id is
 * removed from the stored "mesidlike" set and the liked ids are read again (the reverse of AddLikedCityMessageOrShowListRunnable).
 */
public final class RemoveLikedCityMessageRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public RemoveLikedCityMessageRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) this.target;
                // With no stored set, neither the write nor the reload happens.
                if (activity.prefs.contains("mesidlike")) {
                    // The copy leaves the collection returned by i0_2.b unmodified. Removing an id
                    // that is absent leaves the set as it was, but the set is still written back
                    // and reloaded.
                    HashSet<String> likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.prefs, "mesidlike"));
                    likedIds.remove(activity.messageId);
                    activity.prefs.edit().putStringSet("mesidlike", likedIds).apply();
                    activity.loadLikedMessages();
                }
                break;
            }
        }
    }
}
