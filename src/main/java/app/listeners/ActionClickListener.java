/*
 * Routes a click to one of three activities, chosen by kind. Kind 0 treats the target as
 * Main_Activity and opens the profile for listItemId3. Kind 1 treats it as
 * City_Create_Message_Activity and starts an image pick once storage permission allows it. Any
 * other kind treats it as Other_Profile_Activity and opens the user's large avatar in
 * Open_Image_Activity. The caller must pass an activity whose class matches the kind, or the cast
 * in onClick throws ClassCastException.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.profile.Other_Profile_Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import paths.PathUtil;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0 and 1 goes to the avatar branch.
     */
    public final int kind;
    public final FragmentActivity target;

    public ActionClickListener(FragmentActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FragmentActivity target = this.target;
        switch (kind) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
                activity.loadAdsIfEnabled();
                activity.openProfile(activity.listItemId3);
                return;
            }
            case 1: {
                City_Create_Message_Activity activity = (City_Create_Message_Activity) target;
                activity.getClass();
                // Permission is requested only when neither storage permission is granted (0 is
                // PackageManager.PERMISSION_GRANTED). The request code 808 comes back in the
                // activity's permission-result callback. This method returns after the request
                // without launching the pick, so the user must tap again.
                if (ContextCompat.checkSelfPermission(activity,
                        "android.permission.READ_EXTERNAL_STORAGE") != 0 &&
                        ContextCompat.checkSelfPermission(activity,
                                "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    // No permission dialog is started for an activity that is already finishing.
                    if (!activity.isFinishing()) {
                        ActivityCompat.requestPermissions(activity,
                                new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                                        "android.permission.WRITE_EXTERNAL_STORAGE"}, 808);
                    }
                    return;
                }
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // The picked image goes to whatever callback imagePickLauncher was registered with
                // in the activity.
                activity.imagePickLauncher.launch(intent);
                return;
            }
            default: {
                Other_Profile_Activity activity = (Other_Profile_Activity) target;
                int zeroId = Other_Profile_Activity.INITIAL_STATE;
                activity.playClickSound();
                // When serverIndex is 0, the tap plays the click sound and does nothing more.
                if (activity.serverIndex != 0) {
                    // The first three characters of avatarName name a subfolder, which
                    // PathUtil.buildPath adds after the large-avatar folder, followed by a slash.
                    // avatarName and .jpg are then appended; for example, avatarName abcdef gives
                    // the prefix abc. substring throws if the name is shorter than three
                    // characters.
                    String prefix = activity.avatarName.substring(0, 3);
                    Intent intent = new Intent(activity, Open_Image_Activity.class);
                    StringBuilder builder = new StringBuilder();
                    PathUtil.buildPath(builder, activity.serverUrl,
                            "images/users/avatars/large/", prefix, "/");
                    intent.putExtra("image_url", builder.append(activity.avatarName).append(".jpg").toString());
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
        }
    }
}
