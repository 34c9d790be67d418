/*
 * Runs one of two actions on Main_Activity: actionId 0 shows the progress bar, and any other value
 * prepares and opens a repost.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainActivityRunnable2 implements java.lang.Runnable {

    private final int actionId;
    private final Main_Activity target;

    public MainActivityRunnable2(Main_Activity target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
public final void run() {
    switch (this.actionId) {
        case 0:
            this.target.progressBar.setVisibility(View.VISIBLE);
            break;
        default:
            this.target.loadAdsIfEnabled();
            // The selected group's title and id are copied into repostMessageId and groupId before
            // openRepost, so both are set when it runs.
            this.target.repostMessageId = this.target.selectedGroupTitle;
            this.target.groupId = this.target.selectedGroupId;
            this.target.openRepost();
            break;
    }
}
}
