/*
 * Serves four unrelated click actions behind one listener type, chosen by the mode integer given
 * to the constructor. Target and payload are stored untyped and cast in onClick, so each mode
 * needs its matching pair. Mode 0 opens a post's comments, mode 1 leaves a dialog for the terms
 * screen and mode 2 opens a follower's profile. Every other mode builds an options dialog for a
 * group message, hands the choice to a listener from app.handlers and leaves the chosen message id
 * on the activity.
 */
package app.click;

import app.handlers.ForwardMessageDialogListener;
import app.handlers.GroupOptionsClickListener;
import app.handlers.MessageOptionsClickListener;
import identity.UserIdProvider;

import android.content.Intent;
import android.view.View;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_Followers_List_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

/**
 * Multi-mode click listener for adapter handlers.
 *
 * Modes:
 * 0. Feed_Posts_List_Activity.PostsAdapter opens comments for the post.
 * 1. Group_Comments_List_Activity dismisses the dialog and opens the terms screen.
 * 2. Group_Followers_List_Activity.FollowersAdapter opens local or foreign profile by userId.
 * 3. Group_Messages_List_Activity.MessageAdapter opens message options/forward dialogs.
 */
public final class MultiModeClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object payload;

    public MultiModeClickListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // Only 0, 1 and 2 are matched; any other value, including negatives, takes the
        // message-options branch.
        switch (mode) {
            case 0: // C: Feed_Posts_List_Activity.PostsAdapter
            {
                Feed_Posts_List_Activity.PostsAdapter adapter = (Feed_Posts_List_Activity.PostsAdapter) target;
                final Feed_Posts_List_Activity.PostItem item2 = (Feed_Posts_List_Activity.PostItem) payload;
                String gMediaName;
                // String.valueOf turns a null mediaName into "null" instead of throwing.
                gMediaName = String.valueOf(item2.mediaName);
                adapter.activity.openComments(gMediaName);
            }
            break;

            case 1: // C: Group_Comments_List_Activity
            {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) payload;
                // In this mode the payload is the dialog that holds the button. It is closed, and
                // the activity's showTerms flag is set, before the terms screen is launched.
                alertDialog.dismiss();
                activity.showTerms = true;
                Intent intent = new Intent(activity, Terms_Of_Use_Activity.class);
                activity.startActivity(intent);
            }
            break;

            case 2: // C: Group_Followers_List_Activity.FollowersAdapter
            {
                Group_Followers_List_Activity.FollowersAdapter adapter = (Group_Followers_List_Activity.FollowersAdapter) target;
                final Group_Followers_List_Activity.Follower follower = (Group_Followers_List_Activity.Follower) payload;
                Group_Followers_List_Activity activity = adapter.activity;
                activity.playClickSound();
                // The current user's id is read through the content resolver and compared with the
                // follower's; follower.userId must not be null, since equals is called on it.
                String kUserId = UserIdProvider.getUserId(activity.getContentResolver());
                if (follower.userId.equals(kUserId)) {
                    // The own profile gets only the server extra; a foreign profile also carries
                    // the follower's id as user_id.
                    Intent my = new Intent(activity, My_Profile_Activity.class);
                    my.putExtra("server", activity.server);
                    activity.startActivity(my);
                } else {
                    Intent other = new Intent(activity, Other_Profile_Activity.class);
                    other.putExtra("server", activity.server);
                    other.putExtra("user_id", follower.userId);
                    activity.startActivity(other);
                }
            }
            break;

            default: // C: Group_Messages_List_Activity.MessageAdapter
            {
                Group_Messages_List_Activity.MessageAdapter adapter = (Group_Messages_List_Activity.MessageAdapter) target;
                final Group_Messages_List_Activity.Message2 message = (Group_Messages_List_Activity.Message2) payload;
                Group_Messages_List_Activity activity = adapter.activity;
                activity.playClickSound();
                String adminId;
                // Three dialogs are possible. The author of the message gets only Forward. The
                // group admin, for someone else's message, gets Forward and Block or Unblock. Any
                // other user gets the have_profile item and Block or Unblock.
                if (message.userAvatar.equals(activity.getUserId())) {
                    // None of the dialog listeners receives the message id, so it is stored on the
                    // activity before the dialog is shown.
                    activity.selectedMessageId = message.messageId;
                    String[] dialogItems = new String[]{
                            activity.getResources().getString(R.string.forward)
                    };
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    // The forward listener gets the message's mediaServer; the dialog can be
                    // dismissed with back because it is cancelable.
                    builder.setItems(dialogItems, new ForwardMessageDialogListener(activity, message.mediaServer));
                    // make the dialog cancelable
                    builder.setCancelable(true);
                    builder.create().show();
                } else {
                    adminId = activity.adminId;
                    // adminId must not be null, as equals is called on it.
                    if (adminId.equals(activity.getUserId())) {
                        String userIdStr = String.valueOf(message.userId);
                        // The block state is read once here. The same boolean picks the Unblock or
                        // Block label and is passed to the listener, so the action matches the
                        // label shown.
                        boolean isBlock = Group_Messages_List_Activity.isUserBlocked(activity, userIdStr);
                        activity.selectedMessageId = message.messageId;
                        String forward = activity.getResources().getString(R.string.forward);
                        String blockText;
                        if (isBlock)
                            blockText = activity.getResources().getString(R.string.unblock);
                        else
                            blockText = activity.getResources().getString(R.string.block);
                        // Item order matters: setItems reports the tapped index, so index 0 is
                        // Forward and index 1 is the block toggle.
                        String[] dialogItems = new String[]{forward, blockText};
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setItems(dialogItems, new GroupOptionsClickListener(message.mediaServer, userIdStr, activity, isBlock));
                        builder.setCancelable(true);
                        builder.create().show();
                    } else {
                        String userIdStr = String.valueOf(message.userId);
                        boolean isBlock = Group_Messages_List_Activity.isUserBlocked(activity, userIdStr);
                        activity.selectedMessageId = message.messageId;
                        String haveProfile = activity.getResources().getString(R.string.have_profile);
                        String blockText;
                        if (isBlock)
                            blockText = activity.getResources().getString(R.string.unblock);
                        else
                            blockText = activity.getResources().getString(R.string.block);
                        // Here index 0 is the have_profile entry and index 1 the block toggle, the
                        // indices MessageOptionsClickListener receives.
                        String[] dialogItems = new String[]{haveProfile, blockText};
                        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                        builder.setItems(dialogItems, new MessageOptionsClickListener(activity, isBlock, userIdStr));
                        builder.setCancelable(true);
                        builder.create().show();
                    }
                }
            }
            break;
        }
    }
}
