package app.tasks;

import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Background task selected by kind. Kind 3: a feed post was liked, so its message id is added to
 * the stored "mesidlike" set and the liked ids are read again (the reverse of
 * app.click.FavoriteRemovalTask).
 */
public final class MultiModeRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public MultiModeRunnable(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                Feed_Posts_List_Activity.PostsAdapter adapter = (Feed_Posts_List_Activity.PostsAdapter) this.target;
                Feed_Posts_List_Activity.PostItem post = (Feed_Posts_List_Activity.PostItem) this.data;
                Feed_Posts_List_Activity activity = adapter.activity;
                HashSet<String> likedIds;
                if (activity.prefs.contains("mesidlike")) {
                    likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.prefs, "mesidlike"));
                } else {
                    likedIds = new HashSet<>();
                }
                likedIds.add(post.mediaName);
                h0_2.b(activity.prefs, "mesidlike", likedIds);
                activity.loadLikedMessages();
                break;
            }
        }
    }
}
