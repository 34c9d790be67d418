/*
 * Closes one of two group form screens from a cancel button, chosen by mode: mode 0 expects the
 * change screen and any other mode the create screen.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Create_Activity;

public final class ActivityCancelClickListener implements View.OnClickListener {

	public final int mode;
	public final androidx.appcompat.app.AppCompatActivity activity;

	public ActivityCancelClickListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Group_Change_Activity changeActivity;
		Group_Create_Activity createActivity;
		int mode = this.mode;
		androidx.appcompat.app.AppCompatActivity host = this.activity;
		// The host is cast to the type the mode implies, so a mismatched pairing throws
		// ClassCastException. While a save request is in flight (loading or uploading set), the
		// click is ignored and the screen stays open.
		switch (mode) {
			case 0:
				changeActivity = (Group_Change_Activity) host;
				if (!changeActivity.loading) {
					changeActivity.finish();
				}
				break;
			default:
				createActivity = (Group_Create_Activity) host;
				if (!createActivity.uploading) {
					createActivity.finish();
				}
				break;
		}
	}
}
