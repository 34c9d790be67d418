/*
 * Accept button of the group list's terms dialog. With the box ticked it dismisses the dialog,
 * opens group creation and saves "termsofuse" as 1 through apply, which writes in the background.
 * With the box unticked the dialog stays open and a message is posted to the UI thread through
 * MessageRunnable mode 3.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

import display.MessageRunnable;
import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class TermsAcceptClickListener implements View.OnClickListener {

	public final Groups_List_Activity activity;
	public final CheckBox checkBox;
	public final androidx.appcompat.app.AlertDialog dialog;

	public TermsAcceptClickListener(Groups_List_Activity activity, CheckBox checkBox, androidx.appcompat.app.AlertDialog dialog) {
		this.activity = activity;
		this.checkBox = checkBox;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		ArrayList groupList = Groups_List_Activity.groupList;
		Groups_List_Activity host = activity;
		host.getClass();
		if (checkBox.isChecked()) {
			dialog.dismiss();
			host.openCreateGroup();
			SharedPreferences.Editor edit = host.prefs.edit();
			edit.putInt("termsofuse", 1);
			edit.apply();
			return;
		}
		String string = host.getResources().getString(2131886768);
		host.runOnUiThread(new MessageRunnable(host, 3, string));
	}
}
