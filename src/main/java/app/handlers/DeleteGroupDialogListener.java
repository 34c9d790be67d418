package app.handlers;

import android.content.DialogInterface;

import app.account.AccountIds;
import app.callbacks.DispatchRunnable;
import urls.UrlBuilder;
import tat.example.ildar.seer.groups.GroupChangeNotifyCallback;
import tat.example.ildar.seer.groups.Group_Change_Activity;

/**
 * Confirm handler for deleting the group shown in Group_Change_Activity.
 */
public final class DeleteGroupDialogListener implements DialogInterface.OnClickListener {

	public final Group_Change_Activity activity;

	public DeleteGroupDialogListener(Group_Change_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		int requestCode = Group_Change_Activity.REQUEST_CODE;
		Group_Change_Activity host = activity;
		// Does nothing once the activity is finishing, so a closing screen starts no request.
		if (host.isFinishing()) return;

		Group_Change_Activity.GroupNotifyHolder requestHolderB = host.new GroupNotifyHolder();
		host.runOnUiThread(new DispatchRunnable(1, requestHolderB));
		// Set before the request so the save and cancel handlers ignore clicks until it is
		// cleared.
		host.loading = true;
		p6.u_2.a_2 formBuilder = new p6.u_2.a_2();
		formBuilder.d(p6.u_2.g);
		formBuilder.a("user_id", AccountIds.getUserId(host.getContentResolver()));
		formBuilder.a("group_id", host.groupId);
		// Sends the same admin_email and admin_accid values as the change request, with no name or
		// description.
		formBuilder.a("admin_email", host.title);
		formBuilder.a("admin_accid", host.description);
		p6.u_2 formBody = formBuilder.c();
		p6.x_2.a_2 httpRequestBuilder = new p6.x_2.a_2();
		UrlBuilder.appendUrl(new StringBuilder(), host.serverUrl, "groups/control/delete_group.php", httpRequestBuilder);
		httpRequestBuilder.c("POST", formBody);
		p6.x_2 request = httpRequestBuilder.a();
		I4.s_2.a(requestHolderB.client, requestHolderB.client, request, false)
				.e(new GroupChangeNotifyCallback(requestHolderB));
	}
}
