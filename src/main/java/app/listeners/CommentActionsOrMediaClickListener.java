/*
 * Dispatches a button's click by kind. Kind 1 runs the ad check before showing the actions. Kind 2
 * reopens the current message in the viewer with the activity's own message id, layout count,
 * media server, base URL and blur status. Kind 3 plays the button sound, then either starts the
 * video picker or asks for media permissions, depending on the Android version.
 */
package app.listeners;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;

/**
 * Click listener. Kind 2: the third picture of a message without video on the comments screen
 * opens the media viewer at picture 3. Kind 3: the compose screen's video button opens the video
 * picker, asking first for the media permissions (request 909, answered in
 * onRequestPermissionsResult) as the picture buttons do with 808. Kind 1 is the map screen's (see
 * below).
 */
public final class CommentActionsOrMediaClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CommentActionsOrMediaClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                // The actions button of comment slot 4 on the map screen's marker sheet.
                tat.example.ildar.seer.Main_Activity activity = (tat.example.ildar.seer.Main_Activity) this.target;
                activity.loadAdsIfEnabled();
                activity.showCommentActions(activity.listItemId4, "4");
                break;
            }
            case 2: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
                // The picture index 3 is fixed, so this listener only ever opens the third
                // picture.
                activity.openMessage(activity.messageId, 3, activity.layoutCount, activity.mediaServer, activity.mediaBaseUrl,
                        activity.blurStatus);
                break;
            }
            case 3: {
                Group_Create_Message_Activity activity = (Group_Create_Message_Activity) this.target;
                // The sound plays on every click, even when the limit below refuses the picker.
                activity.playSound();
                // At most nine videos are allowed. With videoCount 8 the picker can open; with 9
                // the click does nothing more.
                if (activity.videoCount < 9) {
                    // From API level 33 only READ_MEDIA_VIDEO is checked, but the request also
                    // asks for the image and write permissions.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_MEDIA_VIDEO") != PackageManager.PERMISSION_GRANTED) {
                            // No permission request is made while the screen is finishing, so no
                            // system dialog appears for a closing activity.
                            if (!activity.isFinishing()) {
                                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_IMAGES",
                                        "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE"}, 909);
                            }
                        } else {
                            activity.launchVideoPicker();
                        }
                    } else if (ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        if (!activity.isFinishing()) {
                            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE"}, 909);
                        }
                    } else {
                        activity.launchVideoPicker();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
