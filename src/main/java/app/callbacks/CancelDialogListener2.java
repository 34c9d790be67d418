/*
 * Dialog button listener. Mode 0 cancels the dialog that was clicked, and any other mode returns
 * without touching it.
 */
package app.callbacks;

import android.content.DialogInterface;

import java.util.ArrayList;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

// 0=cancel the dialog; other=do nothing.
public final class CancelDialogListener2 implements DialogInterface.OnClickListener {

	public final int mode;

	public CancelDialogListener2(int mode) {
		this.mode = mode;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		switch (mode) {

			case 0: {
				ArrayList<City_Comments_List_Activity.CommentItem> captured = City_Comments_List_Activity.commentList;
				// cancel() rather than dismiss() also fires the dialog's OnCancelListener, if one
				// is set.
				dialog.cancel();
				break;
			}

			default: {
				int captured = My_Profile_Activity.termsRequestId;
				break;
			}
		}
	}
}
