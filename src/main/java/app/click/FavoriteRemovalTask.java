/*
 * Bound to one adapter and one post at construction, and works on the adapter's activity
 * preferences under the key mesidlike, using the post's mediaName as the id to drop.
 */
package app.click;

import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Removes the post's id from the stored set of liked ids and reloads the liked items.
 */
public final class FavoriteRemovalTask implements Runnable {
    public final Feed_Posts_List_Activity.PostsAdapter viewHolder;

    public final Feed_Posts_List_Activity.PostItem post;

    public FavoriteRemovalTask(final Feed_Posts_List_Activity.PostsAdapter viewHolder, final Feed_Posts_List_Activity.PostItem post) {
        this.viewHolder = viewHolder;
        this.post = post;
    }

    @Override
    public final void run() {
        String                   mediaName = this.post.mediaName;
        Feed_Posts_List_Activity activity  = this.viewHolder.activity;
        // When the key is absent nothing changes and no reload happens.
        if (activity.prefs.contains("mesidlike")) {
            // Edits a new HashSet copy, so the collection returned for the key is left as it was;
            // an id not in the set still causes a write and a reload.
            HashSet<String> likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.prefs, "mesidlike"));
            likedIds.remove(mediaName);
            activity.prefs.edit().putStringSet("mesidlike", likedIds).apply();
            activity.loadLikedMessages();
        }
    }
}
