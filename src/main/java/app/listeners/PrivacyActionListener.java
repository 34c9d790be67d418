/*
 * Handles a click by branching on an action code and casting the held activity to the matching
 * type. Code 0 runs a StateSyncRunnable on the main screen's UI thread. Code 1 builds a menu for a
 * group comment whose items depend on who the current user is. Any other code clears the stored
 * consent data on the privacy screen and starts the consent flow again with a callback bound to
 * that screen.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.HashSet;

import app.ads.PlaybackStateAdapter;
import app.menu.listeners.PrivacyConsentCallback;
import app.handlers.BanUserDialogListener;
import app.handlers.CommentActionDialogListener;
import app.handlers.MessageActionDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.menu.Privacy_Activity;

public final class PrivacyActionListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity target;

    public PrivacyActionListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
            activity.runOnUiThread(new StateSyncRunnable(activity));
                break;
            }
            case 1: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
        ArrayList list = Group_Comments_List_Activity.commentItems;
        // The checks run in order, so a user whose id equals userId gets the delete-only menu even
        // if commentOwnerName also matches. userId must be non-null or equals throws.
        activity.playSound();
        // Own message: delete only
        if (activity.userId.equals(activity.getUserId())) {
            String deleteId = activity.messageId;
            String baseUrl = activity.mediaBaseUrl;
            activity.deleteMessageId = deleteId;
            // pendingExit is set only on this path, before the dialog is shown.
            activity.pendingExit = true;
            String[] items = new String[]{activity.getResources().getString(R.string.bot_report_delete)};
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setItems(items, new CommentActionDialogListener(activity, baseUrl));
            builder.setCancelable(true);
            builder.create().show();
            break;
        }
        // Owner: delete or ban
        if (activity.commentOwnerName.equals(activity.getUserId())) {
            String deleteId = activity.messageId;
            String baseUrl = activity.mediaBaseUrl;
            String userId = String.valueOf(activity.userId);
            activity.deleteMessageId = deleteId;
            activity.targetUserId = userId;
            activity.videoStatus = activity.groupId;
            String deleteText = activity.getResources().getString(R.string.bot_report_delete);
            // The ban label depends on userBlockStatus: 0 picks bot_report_ban_user and any other
            // value picks bot_report_ban_users. The same status is passed to the listener.
            String text = activity.userBlockStatus == 0 ? activity.getResources().getString(R.string.bot_report_ban_user) : activity.getResources().getString(R.string.bot_report_ban_users);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Item 0 is delete and item 1 is the ban entry; BanUserDialogListener receives the
            // chosen index.
            builder.setItems(new String[]{deleteText, text}, new BanUserDialogListener(activity.userBlockStatus, baseUrl, activity));
            builder.setCancelable(true);
            builder.create().show();
            break;
        }
        // Everyone else gets report and block. When showError is true the second item is labelled
        // unblock, and when it is false the item is labelled block.
        String deleteId = activity.messageId;
        String userId = activity.userId;
        activity.deleteMessageId = deleteId;
        String reportText = activity.getResources().getString(R.string.bot_report_forwarding);
        String blockText = activity.showError ? activity.getResources().getString(R.string.bot_report_unblock) : activity.getResources().getString(R.string.bot_report_block);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(new String[]{reportText, String.valueOf(blockText)}, new MessageActionDialogListener(activity, userId));
        builder.setCancelable(true);
        builder.create().show();
                break;
            }
            default: {
                Privacy_Activity activity = (Privacy_Activity) target;
        if (activity.soundEnabled) {
            // SoundPool.play at volume 0.12 on both channels, priority 1, no loop and normal rate.
            activity.soundPool.play(activity.soundId, 0.12f, 0.12f, 1, 0, 1.0f);
        }
        // Reset the stored consent and request the consent info again
        R3.e_2.a_2 settingsBuilder = new R3.e_2.a_2();
        settingsBuilder.a = false;
        R3.e_2 settings = new R3.e_2(settingsBuilder);
        d3.o0_2 manager = d3.x_2.a(activity).b();
        activity.policyDialog = manager;
        // The following steps run in this order before policyDialog.b is called. manager.c.c is
        // cleared. The vendor ids go to d3.L_2.b and the set is then emptied. Three consent keys
        // are dropped in one editor applied in the background. manager.e is set false under the
        // lock on manager.d.
        manager.c.c.set(null);
        d3.i_2 store = manager.a;
        HashSet vendorIds = store.c;
        d3.L_2.b(store.a, vendorIds);
        vendorIds.clear();
        store.b.edit().remove("stored_info").remove("consent_status").remove("consent_type").apply();
        synchronized (manager.d) {
            manager.e = false;
        }
        activity.policyDialog.b(activity, settings, new PrivacyConsentCallback(activity), new PlaybackStateAdapter(17));
                break;
            }
        }
    }
}
