/*
 * Handles the group list's back button by playing the click sound and then finishing the list
 * screen.
 */
package app.handlers;

import android.view.View;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class GroupsListBackClickListener implements View.OnClickListener {

	public final Groups_List_Activity activity;

	public GroupsListBackClickListener(Groups_List_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		ArrayList groupList = Groups_List_Activity.groupList;
		Groups_List_Activity host = activity;
		host.playClickSound();
		host.finish();
	}
}
