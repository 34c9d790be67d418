/*
 * Flips Main_Activity's showMarkerType9 flag on each click and keeps the icon, the checkbox,
 * excludedType1 and the saved "stac_post" preference in step with it. Turning the flag on sets
 * excludedType1 to 0, and turning it off sets it to 9. The branch follows the activity's flag, not
 * the checkbox state, and the shared editor is applied after either branch, so the preference
 * write is queued without blocking.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;

public final class PostToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final SharedPreferences.Editor editor;
    public final CheckBox checkBox;
    public final ImageView icon;

    public PostToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity activity = this.activity;
        activity.playClickSound();
        if (!activity.showMarkerType9) {
            this.icon.setBackgroundResource(2131231200);
            activity.showMarkerType9 = true;
            activity.excludedType1 = 0;
            this.checkBox.setChecked(true);
            this.editor.putBoolean("stac_post", true);
        } else {
            this.icon.setBackgroundResource(2131231201);
            activity.showMarkerType9 = false;
            activity.excludedType1 = 9;
            this.checkBox.setChecked(false);
            this.editor.putBoolean("stac_post", false);
        }
        this.editor.apply();
    }
}
