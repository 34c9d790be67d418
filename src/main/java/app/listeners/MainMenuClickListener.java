/*
 * Click handler that runs Main_Activity.loadAdsIfEnabled and then opens the profile whose id is in
 * listItemId3, read at click time.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainMenuClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Main_Activity main = activity;
        main.loadAdsIfEnabled();
        main.openProfile(main.listItemId3);
    }
}
