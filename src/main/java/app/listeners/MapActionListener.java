/*
 * Handles a click by branching on an action code and casting the held activity to the matching
 * type. Code 0 toggles map tilt on the main screen and stores the choice under "maptilt". Code 1
 * toggles whether the open city message is a favorite, updating the icon and count at once and
 * doing the list work on a new thread. Code 2 steps the hashtag map through three display modes.
 * Any other code opens a store page through an ACTION_VIEW intent.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.MapStyleOptions;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class MapActionListener implements View.OnClickListener {
    public final int action;
    public final FragmentActivity target;

    public MapActionListener(FragmentActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                Main_Activity activity = (Main_Activity) target;
            activity.loadAdsIfEnabled();
            // tiltRequested picks the branch: true resets tilt and stores false, and false applies
            // tilt and stores true. Each branch opens its own editor and applies it in the
            // background.
            if (activity.tiltRequested) {
                activity.resetTilt();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putBoolean("maptilt", false);
                editor.apply();
            } else {
                activity.applyTilt();
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putBoolean("maptilt", true);
                editor.apply();
            }
            activity.showPendingMessage();
                break;
            }
            case 1: {
                City_Comments_List_Activity activity = (City_Comments_List_Activity) target;
        ArrayList list = City_Comments_List_Activity.comments;
        activity.playClickSound();
        // messageId is a string. parseInt throws NumberFormatException for non-numeric text, before
        // any view is touched.
        int cityId = Integer.parseInt(activity.messageId);
        int[] favIds = activity.likedMessageIds;
        // A null likedMessageIds array counts as "not liked" and falls through to the add branch.
        if (favIds != null) {
            for (int id : favIds) {
                int count;
                // Already a favorite: remove it
                if (id == cityId) {
                    activity.likeIconView.setImageResource(R.drawable.ic_favorite_outline);
                    activity.likeCountView.setTextColor(activity.getResources().getColor(R.color.status_cold));
                    count = activity.likeCount;
                    // The count never goes below zero, and at zero the text is cleared rather than
                    // showing "0". For example, a likeCount of 1 becomes 0 and the view shows "".
                    if (count > 0) {
                        activity.likeCount = count - 1;
                        if (activity.likeCount == 0) {
                            activity.likeCountView.setText("");
                        } else {
                            activity.likeCountView.setText(String.valueOf(activity.likeCount));
                        }
                    }
                    activity.likeMessage(0, activity.messageId);
                    Thread favThread = new Thread(new app.handlers.RemoveLikedCityMessageRunnable(activity, 1));
                    favThread.start();
                    // return leaves onClick, so the add path below never runs for an id that was
                    // found.
                    return;
                }
            }
        }
        activity.likeIconView.setImageResource(R.drawable.ic_favorite);
        int likedColor = activity.getResources().getColor(R.color.status_dark);

        activity.likeCountView.setTextColor(likedColor);
        // Adding has no upper check: a likeCount of 4 becomes 5 and shows "5". likeMessage gets 1
        // here and 0 on removal.
        activity.likeCount = activity.likeCount + 1;
        activity.likeCountView.setText(String.valueOf(activity.likeCount));
        activity.likeMessage(1, activity.messageId);
        // The list update runs on a thread started here, after the views already show the new
        // state.
        Thread favoriteThread = new Thread(new app.handlers.AddLikedCityMessageOrShowListRunnable(activity, 1));
        favoriteThread.start();
                break;
            }
            case 2: {
                Group_HashTag_Map_Activity activity = (Group_HashTag_Map_Activity) target;
        int unusedConst = Group_HashTag_Map_Activity.UNUSED_CONST;
        // A NullPointerException inside, such as from a null map, is caught and ignored. zoom is
        // assigned before the map call, so by then it has already advanced.
        try {
            int zoom = activity.zoom;
            // zoom cycles 3 to 1 to 2 to 3. The first two steps call h(1) and load style_json500
            // or style_json150, and the last step calls h(4) and leaves the style as it is. Any
            // other zoom value changes nothing.
            if (zoom == 3) {
                activity.zoom = 1;
                activity.map.h(1);
                activity.map.g(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json500));
            } else if (zoom == 1) {
                activity.zoom = 2;
                activity.map.h(1);
                activity.map.g(MapStyleOptions.loadRawResourceStyle(activity, R.raw.style_json150));
            } else if (activity.zoom == 2) {
                activity.zoom = 3;
                activity.map.h(4);
            }
        } catch (NullPointerException e) {
        }
                break;
            }
            default: {
                My_Profile_Activity activity = (My_Profile_Activity) target;
        int profileState = My_Profile_Activity.PROFILE_STATE;
        activity.playClickSound();
        Intent navIntent = new Intent("android.intent.action.VIEW");
        navIntent.setData(Uri.parse("market://details?id=tat.example.author.seer"));
        // If no app handles the market: scheme, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        activity.startActivity(navIntent);
                break;
            }
        }
    }
}
