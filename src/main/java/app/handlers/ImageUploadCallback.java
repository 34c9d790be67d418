/*
 * Picasso callback for the change screen's group image. After a load succeeds it wraps groupImage
 * in a PreviewViewer, sets enabled to false and calls update twice; errors are ignored.
 */
package app.handlers;

import com.squareup.picasso.Callback;

import tat.example.ildar.seer.groups.Group_Change_Activity;

public final class ImageUploadCallback implements Callback {
	public final Group_Change_Activity activity;

	public ImageUploadCallback(Group_Change_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess() {
		viewer.PreviewViewer attacher = new viewer.PreviewViewer(activity.groupImage);
		attacher.enabled = false;
		attacher.update();
		attacher.update();
	}

	@Override
	public final void onError(Exception e) {
	}
}
