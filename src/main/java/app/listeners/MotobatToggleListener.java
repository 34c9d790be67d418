/*
 * Flips Main_Activity's showMarkerType41 flag on each click and keeps the icon, the checkbox,
 * excludedType4 and the saved "mob_motobat" preference in step with it. Turning the flag on sets
 * excludedType4 to 0, and turning it off sets it to 41. The branch follows the activity's flag,
 * not the checkbox state, and the shared editor is applied after either branch, so the preference
 * write is queued without blocking.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;

public final class MotobatToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final SharedPreferences.Editor editor;
    public final CheckBox checkBox;
    public final ImageView icon;

    public MotobatToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity activity = this.activity;
        activity.playClickSound();
        if (!activity.showMarkerType41) {
            this.icon.setBackgroundResource(2131231133);
            activity.showMarkerType41 = true;
            activity.excludedType4 = 0;
            this.checkBox.setChecked(true);
            this.editor.putBoolean("mob_motobat", true);
        } else {
            this.icon.setBackgroundResource(2131231134);
            activity.showMarkerType41 = false;
            activity.excludedType4 = 41;
            this.checkBox.setChecked(false);
            this.editor.putBoolean("mob_motobat", false);
        }
        this.editor.apply();
    }
}
