/*
 * Runnable that adds one comment to the static City_Comments_List_Activity.commentList and then
 * rebinds the list adapter. One task is built per comment in a batch, with index and total marking
 * its place in that batch. The first task records the scroll position and end id, and the last
 * task restores the scroll and clears the loading flag. scrollDirection 0 inserts at the top and 1
 * appends at the bottom. Any other value skips the insert but still does the first and last
 * bookkeeping.
 */
package app.callbacks;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.cities.City_Comments_List_Activity;

public final class AddMessageTask implements Runnable {

	public final long baseSeconds;
	public final int index;
	public final int total;
	public final int status;
	public final long messageNumber;
	public final String lastId;
	public final String photo;
	public final String userName;
	public final String messageText;
	public final City_Comments_List_Activity activity;
	public final long elapsedSeconds;

	public AddMessageTask(int status, int index, int total, long elapsedSeconds, long baseSeconds, long messageNumber, String userName, String photo, String lastId, String messageText, City_Comments_List_Activity activity) {
		this.activity = activity;
		this.elapsedSeconds = elapsedSeconds;
		this.baseSeconds = baseSeconds;
		this.userName = userName;
		this.photo = photo;
		this.lastId = lastId;
		this.messageNumber = messageNumber;
		this.status = status;
		this.messageText = messageText;
		this.index = index;
		this.total = total;
	}

	@Override
	public final void run() {
		City_Comments_List_Activity host = activity;
		// Timestamp in ms is now − elapsedSeconds·1000 + baseSeconds·1000. For example, elapsed 60
		// and base 3600 give now + 3,540,000 ms.
		long dateTime = (System.currentTimeMillis() - (elapsedSeconds * 1000)) + baseSeconds * 1000;
		String dataTime = host.formatTime(dateTime);

		if (host.scrollDirection == 0) {
			// An empty userName is shown as the deleted_user string. messageNumber goes in both as
			// a long and as its decimal text.
			City_Comments_List_Activity.commentList.add(0, new City_Comments_List_Activity.CommentItem(dataTime, (userName.equals("")) ? activity.getResources().getString(R.string.deleted_user) : userName, photo, lastId, messageNumber, String.valueOf(messageNumber), status, messageText));
			host.commentsList.setAdapter(host.commentsAdapter);

		} else if (host.scrollDirection == 1) {

			if (index == 0) {
				// Only the first task of an append batch saves the first visible row plus one. The
				// last task scrolls back to it, so the view doesn't jump while rows are appended.
				host.scrollPosition = host.commentsList.getFirstVisiblePosition() + 1;
			}

			City_Comments_List_Activity.commentList.add(City_Comments_List_Activity.commentList.size(), new City_Comments_List_Activity.CommentItem(dataTime, (userName.equals("")) ? activity.getResources().getString(R.string.deleted_user) : userName, photo, lastId, messageNumber, String.valueOf(messageNumber), status, messageText));
			host.commentsList.setAdapter(host.commentsAdapter);

			if (index == total - 1) {
				host.commentsList.setSelection(host.scrollPosition);
			}
		}

		if (index == 0) {
			// Only index 0 sets endCommentId. parseInt throws NumberFormatException if lastId
			// isn't a decimal int, which ends run before loadingComments is touched.
			host.endCommentId = Integer.parseInt(lastId);
		}

		if (index == total - 1) {
			// Only the last task of the batch clears loadingComments. If it never runs, the flag
			// stays true.
			host.loadingComments = false;
		}
	}
}
