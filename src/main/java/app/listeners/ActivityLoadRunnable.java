/*
 * Runs one of three jobs picked by kind, each casting target to a different type. Kind 0 only
 * posts an m_2 instance, built with 4 and the activity, onto Main_Activity's UI thread, so it can
 * run on a worker thread, as TellFriendsDialogListener does. Kind 1 rebuilds
 * Groups_List_Activity.selectedIds from the stored followed-group set. Other kinds show a profile
 * request's progress bar.
 */
package app.listeners;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

/**
 * Consolidated Runnable for multiple activities.
 * kind=0: posts a UI task on Main_Activity
 * kind=1: Groups_List_Activity reads the followed group ids
 * other kinds: My_Profile_Activity shows its progress bar
 */
public final class ActivityLoadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityLoadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            Main_Activity mainActivity = (Main_Activity) target;
            mainActivity.runOnUiThread(new androidx.emoji2.text.m_2(4, mainActivity));
            break;
            case 1:
            // Without the "followgroupid" key, selectedIds is left as it was. With it, the array
            // is replaced by one sized to the set and filled in the order the set yields its
            // entries, so {"3","17"} gives a length-2 array holding 3 and 17. An entry that is not
            // an integer makes parseInt throw NumberFormatException, which this method does not
            // catch.
            if (((Groups_List_Activity)target).prefs.contains("followgroupid")) {
                Set<String> followgroupid = ((Groups_List_Activity)target).prefs.getStringSet("followgroupid", new HashSet<String>());
                ((Groups_List_Activity)target).selectedIds = new int[followgroupid.size()];
                int i = 0;
                for (String elem : followgroupid) {
                    ((Groups_List_Activity)target).selectedIds[i] = Integer.parseInt(elem);
                    i++;
                }
            }
            break;
            default:
            ((My_Profile_Activity.LoadProfileRequest) target).activity.progressBar.setVisibility(View.VISIBLE);
            break;
        }
    }
}
