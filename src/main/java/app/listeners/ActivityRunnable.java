/*
 * Runs one of two follow-ups chosen by kind. Kind 0 copies Main_Activity's selected group title
 * and id into repostMessageId and groupId and only then calls openRepost, so both fields are set
 * before it runs. Any other kind reports an upload failure for the holder of a profile callback.
 */
package app.listeners;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.ProfileResultCallback;

/**
 * Consolidated Runnable for multiple activities.
 * kind=0: Main_Activity.openGroupRepost
 * other kinds: My_Profile_Activity.handleUploadError
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
            ((Main_Activity) target).loadAdsIfEnabled();
            ((Main_Activity) target).repostMessageId = ((Main_Activity) target).selectedGroupTitle;
            ((Main_Activity) target).groupId = ((Main_Activity) target).selectedGroupId;
            ((Main_Activity) target).openRepost();
            break;
            default:
            My_Profile_Activity.UploadLargeImageRequest holder = ((ProfileResultCallback) target).holder;
            My_Profile_Activity profileActivity = holder.activity;
            // suppressErrorToast mutes exactly one failure: while it is true, neither
            // handleUploadError nor the toast runs. The flag is cleared afterwards in every case,
            // so after one silenced failure the next failure shows the toast again.
            if (!profileActivity.suppressErrorToast) {
                My_Profile_Activity.handleUploadError(profileActivity, holder.dialog);
                profileActivity.showToast(profileActivity.getResources().getString(2131886317));
            }
            profileActivity.suppressErrorToast = false;
            break;
        }
    }
}
