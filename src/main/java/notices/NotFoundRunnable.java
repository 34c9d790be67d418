/*
 * Closes City_Comments_List_Activity when its header message could not be loaded. Every kind takes
 * this path.
 */
package notices;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/**
 * UI-thread task for a message that could not be loaded. Kind 3: the header message of
 * City_Comments_List_Activity came back empty (the try-again message is already shown), so the
 * screen closes.
 */
public final class NotFoundRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public NotFoundRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // The only branch is default, so any kind finishes the activity, and target must be
            // that screen.
            default: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) this.target;
                activity.finish();
                break;
            }
        }
    }
}
