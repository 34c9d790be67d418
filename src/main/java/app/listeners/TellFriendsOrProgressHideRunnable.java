/*
 * Kind 1 can run on any thread and posts a new kind-3 instance to the map screen's UI thread. Kind
 * 3 builds the tell-friends alert: TellFriendsDialogListener handles the positive button and
 * DialogCancelListener2 the negative one. Kind 2 hides the profile screen's progress bar.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

/**
 * Kind 1: started on its own thread (Main_Activity.startDialogFeedbackTask) and hands over to
 * kind 3 on the UI thread. Kind 3 asks the user to tell friends about the app, once ("tellfriends"
 * is saved when accepted): TellFriendsDialogListener opens the share sheet.
 * Kind 2 belongs to the profile screens.
 */
public final class TellFriendsOrProgressHideRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TellFriendsOrProgressHideRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1: {
                Main_Activity activity = (Main_Activity) this.target;
                // A new instance is posted rather than this one, because this one has kind 1 and
                // would only post again.
                activity.runOnUiThread(new TellFriendsOrProgressHideRunnable(3, activity));
                break;
            }
            case 3: {
                Main_Activity activity = (Main_Activity) this.target;
                // The dialog is skipped for a closing screen or when activity.shown is true. This
                // runnable only reads that flag and never sets it, so it does not by itself stop a
                // second kind-3 run from showing the dialog.
                if (activity.isFinishing() || activity.shown) {
                    return;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.tell_friends_title);
                builder.setMessage(R.string.tell_friends_message);
                builder.setPositiveButton(2131886536, new TellFriendsDialogListener(activity))
                        .setNegativeButton(2131886180, new DialogCancelListener2());
                builder.create().show();
                break;
            }
            case 2:
                // The own profile was read and shown (UsimStatusCallback): progress is hidden.
                ((tat.example.ildar.seer.profile.UsimStatusCallback) this.target).holder.activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
