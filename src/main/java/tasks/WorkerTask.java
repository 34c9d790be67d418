/*
 * The switch has only a default branch, so the type of target, not the kind, selects the work. A
 * feed PostsAdapter target takes the first path and leaves early; any other target is cast to a
 * CommentsAdapter, and data is cast to the matching item type. Both paths follow one sequence. If
 * prefs contains the key, what i0_2.b returns for it is copied, otherwise an empty set is used;
 * one id is added, the set is passed to h0_2.b, and the screen then reads its liked ids again.
 */
package tasks;

import androidx.appcompat.widget.h0_2;
import androidx.appcompat.widget.i0_2;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * Background task. Kind 3: a city comment was liked, so its id is added to the stored
 * "commidlike" set and the liked comment ids are read again (the reverse of
 * app.handlers.RemoveLikedCityCommentRunnable). With a feed posts adapter as target: a feed post was liked, so
 * its message id is added to the stored "mesidlike" set and the liked ids are read again (the
 * reverse of app.click.FavoriteRemovalTask).
 */
public final class WorkerTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public WorkerTask(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default: {
                if (this.target instanceof Feed_Posts_List_Activity.PostsAdapter) {
                    Feed_Posts_List_Activity.PostsAdapter postsAdapter = (Feed_Posts_List_Activity.PostsAdapter) this.target;
                    Feed_Posts_List_Activity.PostItem post = (Feed_Posts_List_Activity.PostItem) this.data;
                    Feed_Posts_List_Activity postsActivity = postsAdapter.activity;
                    HashSet<String> likedPostIds;
                    if (postsActivity.prefs.contains("mesidlike")) {
                        // The result is copied into a new HashSet, so the id is added to a set of
                        // its own; the cast to a String collection is unchecked.
                        likedPostIds = new HashSet<>((Collection<String>) i0_2.b(postsActivity.prefs, "mesidlike"));
                    } else {
                        // With no stored key yet the set starts empty, so the first like creates
                        // the key.
                        likedPostIds = new HashSet<>();
                    }
                    // A HashSet ignores an id that is already present, so liking twice stores it
                    // once.
                    likedPostIds.add(post.mediaName);
                    h0_2.b(postsActivity.prefs, "mesidlike", likedPostIds);
                    postsActivity.loadLikedMessages();
                    break;
                }
                // Any target that is not a PostsAdapter must be a CommentsAdapter, or the cast
                // throws.
                City_Comments_List_Activity.CommentsAdapter adapter = (City_Comments_List_Activity.CommentsAdapter) this.target;
                City_Comments_List_Activity.CommentItem comment = (City_Comments_List_Activity.CommentItem) this.data;
                City_Comments_List_Activity activity = adapter.activity;
                HashSet<String> likedIds;
                if (activity.prefs.contains("commidlike")) {
                    likedIds = new HashSet<>((Collection<String>) i0_2.b(activity.prefs, "commidlike"));
                } else {
                    likedIds = new HashSet<>();
                }
                likedIds.add(comment.userIdText);
                h0_2.b(activity.prefs, "commidlike", likedIds);
                activity.loadLikedComments();
                break;
            }
        }
    }
}
