/*
 * Dialog button handler that takes no action of its own; its click only reads a static constant.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.profile.Other_Profile_Activity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = Other_Profile_Activity.INITIAL_STATE;
    }
}
