/*
 * Click handler chosen by kind. Kind 0 plays a click sound and opens the profile of a city
 * comment's author; any other kind opens group content for a feed post. target and data are cast
 * without checks, so they must match the kind.
 */
package app.callbacks;

import android.view.View;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class FeedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public FeedClickListener(Object target, int kind, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        Object data = this.data;
        Object target = this.target;

        switch(kind) {
            case 0:
                City_Comments_List_Activity.CommentsAdapter adapter = (City_Comments_List_Activity.CommentsAdapter)target;
                City_Comments_List_Activity.CommentItem item = (City_Comments_List_Activity.CommentItem)data;
                adapter.activity.playClickSound();
                // avatarId is the same field that CommentClickListener compares with the current
                // user id.
                adapter.activity.openProfile(item.avatarId);
                break;
            default:
                Feed_Posts_List_Activity.PostsAdapter feedAdapter = (Feed_Posts_List_Activity.PostsAdapter)target;
                Feed_Posts_List_Activity.PostItem postItem = (Feed_Posts_List_Activity.PostItem)data;
                // Mode by mediaCount: 4 gives 3; 5, 6, 8 or 9 give 4; anything else gives 5. Each
                // mode is one lower than in CommentClickListener. Example: mediaCount 8 fails the
                // middle test and lands in the last branch with 4.
                if (postItem.mediaCount == 4) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.activity, postItem.mediaName, 3, postItem.mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                } else if (postItem.mediaCount != 5 && postItem.mediaCount != 6 && postItem.mediaCount != 8 && postItem.mediaCount != 9) {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.activity, postItem.mediaName, 5, postItem.mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                } else {
                    Feed_Posts_List_Activity.openGroupContent(feedAdapter.activity, postItem.mediaName, 4, postItem.mediaCount, postItem.videoStatus, postItem.mediaServer, postItem.mediaFlags);
                }
        }

    }
}
