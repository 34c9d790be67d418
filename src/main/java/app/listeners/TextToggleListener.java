/*
 * Toggles the main screen's showMarkerType80 flag on each click and keeps three mirrors of it in
 * step: the icon drawable, the checkbox and the "mob_text" preference. The editor comes from the
 * caller and may be shared with other listeners. apply() writes in the background, so the value is
 * in memory at once but reaches disk later.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;

public final class TextToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final ImageView icon;
    public final CheckBox checkBox;
    public final SharedPreferences.Editor editor;

    public TextToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity activity = this.activity;
        activity.loadAdsIfEnabled();
        // When the flag is off it turns on with the driveon icon; when it is on it turns off with
        // the driveonschk icon.
        if (!activity.showMarkerType80) {
            icon.setBackgroundResource(R.drawable.driveon);
            activity.showMarkerType80 = true;
            checkBox.setChecked(true);
            editor.putBoolean("mob_text", true);
            editor.apply();
        } else {
            icon.setBackgroundResource(R.drawable.driveonschk);
            activity.showMarkerType80 = false;
            checkBox.setChecked(false);
            editor.putBoolean("mob_text", false);
            editor.apply();
        }
    }
}
