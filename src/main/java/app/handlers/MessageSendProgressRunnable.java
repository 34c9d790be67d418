/*
 * Reaches the LargeImageUploader through the callback's owner field and passes that uploader's
 * activity and the progress bar to setProgressVisible. It then posts a ViewActionRunnable with
 * mode 0 for the image view to the same activity's UI thread. The callback type comes from the
 * groups package, not the handlers package.
 */
package app.handlers;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ProgressBar;

import tat.example.ildar.seer.groups.Group_Create_Message_Activity;
import tat.example.ildar.seer.groups.ImageUploadCallback;

public final class MessageSendProgressRunnable implements Runnable {
	public final ImageUploadCallback owner;
	public final ProgressBar progressBar;
	public final ImageView imageView;

	public MessageSendProgressRunnable(ImageUploadCallback callback, ProgressBar progressBar, ImageView iv) {
		owner = callback;
		this.progressBar = progressBar;
		this.imageView = iv;
	}

	@Override
	public final void run() {
		Group_Create_Message_Activity.LargeImageUploader uploader = owner.owner;
		Group_Create_Message_Activity.setProgressVisible(uploader.activity, progressBar);
		Activity activity = uploader.activity;
		activity.getClass();
		activity.runOnUiThread(new ViewActionRunnable(0, imageView));
	}
}
