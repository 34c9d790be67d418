/*
 * Click listener with two modes. Mode 0 opens the profile of the city activity's userId. The
 * default mode lets a signed-in user change their first name through a dialog built from the
 * change_name layout. Users who aren't signed in get a toast instead.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.profile.listeners.CancelClickListener;
import app.profile.listeners.ChangeNameClickListener;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

// 0=open profile from city comments; other=show first name dialog.
public final class ShowDialogClickListener implements View.OnClickListener {

	public final AppCompatActivity host;
	public final int mode;

	public ShowDialogClickListener(AppCompatActivity attachTo, int what) {
		mode = what;
		host = attachTo;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {

			case 0: {

				// Same as NavigationClickListener mode 0: opens the profile of the message author.
				City_Comments_List_Activity activity = (City_Comments_List_Activity) host;
				activity.playClickSound();
				activity.openProfile(activity.userId);
				break;
			}

			default: {

				My_Profile_Activity activity = (My_Profile_Activity) host;

				if (activity.signedIn) {
					activity.playClickSound();
					AlertDialog.Builder alert = new AlertDialog.Builder(activity);
					View view2 = View.inflate(activity, R.layout.change_name, null);
					// The EditText is stored on the activity, not handed to the button listener.
					// ChangeNameClickListener is built with the activity only.
					activity.inputText = (EditText) view2.findViewById(R.id.name);
					alert.setView(view2);
					alert.setTitle(R.string.firstname);
					// Save goes to ChangeNameClickListener and No to CancelClickListener. Both are
					// built with the same activity.
					alert.setPositiveButton(R.string.save, new ChangeNameClickListener(activity)).setNegativeButton(R.string.no, new CancelClickListener(activity));
					AlertDialog nameDialog = alert.create();
					nameDialog.show();
				} else {
					// Signed-out users get the toast with no click sound and no dialog.
					activity.showToast(activity.getResources().getString(R.string.not_signed_in));
				}
				break;
			}
		}
	}
}
