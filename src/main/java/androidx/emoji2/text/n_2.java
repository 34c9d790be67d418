/*
 * Runs UI-thread endings by kind. Kinds 4 and 5 close a city or group comments screen once its
 * message is gone. Kind 6 reports an empty hashtag list, and kind 7 shows a fresh avatar after an
 * upload. Each kind casts the target to its own type, so a kind must be paired with the matching
 * target.
 */
package androidx.emoji2.text;

import android.view.View;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

/**
 * UI-thread task. Kind 5: the message opened on the comments screen was not found (the not_found
 * toast is already shown), so the screen closes. Kind 4: the message opened on the city comments
 * screen was deleted (the success message is already shown), so that screen closes too. Kinds 3, 6
 * and 7 belong to other screens.
 */
public final class n_2 implements Runnable {
    public final int kind;
    public final Object target;

    public n_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) this.target;
                activity.finish();
                break;
            }
            case 5: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
                activity.finish();
                break;
            }
            case 6: {
                // The group has no hashtags (GroupHashTagsParseCallback, empty answer).
                tat.example.ildar.seer.groups.Group_HashTags_List_Activity activity =
                        ((tat.example.ildar.seer.groups.GroupHashTagsParseCallback) this.target).activity.owner;
                // showMessage is static and takes the screen, so the empty_list text is read from
                // that screen's resources and shown on it.
                tat.example.ildar.seer.groups.Group_HashTags_List_Activity.showMessage(activity,
                        activity.getResources().getString(tat.example.ildar.seer.R.string.empty_list));
                break;
            }
            case 7: {
                // The avatar flag was read again after an upload (UsimFlagCallback): the new
                // avatar is shown and progress is hidden.
                tat.example.ildar.seer.profile.My_Profile_Activity activity =
                        ((tat.example.ildar.seer.profile.UsimFlagCallback) this.target).holder.activity;
                // The avatar is redrawn only when pendingFlag is set; entryCount is set to 3
                // before showAvatar is called.
                if (activity.pendingFlag) {
                    activity.entryCount = 3;
                    profileupdates.ProfileDataRunnable.showAvatar(activity);
                }
                // Progress is hidden on both paths, so a read that found no pending flag still
                // ends the wait.
                activity.progressBar.setVisibility(View.INVISIBLE);
                break;
            }
            default:
                break;
        }
    }
}
