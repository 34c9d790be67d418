/*
 * Toggles a feed post's like state on a click. It decides from the activity's likedMessageIds
 * whether the post is already liked. It then updates the button icon, the count text colour and
 * the item's likeCount in place, and reports the change through sendLike. Last, it starts a
 * background thread with a task that receives the adapter and the item.
 */
package app.click;

import android.view.View;

import tasks.WorkerTask;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

/**
 * A single-responsibility click listener for the "like" action on a feed post.
 */
public final class LikeClickListener implements View.OnClickListener {
    public final Feed_Posts_List_Activity.PostsAdapter holder;
    public final Feed_Posts_List_Activity.PostItem item;
    public final Feed_Posts_List_Activity.PostsAdapter.PostViewHolder viewHolder;

    public LikeClickListener(Feed_Posts_List_Activity.PostsAdapter holder,
                             Feed_Posts_List_Activity.PostItem item,
                             Feed_Posts_List_Activity.PostsAdapter.PostViewHolder viewHolder) {
        this.holder = holder;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        Feed_Posts_List_Activity activity = holder.activity;
        activity.playClickSound();
        // mediaName must hold an integer, because parseInt throws NumberFormatException otherwise;
        // the parsed value is the id searched for in likedMessageIds.
        int like = Integer.parseInt(item.mediaName);
        boolean mustUnlike = false;
        // A null list is treated as no likes, so the tap counts as a new like.
        if (activity.likedMessageIds != null) {
            for (int likedId : activity.likedMessageIds) {
                if (likedId == like) {
                    mustUnlike = true;
                    break;
                }
            }
        }
        String mediaName = item.mediaName;
        if (mustUnlike) {
            viewHolder.likeButton.setImageResource(R.drawable.like);
            int color = activity.getResources().getColor(R.color.coursebook);
            viewHolder.likeCountText.setTextColor(color);
            // Update likes count
            if (item.likeCount > 0) {
                item.likeCount = item.likeCount - 1;
                if (item.likeCount == 0) {
                    viewHolder.likeCountText.setText("");
                } else {
                    viewHolder.likeCountText.setText(String.valueOf(item.likeCount));
                }
            }
            // Sends 0 for an unlike and 1 for a like. All view updates happen first on the calling
            // thread, and the background thread starts only after them.
            Feed_Posts_List_Activity.sendLike(activity, 0, mediaName);
            new Thread(new FavoriteRemovalTask(holder, item)).start();
        } else {
            viewHolder.likeButton.setImageResource(R.drawable.like_pressed);
            int color = activity.getResources().getColor(R.color.coursebook0);
            viewHolder.likeCountText.setTextColor(color);
            item.likeCount = item.likeCount + 1;
            viewHolder.likeCountText.setText(String.valueOf(item.likeCount));
            Feed_Posts_List_Activity.sendLike(activity, 1, mediaName);
            new Thread(new WorkerTask(holder, 3, item)).start();
        }
    }
}
