/*
 * Runnable whose type field picks one of five follow-up steps on target, which must be of the
 * class that step casts to. Type 0 stores the result of signin.a_2.a in the main activity's
 * account field, and type 1 finishes City_Create_Message_Activity. Type 2 and the default branch
 * hide progress views reached through a group or profile callback.
 */
package app.listeners;

import android.view.View;

import app.tasks.ErrorUiRunnable;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.groups.GroupChangeCallback;
import tat.example.ildar.seer.groups.GroupCreateResultCallback;
import tat.example.ildar.seer.groups.Group_Create_Activity;
import tat.example.ildar.seer.profile.OtherProfileCallback;

public final class MainTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MainTaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                Main_Activity activity = (Main_Activity) target;
                int none = Main_Activity.NONE;
                activity.getClass();
                activity.account = com.google.android.gms.auth.api.signin.a_2.a(activity);
                break;
            case 1:
                ((City_Create_Message_Activity) target).finish();
                break;
            // Type 2 uses GONE, so the progress bar also gives up its layout space.
            case 2:
                ((GroupChangeCallback) target).holder.activity.progressBar.setVisibility(View.GONE);
                break;
            case 3:
                // Type 3 finishes an image upload: it shows the success message, queues an
                // ErrorUiRunnable of type 3, clears the uploading flag and finishes the activity.
                GroupCreateResultCallback callback = (GroupCreateResultCallback) target;
                Group_Create_Activity.LargeImageUpload upload = callback.owner;
                Group_Create_Activity activity2 = upload.activity;
                activity2.showMessage(activity2.getResources().getString(R.string.imageuploadok));
                ErrorUiRunnable uiTask = new ErrorUiRunnable(3, callback);
                Group_Create_Activity activityB = upload.activity;
                // If this runs off the UI thread, the task is only posted, and finish below does
                // not wait for it.
                activityB.runOnUiThread(uiTask);
                activityB.uploading = false;
                activityB.finish();
                break;
            default:
                OtherProfileCallback holder = (OtherProfileCallback) target;
                holder.holder.activity.loadingBar.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
