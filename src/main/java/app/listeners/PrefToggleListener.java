/*
 * Flips Main_Activity's showCameras flag on each click and keeps the icon, the checkbox,
 * minMarkerType and the saved "stac_markers" preference in step with it. Turning the flag on sets
 * minMarkerType to 0, and turning it off sets it to 19. The branch follows the activity's flag,
 * not the checkbox state, and the shared editor is applied after either branch, so the preference
 * write is queued without blocking.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;

public final class PrefToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final SharedPreferences.Editor editor;
    public final CheckBox checkBox;
    public final ImageView icon;

    public PrefToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity activity = this.activity;
        activity.playClickSound();
        if (!activity.showCameras) {
            this.icon.setBackgroundResource(2131231219);
            activity.showCameras = true;
            activity.minMarkerType = 0;
            this.checkBox.setChecked(true);
            this.editor.putBoolean("stac_markers", true);
        } else {
            this.icon.setBackgroundResource(2131231220);
            activity.showCameras = false;
            activity.minMarkerType = 19;
            this.checkBox.setChecked(false);
            this.editor.putBoolean("stac_markers", false);
        }
        this.editor.apply();
    }
}
