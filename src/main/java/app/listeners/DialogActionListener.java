/*
 * Handles a click by branching on an action code and casting the held activity to the matching
 * type. Code 0 posts a runnable to the main screen, code 1 shows a one-item save menu for the open
 * image, and any other code opens the profile for the activity's userId and userType.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity target;

    public DialogActionListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
            activity.runOnUiThread(new MainActivityRunnable2(activity, 1));
                break;
            }
            case 1: {
                Open_Image_Activity activity = (Open_Image_Activity) target;
        int none = Open_Image_Activity.NONE;
        activity.playClickSound();
        // The menu has a single entry, so ImageSaveDialogListener can only receive index 0 when an
        // item is picked.
        String[] items = new String[]{activity.getResources().getString(R.string.image_save)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(items, new ImageSaveDialogListener(activity));
        // Cancelable, so back or a tap outside closes the menu without calling the listener.
        builder.setCancelable(true);
        builder.create().show();
                break;
            }
            default: {
                Group_Comments_List_Activity activity = (Group_Comments_List_Activity) target;
        activity.openProfile(activity.userId, activity.userType);
                break;
            }
        }
    }
}
