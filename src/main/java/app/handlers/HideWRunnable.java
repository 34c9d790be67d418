/*
 * Hides the groups page's progress indicator, reached through the callback's holder and activity.
 * Because it touches a view, it has to run on the UI thread.
 */
package app.handlers;

import android.view.View;

public final class HideWRunnable implements java.lang.Runnable {
    public final tat.example.ildar.seer.groups.GroupsPageCallback owner;

    public HideWRunnable(tat.example.ildar.seer.groups.GroupsPageCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // INVISIBLE keeps the indicator's layout space.
        this.owner.holder.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
