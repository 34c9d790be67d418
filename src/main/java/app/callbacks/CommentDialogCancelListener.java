/*
 * Plays the comments activity's click sound, then cancels the dialog. Nothing is sent or stored.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

/** Closes the comment dialog. */
public final class CommentDialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * The comments activity whose click sound is played. It is fixed when the listener is built.
     */
    public final City_Comments_List_Activity activity;

    public CommentDialogCancelListener(City_Comments_List_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ArrayList list = City_Comments_List_Activity.comments;
        activity.playClickSound();
        dialog.cancel();
    }
}
