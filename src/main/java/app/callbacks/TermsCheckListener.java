/*
 * Click listener for a terms-of-use confirm button. It reads a checkbox and the dialog holding it.
 * When the box is checked it dismisses the dialog and stores termsofuse = 1 in the activity's
 * prefs. When it's unchecked the dialog stays open and a terms_no_check notice is shown. Mode 0
 * then opens the city comment dialog, and the default mode works on the profile screen.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

// terms of use confirmation; stores acceptance when the box is checked. 0=city comments; other=profile.
public final class TermsCheckListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final CheckBox termsCheck;
	public final AppCompatActivity host;
	public final int mode;

	public TermsCheckListener(AppCompatActivity attachTo, CheckBox check, AlertDialog termsDialog, int what) {
		mode = what;
		this.host = attachTo;
		termsCheck = check;
		dialog = termsDialog;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {

			case 0: {

				City_Comments_List_Activity activity = (City_Comments_List_Activity) host;
				ArrayList<City_Comments_List_Activity.CommentItem> ctx = City_Comments_List_Activity.commentList;
				// Unchecked leaves the dialog open, so the user can tick the box and press again.
				if (termsCheck.isChecked()) {
					dialog.dismiss();
					// Only the city comments mode goes on to the comment dialog. Profile mode
					// only writes the preference.
					activity.showCommentDialog();
					SharedPreferences.Editor editor = activity.prefs.edit();
					editor.putInt("termsofuse", 1);
					// apply() writes the preference in the background without blocking the click.
					editor.apply();
				} else {
					activity.showMessage(activity.getResources().getString(R.string.terms_no_check));
				}
				break;
			}

			default: {

				My_Profile_Activity activity = (My_Profile_Activity) host;
				int captured = My_Profile_Activity.termsRequestId;
				if (termsCheck.isChecked()) {
					dialog.dismiss();
					SharedPreferences.Editor editor = activity.prefs.edit();
					// Same key and value as mode 0, so accepting on either screen records one
					// shared acceptance.
					editor.putInt("termsofuse", 1);
					editor.apply();
				} else {
					// Mode 0 reports the unchecked box with showMessage, while this mode uses
					// showToast.
					activity.showToast(activity.getResources().getString(R.string.terms_no_check));
				}
				break;
			}
		}
	}

}
