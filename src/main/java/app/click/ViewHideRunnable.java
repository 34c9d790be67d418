/*
 * Hides the progress bar of the activity reached through an OkHttp callback: a
 * FeedPostsLoadCallback in mode 0, a GroupFollowersResponseCallback otherwise. The callback's type
 * must match mode or the cast throws ClassCastException. Because it changes a view, it belongs on
 * the main thread.
 */
package app.click;

import android.view.View;

import tat.example.ildar.seer.feed.FeedPostsLoadCallback;
import tat.example.ildar.seer.groups.GroupFollowersResponseCallback;

public final class ViewHideRunnable implements Runnable {
    public final int mode;
    public final okhttp3.Callback callback;

    public ViewHideRunnable(okhttp3.Callback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // INVISIBLE hides the spinner but keeps its layout space.
        switch (this.mode) {
            case 0:
                ((FeedPostsLoadCallback) this.callback).owner.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
            default:
                ((GroupFollowersResponseCallback) this.callback).activityCallback.activity.progressBar.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
