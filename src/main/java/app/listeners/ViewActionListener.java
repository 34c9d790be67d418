/*
 * Click handler chosen by action code, with the host cast to match. Code 0 opens the profile for
 * listItemId2 on Main_Activity after loadAdsIfEnabled; code 1 finishes
 * City_Create_Message_Activity; any other code clears the picked group image on
 * Group_Create_Activity.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Create_Message_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;

public final class ViewActionListener implements View.OnClickListener {

    public final FragmentActivity host;
    public final int action;

    public ViewActionListener(FragmentActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                Main_Activity activity = (Main_Activity) host;
                activity.loadAdsIfEnabled();
                activity.openProfile(activity.listItemId2);
                return;
            }
            case 1: {
                City_Create_Message_Activity activity = (City_Create_Message_Activity) host;
                activity.finish();
                return;
            }
            default: {
                Group_Create_Activity activity = (Group_Create_Activity) host;
                // While uploading is true the image cannot be removed. Otherwise the placeholder
                // returns, the create button shows and the remove button hides. imageSelected and
                // imagePath are reset to false and an empty string, matching a screen with no
                // picked image.
                if (activity.uploading) return;
                activity.imageView.setImageResource(R.drawable.group_placeholder);
                activity.createButton.setVisibility(View.VISIBLE);
                activity.removeImageButton.setVisibility(View.GONE);
                activity.imageSelected = false;
                activity.imagePath = "";
            }
        }
    }
}
