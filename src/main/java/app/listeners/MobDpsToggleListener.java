/*
 * Flips Main_Activity's showMarkerType40 flag on each click and keeps the icon, the checkbox,
 * excludedType3 and the saved "mob_dps" preference in step with it. Turning the flag on sets
 * excludedType3 to 0, and turning it off sets it to 40. The branch follows the activity's flag,
 * not the checkbox state, and the shared editor is applied after either branch, so the preference
 * write is queued without blocking.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;

public final class MobDpsToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final SharedPreferences.Editor editor;
    public final CheckBox checkBox;
    public final ImageView icon;

    public MobDpsToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity activity = this.activity;
        activity.playClickSound();
        if (!activity.showMarkerType40) {
            this.icon.setBackgroundResource(2131230893);
            activity.showMarkerType40 = true;
            activity.excludedType3 = 0;
            this.checkBox.setChecked(true);
            this.editor.putBoolean("mob_dps", true);
        } else {
            this.icon.setBackgroundResource(2131230894);
            activity.showMarkerType40 = false;
            activity.excludedType3 = 40;
            this.checkBox.setChecked(false);
            this.editor.putBoolean("mob_dps", false);
        }
        this.editor.apply();
    }
}
