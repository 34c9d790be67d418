/*
 * Handles the group list's create button. Without an account it shows an error dialog; with
 * accepted terms it marks the list for reload and opens group creation; otherwise it shows the
 * terms dialog. The click sound plays in every case.
 */
package app.handlers;

import android.view.View;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class GroupsListClickListener implements View.OnClickListener {

	public final Groups_List_Activity activity;

	public GroupsListClickListener(Groups_List_Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Groups_List_Activity host = activity;
		if (host.account != null) {
			if (host.hasAcceptedTerms()) {
				host.needsReload = true;
				host.openCreateGroup();
			} else {
				host.showTermsDialog();
			}
		} else {
			host.showErrorDialog();
		}
		host.playClickSound();
	}
}
