/*
 * Shows the string resource 2131886755 through showToastAsync on every click, with no check and no
 * other effect.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

public final class MainLocationClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MainLocationClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showToastAsync(activity.getResources().getString(2131886755));
    }
}
