/*
 * Reacts to the radius seek bar in the city messages screen. Every change is stored in radius.
 * Users without paidUser are pinned to position 2 and shown the pay dialog once. Paid users
 * trigger a reload whenever the position differs from maxRadius.
 */
package app.callbacks;

import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import tat.example.ildar.seer.cities.City_Messages_List_Activity;

public final class RatingSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final City_Messages_List_Activity activity;

    public RatingSeekBarListener(City_Messages_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        City_Messages_List_Activity activity = this.activity;
        activity.radius = i;
        if (seekBar != null) {
            // Users without the paid filter are held at the default position
            if (!activity.paidUser) {
                if (i != 2) {
                    // setProgress calls this listener again with 2, which stores radius 2 and
                    // returns, so dragging to 5 ends with radius back at 2.
                    seekBar.setProgress(2);
                    // dialogShown limits the prompt to one showing; later attempts are only
                    // snapped back.
                    if (!activity.dialogShown) {
                        AlertDialog.Builder aVar = new AlertDialog.Builder(activity);
                        aVar.setTitle(2131886727);
                        aVar.setMessage(2131886145);
                        AlertDialog.Builder negativeButton = aVar.setPositiveButton(2131886157, new OpenPayDialogListener(activity)).setNegativeButton(2131886177, new CancelDialogListener(activity));
                        DismissListener dismissListener = new DismissListener(activity);
                        negativeButton.setOnCancelListener(dismissListener);
                        aVar.create().show();
                        activity.dialogShown = true;
                        return;
                    }
                    return;
                }
                return;
            }
            // Comparing with maxRadius skips a reload when the bar reports the value already in
            // use.
            if (activity.maxRadius != i) {
                activity.maxRadius = i;
                activity.ReloadMessages();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
