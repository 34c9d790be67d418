/*
 * Dialog button handler that builds an UploadSmallImageRequest bound to the profile activity and
 * passes it to the static UploadSmallImageRequest.uploadSmallImage. The dialog itself is not
 * touched here.
 */
package app.profile.listeners;

import android.content.DialogInterface;

import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class OpenDialogClickListener implements DialogInterface.OnClickListener {
    public final My_Profile_Activity activity;
    public OpenDialogClickListener(My_Profile_Activity activity) { this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final My_Profile_Activity activity$this = activity;
        int i = My_Profile_Activity.INITIAL_STATE;
        My_Profile_Activity.UploadSmallImageRequest.uploadSmallImage(activity$this.new UploadSmallImageRequest());
    }
}
