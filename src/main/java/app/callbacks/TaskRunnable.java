/*
 * Runnable that works by kind: kind 0 rebinds the city comments screen's header, and any other
 * kind hides the progress bar reached through a UsimFlagCallback holder. Both branches touch
 * views, so it must be posted to the UI thread.
 */
package app.callbacks;

import android.view.View;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.UsimFlagCallback;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                // For kind 0, target must be the activity itself, not an adapter.
                City_Comments_List_Activity activity = (City_Comments_List_Activity)target;
                activity.bindHeader();
                break;
            default:
                UsimFlagCallback callback = (UsimFlagCallback)target;
                // INVISIBLE keeps the view's layout space.
                callback.holder.activity.progressBar.setVisibility(View.INVISIBLE);
        }

    }
}
