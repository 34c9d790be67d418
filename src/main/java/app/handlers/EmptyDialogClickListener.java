/*
 * A dialog button listener whose click does no work beyond reading the group list's static field.
 * The dialog itself is left alone.
 */
package app.handlers;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ArrayList groupList = Groups_List_Activity.groupList;
	}
}
