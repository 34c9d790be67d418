package app.handlers;

import tat.example.ildar.seer.groups.Group_Change_Activity;

public final class ImageUploadCallback implements I4.e_2 {
	public final Group_Change_Activity activity;

	public ImageUploadCallback(Group_Change_Activity activity) {
		this.activity = activity;
	}

	/**
	 * Runs once the picked image is shown. onError changes nothing, so a failed load leaves the
	 * view as it was.
	 */
	@Override
	public final void b() {
		U0.k_2 attacher = new U0.k_2(activity.groupImage);
		attacher.v = false;
		attacher.j();
		attacher.j();
	}

	@Override
	public final void onError() {
	}
}
