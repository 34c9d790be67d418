/*
 * Handles a dialog button for two screens by mode. Mode 0 cancels the dialog, and any other mode
 * does nothing beyond reading the message list's static field.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Change_Activity;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {

	public final int mode;

	public DialogButtonClickListener(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (mode) {
			case 0:
				int requestCode = Group_Change_Activity.REQUEST_CODE;
				dialog.cancel();
				break;
			default:
				ArrayList messages = Group_Messages_List_Activity.messages;
				break;
		}
	}
}
