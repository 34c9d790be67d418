/*
 * Handles a settings row that toggles the type-30 marker filter on Main_Activity. Each click flips
 * showMarkerType30 and updates the row's icon, checkbox and the "mob_camera" preference together,
 * so the three stay in step.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import tat.example.ildar.seer.Main_Activity;

public final class MobileCameraToggleListener implements View.OnClickListener {

    public final Main_Activity activity;
    public final CheckBox checkBox;
    public final ImageView icon;
    public final SharedPreferences.Editor editor;

    public MobileCameraToggleListener(Main_Activity activity, ImageView icon,
                                      CheckBox checkBox, SharedPreferences.Editor editor) {
        this.activity = activity;
        this.icon = icon;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {

        Main_Activity a = activity;
        a.loadAdsIfEnabled();

        if (!a.showMarkerType30) {
            icon.setBackgroundResource(2131231038);
            a.showMarkerType30 = true;
            // excludedType2 mirrors the flag: 0 while type 30 is shown, 30 while it is hidden.
            a.excludedType2 = 0;
            checkBox.setChecked(true);
            editor.putBoolean("mob_camera", true);
        } else {
            icon.setBackgroundResource(2131231039);
            a.showMarkerType30 = false;
            a.excludedType2 = 30;
            checkBox.setChecked(false);
            editor.putBoolean("mob_camera", false);
        }
        // Applied once after either branch. SettingsClickListener gives the same editor to all of
        // its row listeners, so each click saves only the changes made so far.
        editor.apply();
    }
}
