/*
 * Does two unrelated jobs by kind, each with its own target type and thread. Kind 1 records a
 * liked city message in the preferences and reloads the liked ids. Kind 2 attaches the comments
 * adapter on the UI thread.
 */
package app.handlers;

import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * UI-thread task. Kind 2: a comments page came back empty or unreadable; the list adapter is set
 * anyway so that the message header is shown above an empty list.
 * Kind 1 (background thread): the city comments screen's header message was liked, so its id is
 * added to the stored "mesidlike" set and the liked ids are read again (the reverse of RemoveLikedCityMessageRunnable).
 */
public final class AddLikedCityMessageOrShowListRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AddLikedCityMessageOrShowListRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) this.target;
                HashSet<String> likedIds;
                if (activity.prefs.contains("mesidlike")) {
                    // The set that is read back is copied into a new HashSet before the add, so
                    // the stored value itself is never changed in place.
                    likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.prefs, "mesidlike"));
                } else {
                    likedIds = new HashSet<>();
                }
                // Adding an id that is already present leaves the set unchanged, so liking twice
                // stores the id once.
                likedIds.add(activity.messageId);
                // The whole set is written back first, and only then are the liked ids read again.
                h0_2.b(activity.prefs, "mesidlike", likedIds);
                activity.loadLikedMessages();
                break;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
                activity.commentList.setAdapter(activity.adapter);
                break;
            }
            default:
                break;
        }
    }
}
