package app.click;

import tat.example.ildar.seer.feed.FeedPostsLoadCallback;
import tat.example.ildar.seer.groups.GroupFollowersResponseCallback;

/**
 * Mode 0 expects a FeedPostsLoadCallback and any other mode a GroupFollowersResponseCallback. A
 * mismatch throws ClassCastException.
 */
public final class ViewHideRunnable implements Runnable {
    public final int mode;
    public final okhttp3.Callback callback;

    public ViewHideRunnable(okhttp3.Callback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // 4 is View.INVISIBLE, which hides the spinner but keeps its layout space.
        switch (this.mode) {
            case 0:
                ((FeedPostsLoadCallback) this.callback).owner.activity.progressBar.setVisibility(4);
                return;
            default:
                ((GroupFollowersResponseCallback) this.callback).activityCallback.activity.progressBar.setVisibility(4);
                return;
        }
    }
}
