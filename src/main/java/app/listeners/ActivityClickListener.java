/*
 * Handles clicks for two screens, chosen by mode. Mode 0 casts owner to Main_Activity, loads ads
 * if enabled and shows comment actions for listItemId10 with the tag "10". Any other mode casts
 * owner to Group_Comments_List_Activity and opens the current message. The owner must match the
 * mode, or the cast throws ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class ActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final FragmentActivity owner;

    public ActivityClickListener(FragmentActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Main_Activity a = (Main_Activity) owner;
                
                a.loadAdsIfEnabled();
                a.showCommentActions(a.listItemId10, "10");
                break;
            }
            
            default: {
                Group_Comments_List_Activity a = (Group_Comments_List_Activity) owner;
                
                // The second argument is 7 or 8 when layoutCount equals that value, and 9
                // otherwise. For example, layoutCount 5 passes 9 as the second argument and 5 as
                // the third.
                int layoutType = a.layoutCount;
                if (layoutType == 7) {
                    a.openMessage(a.messageId, 7, layoutType, a.mediaServer, a.mediaBaseUrl, a.blurStatus);
                } else if (layoutType == 8) {
                    a.openMessage(a.messageId, 8, layoutType, a.mediaServer, a.mediaBaseUrl, a.blurStatus);
                } else {
                    a.openMessage(a.messageId, 9, layoutType, a.mediaServer, a.mediaBaseUrl, a.blurStatus);
                }
                break;
            }
        }
    }
}
