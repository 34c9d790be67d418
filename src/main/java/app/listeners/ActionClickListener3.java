/*
 * Routes a click to one of four screens picked by the kind given to the constructor, and casts
 * activity to the class that kind expects. Kind 0 plays Main_Activity's click sound and shows
 * comment actions for listItemId6 with tag "6". Kind 1 opens the current message in
 * Group_Comments_List_Activity, with the second openMessage argument chosen from layoutCount. Kind
 * 2 checks media permissions in Group_Create_Message_Activity before calling O_FileG, and every
 * other kind starts Group_HashTags_List_Activity from a GroupInfoAdapter's activity. Pairing a
 * kind with an object of another class makes the cast throw ClassCastException on click.
 */
package app.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_HashTags_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Typed as Object because its real class depends on kind; each case casts it before use.
     */
    public final Object activity;
    public final int kind;

    public ActionClickListener3(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Main_Activity mainActivity = (Main_Activity) this.activity;
                mainActivity.playClickSound();
                mainActivity.showCommentActions(mainActivity.listItemId6, "6");
                break;
            case 1:
                Group_Comments_List_Activity commentsActivity = (Group_Comments_List_Activity) this.activity;
                int backEnd = commentsActivity.layoutCount;
                // layoutCount picks the second argument to openMessage. A value of 3 passes 3; 4, 5, 7
                // and 8 pass 4; every other value, 6 included, passes 5.
                if (backEnd == 3) {
                    commentsActivity.openMessage(commentsActivity.messageId, 3, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                } else if (backEnd != 4 && backEnd != 5 && backEnd != 7 && backEnd != 8) {
                    commentsActivity.openMessage(commentsActivity.messageId, 5, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                } else {
                    // Example: a layoutCount of 7 fails the first test and the inequality chain,
                    // so this calls openMessage(messageId, 4, 7, mediaServer, mediaBaseUrl,
                    // blurStatus).
                    commentsActivity.openMessage(commentsActivity.messageId, 4, backEnd, commentsActivity.mediaServer, commentsActivity.mediaBaseUrl, commentsActivity.blurStatus);
                }
                break;
            case 2:
                Group_Create_Message_Activity messageCreateActivity = (Group_Create_Message_Activity) this.activity;
                int maxCharacters = Group_Create_Message_Activity.MESSAGE_EDT_MAX_CHARACTERS_LIMIT;
                messageCreateActivity.playClick();
                // Permissions are checked and the gallery opened only while fewer than nine images
                // are attached; at nine or more the click does nothing beyond the sound.
                int currentImageCount = messageCreateActivity.imageCount;
                // Ask for media permissions before opening the gallery
                if (currentImageCount < 9) {
                    // API 33 and above use the separate image and video media permissions, while
                    // older releases fall back to the external storage pair.
                    if (Build.VERSION.SDK_INT >= 33) {
                        // The request is made only when every checked permission is denied, since
                        // checkSelfPermission returns 0 for a granted one. If any one is granted,
                        // the else branch calls O_FileG directly.
                        if (ContextCompat.checkSelfPermission(messageCreateActivity, "android.permission.READ_MEDIA_IMAGES") != 0 && ContextCompat.checkSelfPermission(messageCreateActivity, "android.permission.READ_MEDIA_VIDEO") != 0 && ContextCompat.checkSelfPermission(messageCreateActivity, "android.permission.READ_MEDIA_IMAGES") != 0) {
                            // A finishing activity gets no request, so control reaches the case's
                            // final break with nothing done.
                            if (!messageCreateActivity.isFinishing()) {
                                // Request code 808 tags this request in the result the activity
                                // later receives.
                                ActivityCompat.requestPermissions(messageCreateActivity, new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
                                break;
                            }
                        } else {
                            messageCreateActivity.O_FileG();
                            break;
                        }
                    } else if (ContextCompat.checkSelfPermission(messageCreateActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0 && ContextCompat.checkSelfPermission(messageCreateActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        if (!messageCreateActivity.isFinishing()) {
                            // Below API 33 the request covers read and write external storage,
                            // again only when both are denied. If one is granted, the else branch
                            // calls O_FileG instead.
                            ActivityCompat.requestPermissions(messageCreateActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
                            break;
                        }
                    } else {
                        messageCreateActivity.O_FileG();
                        break;
                    }
                }
                break;
            default:
                // Any kind other than 0, 1 or 2 lands here, so the object must be a
                // GroupInfoAdapter.
                Group_Messages_List_Activity.GroupInfoAdapter groupInfoAdapter = (Group_Messages_List_Activity.GroupInfoAdapter) this.activity;
                groupInfoAdapter.getClass();
                ArrayList<Group_Messages_List_Activity.Message2> messageList = Group_Messages_List_Activity.messages;
                Group_Messages_List_Activity activity = groupInfoAdapter.activity;
                activity.playClick();
                Intent intent = new Intent(activity, Group_HashTags_List_Activity.class);
                intent.putExtra("server", activity.server);
                intent.putExtra("groupid", activity.groupId);
                intent.putExtra("control", 0);
                activity.startActivity(intent);
                break;
        }
    }
}
