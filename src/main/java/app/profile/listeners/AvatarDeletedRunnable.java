/*
 * Kind 4 reaches the own-profile activity through the callback's holder. It sets the avatar view
 * to the placeholder drawable and resets pendingFlag, avatarLoaded and entryCount. Other kinds do
 * nothing.
 */
package app.profile.listeners;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.ProfileRefreshCallback;

/**
 * UI-thread task.
 * Kind 4: the own avatar was deleted (ProfileRefreshCallback): the placeholder is shown and the
 * avatar menu goes straight to the upload again. Other kinds belong to other screens.
 */
public final class AvatarDeletedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AvatarDeletedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                My_Profile_Activity activity = ((ProfileRefreshCallback) this.target).holder.activity;
                activity.avatarView.setImageResource(R.drawable.avatar_placeholder);
                // The three fields are reset in the same run as the image change, so later
                // UI-thread code sees them alongside the placeholder. Nothing is saved or sent
                // from here.
                activity.pendingFlag = false;
                activity.avatarLoaded = 0;
                activity.entryCount = 0;
                break;
            }
            default:
                break;
        }
    }
}
