/*
 * Dialog button listener whose click changes nothing. It reads the static comment list and
 * returns.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		ArrayList<City_Comments_List_Activity.CommentItem> captured = City_Comments_List_Activity.commentList;
	}
}
