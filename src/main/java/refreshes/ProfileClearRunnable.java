/*
 * Runs on the UI thread and switches on kind. For kind 2 it casts target to My_Profile_Activity
 * and writes straight into that screen's views and fields; every other kind does nothing. The
 * reset ends with showSignInState, so the buttons follow whatever signedIn holds at that moment.
 */
package refreshes;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * UI-thread task; the kind names the screen.
 * Kind 2: the own profile is cleared (ProfileClearCallback, and the sign-out of TaskCallback): the
 * name shows the no-name text, the counters and the avatar are emptied and the avatar menu
 * offers only the upload.
 */
public final class ProfileClearRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ProfileClearRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2: {
                // Kind 2 needs a My_Profile_Activity target; any other object throws
                // ClassCastException here.
                My_Profile_Activity activity = (My_Profile_Activity) this.target;
                activity.nameText.setText(activity.getResources().getString(R.string.no_name));
                activity.messagesText.setText("");
                activity.commentsText.setText("");
                activity.likesText.setText("");
                activity.markersText.setText("");
                activity.avatarView.setImageResource(R.drawable.avatar_placeholder);
                // The flags and counters are reset together with the views, so the screen's state
                // matches the empty display.
                activity.pendingFlag = false;
                activity.avatarLoaded = 0;
                activity.entryCount = 0;
                activity.showSignInState();
                break;
            }
            default:
                break;
        }
    }
}
