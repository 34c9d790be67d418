/*
 * Cancels the dialog whose button was clicked. Unlike dismiss, cancel also notifies any cancel
 * listener set on that dialog.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ArrayList groupList = Groups_List_Activity.groupList;
		dialogInterface.cancel();
	}
}
