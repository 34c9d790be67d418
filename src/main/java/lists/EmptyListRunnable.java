/*
 * Resets City_Comments_List_Activity to an empty comments list after a page with no rows. Every
 * kind takes this path.
 */
package lists;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * UI-thread task for a page that brought no rows. Kind 1: City_Comments_List_Activity's comments
 * page was empty or unreadable, so the load is marked finished and the shared list is shown empty.
 */
public final class EmptyListRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public EmptyListRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // With only a default branch, every kind is treated as the comments screen, and target
            // must be one or the cast throws.
            default: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) this.target;
                activity.loadingComments = false;
                // The comments list is static, so clearing it empties the list for the whole
                // class, not just this instance.
                City_Comments_List_Activity.comments.clear();
                // Setting the adapter again makes the list view show the now-empty shared list.
                activity.commentsList.setAdapter(activity.commentsAdapter);
                break;
            }
        }
    }
}
