/*
 * Opens the full terms of use from the group list's terms dialog. It dismisses the dialog, sets
 * termsPending on the list screen and starts Terms_Of_Use_Activity with an explicit intent. The
 * list screen is not finished, so it stays in the back stack behind the terms screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Groups_List_Activity;
import tat.example.ildar.seer.menu.Terms_Of_Use_Activity;

public final class TermsOfUseDialogListener implements View.OnClickListener {
	public final Groups_List_Activity activity;
	public final androidx.appcompat.app.AlertDialog dialog;

	public TermsOfUseDialogListener(Groups_List_Activity activity, androidx.appcompat.app.AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		ArrayList groupList = Groups_List_Activity.groupList;
		Groups_List_Activity host = activity;
		host.getClass();
		dialog.dismiss();
		host.termsPending = true;
		Intent intent = new Intent(host, Terms_Of_Use_Activity.class);
		host.startActivity(intent);
	}
}
