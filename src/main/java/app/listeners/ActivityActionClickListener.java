/*
 * Routes a click to one of two hosts, using the kind fixed at construction. For kind 0 on
 * Main_Activity, it either defers the pay screen through runAfterAd or opens it at once. Any other
 * kind builds and shows a one-button dialog on Group_HashTag_Map_Activity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.handlers.PlaySoundDialogListener;
import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.Group_HashTag_Map_Activity;

/**
 * Consolidated click listener for multiple activities.
 * kind=0: Main_Activity.loadAdsIfEnabled + open the payment screen
 * other kinds: Group_HashTag_Map_Activity info dialog
 */
public final class ActivityActionClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch, and host must be the class that branch casts to; otherwise the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final FragmentActivity host;

    public ActivityActionClickListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            ((Main_Activity) host).loadAdsIfEnabled();

            // The pay screen is deferred only when adsReady is true and interstitialShown is
            // false. medalPending is set before runAfterAd("medal"), so the flag is already in
            // place when it runs. Both other combinations call openPayScreen directly.
            if (((Main_Activity) host).adsReady) {
                if (!((Main_Activity) host).interstitialShown) {
                    ((Main_Activity) host).medalPending = true;
                    ((Main_Activity) host).runAfterAd("medal");
                } else {
                    ((Main_Activity) host).openPayScreen();
                }
            } else {
                ((Main_Activity) host).openPayScreen();
            }
            break;
            default:
            Group_HashTag_Map_Activity mapActivity = (Group_HashTag_Map_Activity) host;
            AlertDialog.Builder builder = new AlertDialog.Builder(mapActivity);
            builder.setTitle(2131886735);
            builder.setMessage(mapActivity.getResources().getString(2131886123));
            // The positive button gets a PlaySoundDialogListener bound to the map activity.
            builder.setPositiveButton(2131886536, new PlaySoundDialogListener(mapActivity));
            builder.create().show();
            break;
        }
    }
}
