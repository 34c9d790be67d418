/*
 * Appends one group row to the static group list, run once per row of a reply, and records paging
 * state after the last row. Rows whose reload differs from the host's current reloads count are
 * dropped. The host's scrollDirection decides whether the list is refilled or extended.
 */
package app.handlers;

import java.util.ArrayList;

import tat.example.ildar.seer.groups.Groups_List_Activity;

public final class GroupItemAddRunnable implements Runnable {

	public final Groups_List_Activity activity;
	public final int start;
	public final int end;
	public final String title;
	public final String subtitle;
	public final int index;
	public final int total;
	/** The reload count when this row's request was sent; a row from before the latest reload is dropped. */
	public int reload;

	public GroupItemAddRunnable(int start, int end, int index, int total, String title, String subtitle, Groups_List_Activity activity) {
		this.activity = activity;
		this.start = start;
		this.end = end;
		this.title = title;
		this.subtitle = subtitle;
		this.index = index;
		this.total = total;
	}

	@Override
	public final void run() {
		ArrayList groupList = Groups_List_Activity.groupList;
		Groups_List_Activity host = activity;
		if (this.reload != host.reloads) {
			return;
		}
		host.getClass();
		String endStr = "0";
		String startStr;
		// negative values are shown as "0"
		if (start < 0) {
			startStr = "0";
		} else {
			startStr = String.valueOf(start);
		}
		if (end >= 0) {
			endStr = String.valueOf(end);
		}
		int listMode = host.scrollDirection;
		ArrayList arrayList = Groups_List_Activity.groupList;
		// In mode 0, the first row after dirty was cleared empties the list, so a refill replaces
		// old rows. Mode 1 keeps the scroll by saving the first visible position at index 0 and
		// restoring it after the last row.
		if (listMode == 0) {
			if (!host.dirty) {
				host.dirty = true;
				arrayList.clear();
				host.listView.setAdapter(host.groupAdapter);
			}
			arrayList.add(new Groups_List_Activity.GroupItem(title, subtitle, startStr));
			host.listView.setAdapter(host.groupAdapter);
		} else if (listMode == 1) {
			if (index == 0) {
				host.roomMode = host.listView.getFirstVisiblePosition();
			}
			arrayList.add(new Groups_List_Activity.GroupItem(title, subtitle, startStr));
			host.listView.setAdapter(host.groupAdapter);
			if (index == total - 1) {
				host.listView.setSelection(host.roomMode);
			}
		}
		// This runs in any scrollDirection: the last row's title becomes endMesId and its end
		// becomes endMesCount, e.g. end -1 gives "0".
		if (index == total - 1) {
			host.endMesId = title;
			host.endMesCount = endStr;
		}
	}
}
