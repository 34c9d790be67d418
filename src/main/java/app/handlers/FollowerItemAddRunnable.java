/*
 * Appends one follower row to the shared static follower list and rebinds the adapter. It runs
 * once per row with that row's index out of total. The host's upDown picks how rows are added, and
 * the last row stores nextPage in startMesId for the following request.
 */
package app.handlers;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Group_Followers_List_Activity;

public final class FollowerItemAddRunnable implements Runnable {

	public final Group_Followers_List_Activity activity;
	public final String title;
	public final String description;
	public final String info;
	public final int index;
	public final int total;
	public final int nextPage;

	public FollowerItemAddRunnable(int index, int total, int nextPage, String title, String description, String info, Group_Followers_List_Activity activity) {
		this.activity = activity;
		this.title = title;
		this.description = description;
		this.info = info;
		this.index = index;
		this.total = total;
		this.nextPage = nextPage;
	}

	@Override
	public final void run() {
		Group_Followers_List_Activity host = activity;
		int upDown = host.upDown;
		ArrayList followers = Group_Followers_List_Activity.EMPTY_FOLLOWERS;
		// In mode 0, the first row after unusedFlag was cleared empties the list once, so later
		// rows of the same load append instead of wiping it.
		if (upDown == 0) {
			if (!host.unusedFlag) {
				host.unusedFlag = true;
				followers.clear();
				host.listView.setAdapter(host.adapter);
			}
			followers.add(new Group_Followers_List_Activity.Follower(title, description, info));
			host.listView.setAdapter(host.adapter);
		} else if (upDown == 1) {
			if (index == 0) {
				// In mode 1, the first visible position is saved at the first row and restored
				// after the last. Rebinding after each add therefore does not move the scroll;
				// with total 3, the save happens at index 0 and the restore at index 2.
				host.unusedCounter = host.listView.getFirstVisiblePosition();
			}
			followers.add(new Group_Followers_List_Activity.Follower(title, description, info));
			host.listView.setAdapter(host.adapter);
			if (index == total - 1) {
				host.listView.setSelection(host.unusedCounter);
			}
		}
		// In mode 2, no row is added and startMesId is left unchanged.
		if (host.upDown != 2 && index == total - 1) {
			host.startMesId = String.valueOf(nextPage);
		}
	}
}
