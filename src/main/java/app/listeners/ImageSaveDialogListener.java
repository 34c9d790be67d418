/*
 * Click handler for the image viewer's save dialog that reports the result of saveShownImage in a
 * toast.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.Toast;

import tat.example.ildar.seer.Open_Image_Activity;
import tat.example.ildar.seer.R;

public final class ImageSaveDialogListener implements DialogInterface.OnClickListener {
    public final Open_Image_Activity activity;

    public ImageSaveDialogListener(Open_Image_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int none = Open_Image_Activity.NONE;
        Open_Image_Activity activity = this.activity;
        // Button index 0 saves the shown picture and says whether it was saved. Every other choice does nothing.
        if (which == 0) {
            activity.playClickSound();
            // saveShownImage runs before the finishing check, so the image is still saved when the
            // activity is finishing and no toast appears.
            String message = activity.getResources().getString(activity.saveShownImage() ? R.string.image_save_ok : R.string.image_save_error);
            // A WindowManager.BadTokenException thrown while showing the toast is discarded, so
            // the user gets no feedback but the app does not crash.
            try {
                if (!activity.isFinishing()) {
                    // Duration 1 is Toast.LENGTH_LONG, and gravity 17 is Gravity.CENTER with no
                    // offset.
                    Toast toast = Toast.makeText(activity.getApplicationContext(), message, 1);
                    toast.setGravity(17, 0, 0);
                    toast.show();
                }
            } catch (WindowManager.BadTokenException e) {
            }
        } else {
            activity.getClass();
        }
    }
}
