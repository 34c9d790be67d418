/*
 * Kind 1 only posts an AdBannerLoader of kind 1 to the map screen's UI thread. Kind 2 asks the
 * hashtag list owner behind the callback to refresh. Kind 3 hides the profile screen's progress
 * bar. Other kinds do nothing.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.groups.GroupHashTagsListCallback;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 1: started on its own thread after the speech engine offer was accepted
 * (VoiceEnableDialogListener); the engine's store page is opened on the UI thread
 * (AdBannerLoader kind 1, which also marks the engine for a new try in onResume).
 * Other kinds belong to other screens.
 */
public final class SpeechStoreRefreshOrHideRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SpeechStoreRefreshOrHideRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.target;
                // runOnUiThread runs the loader at once when already on the UI thread and
                // otherwise queues it there, so this runnable can be started from any thread.
                activity.runOnUiThread(new AdBannerLoader(activity, 1));
                break;
            }
            case 2: {
                // change_hashtag_name.php accepted the new name (GroupHashTagsListCallback): the
                // hashtag list is loaded again.
                ((GroupHashTagsListCallback) this.target).activity.owner.refreshList();
                break;
            }
            case 3:
                // The own profile answer did not parse (UsimStatusCallback): progress is hidden.
                ((tat.example.ildar.seer.profile.UsimStatusCallback) this.target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
