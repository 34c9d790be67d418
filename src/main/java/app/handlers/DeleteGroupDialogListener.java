/*
 * Sends a delete request for the group shown in the change screen when the dialog button is
 * clicked. A GroupNotifyHolder is created first and shared by the UI-thread DispatchRunnable and
 * by the GroupChangeNotifyCallback that handles the reply. The POST is enqueued asynchronously
 * through the holder's client.
 */
package app.handlers;

import android.content.DialogInterface;

import app.account.AccountIds;
import app.callbacks.DispatchRunnable;
import urls.UrlBuilder;
import tat.example.ildar.seer.groups.GroupChangeNotifyCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

import okhttp3.MultipartBody;
import okhttp3.Request;

public final class DeleteGroupDialogListener implements DialogInterface.OnClickListener {

	public final Group_Change_Activity activity;

	public DeleteGroupDialogListener(Group_Change_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		int requestCode = Group_Change_Activity.REQUEST_CODE;
		Group_Change_Activity host = activity;
		// A screen that is already finishing sends nothing, so a click that arrives as the
		// activity closes has no effect.
		if (host.isFinishing()) return;

		Group_Change_Activity.GroupNotifyHolder requestHolderB = host.new GroupNotifyHolder();
		host.runOnUiThread(new DispatchRunnable(1, requestHolderB));
		// Setting loading before sending makes ActivityCancelClickListener and
		// GroupFormSaveClickListener ignore clicks on this screen while it stays set.
		host.loading = true;
		MultipartBody.Builder formBuilder = new MultipartBody.Builder();
		formBuilder.setType(MultipartBody.FORM);
		formBuilder.addFormDataPart("user_id", AccountIds.getUserId(host.getContentResolver()));
		formBuilder.addFormDataPart("group_id", host.groupId);
		// The admin_email and admin_accid parts carry the screen's title and description fields.
		formBuilder.addFormDataPart("admin_email", host.title);
		formBuilder.addFormDataPart("admin_accid", host.description);
		MultipartBody formBody = formBuilder.build();
		Request.Builder httpRequestBuilder = new Request.Builder();
		UrlBuilder.appendUrl(new StringBuilder(), host.serverUrl, "groups/control/delete_group.php", httpRequestBuilder);
		httpRequestBuilder.method("POST", formBody);
		Request request = httpRequestBuilder.build();
		requestHolderB.client.newCall(request)
				.enqueue(new GroupChangeNotifyCallback(requestHolderB));
	}
}
