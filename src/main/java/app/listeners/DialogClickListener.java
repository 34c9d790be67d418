/*
 * Handles a dialog button for two screens chosen by actionId. On Main_Activity it replaces the
 * current dialog with a speed-entry dialog. On a group comment list it marks the list for reload
 * and opens the user's profile.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.R;
import tat.example.ildar.seer.groups.Group_Comments_List_Activity;
import tat.example.ildar.seer.profile.My_Profile_Activity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	private final int actionId;
	private final FragmentActivity target;

	public DialogClickListener(FragmentActivity target, int actionId) {
		this.actionId = actionId;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (this.actionId) {
			case 0:
				{
					Main_Activity activity = (Main_Activity) this.target;
					activity.loadAdsIfEnabled();
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					View dialogView = activity.getLayoutInflater()
							.inflate(R.layout.choice_dialog_speed_layout, (ViewGroup) activity.findViewById(R.id.speed_layout));
					// The inflated input is kept on the activity as commentEditText, and the
					// activity is what SpeedDialogListener receives for the accept button.
					activity.commentEditText = (EditText) dialogView.findViewById(R.id.message_input);
					builder.setView(dialogView);
					builder.setTitle(R.string.choose_speed);
					builder.setMessage(R.string.set_speed_txt);
					builder.setPositiveButton(R.string.accept_button, new SpeedDialogListener(activity));
					builder.create().show();
					// The calling dialog is cancelled only after the new dialog has been shown.
					dialog.cancel();
					break;
				}

			default:
				{
					Group_Comments_List_Activity activity = (Group_Comments_List_Activity) this.target;
					ArrayList comments = Group_Comments_List_Activity.commentItems;
					activity.playSound();
					// needsReload is set before startActivity, so it is already true whenever this
					// activity next checks it.
					activity.needsReload = true;
					activity.startActivity(new Intent(activity, My_Profile_Activity.class));
				}
		}

	}
}
