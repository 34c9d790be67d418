/*
 * Toggles the main screen's showMarkerType60 flag on each click and keeps three mirrors of it in
 * step: the icon drawable, the checkbox and the "mob_vesi" preference. The editor comes from the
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

public final class VesiToggleListener implements View.OnClickListener {
    public final Main_Activity activity;
    public final ImageView icon;
    public final CheckBox checkBox;
    public final SharedPreferences.Editor editor;

    public VesiToggleListener(Main_Activity activity, ImageView icon, CheckBox checkBox, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity activity = this.activity;
        activity.loadAdsIfEnabled();
        // When the flag is off it turns on with the vesi icon; when it is on it turns off with the
        // vesischk icon.
        if (!activity.showMarkerType60) {
            icon.setBackgroundResource(R.drawable.vesi);
            activity.showMarkerType60 = true;
            checkBox.setChecked(true);
            editor.putBoolean("mob_vesi", true);
            editor.apply();
        } else {
            icon.setBackgroundResource(R.drawable.vesischk);
            activity.showMarkerType60 = false;
            checkBox.setChecked(false);
            editor.putBoolean("mob_vesi", false);
            editor.apply();
        }
    }
}
