/*
 * Kind 1 runs the map screen's ad check and then opens the profile whose id is in listItemId6.
 * Other kinds are ignored.
 */
package app.listeners;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;

/**
 * Kind 1: a tap on the author's avatar or name of comment slot 6 of the map screen's marker sheet opens
 * the author's profile. Other kinds belong to other screens.
 */
public final class CommentSlot6ProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final Main_Activity activity;

    public CommentSlot6ProfileClickListener(int kind, Main_Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                activity.loadAdsIfEnabled();
                // listItemId6 is read when the tap happens, so the profile opened follows whatever
                // id the slot holds at that moment.
                activity.openProfile(activity.listItemId6);
                break;
            default:
                break;
        }
    }
}
