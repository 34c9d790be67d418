/*
 * Runnable refresh whose mode picks the activity. Mode 0 reloads the liked comments, liked
 * messages and blocked users of the city comments screen. The default mode restarts the feed from
 * the top.
 */
package app.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import tat.example.ildar.seer.cities.City_Comments_List_Activity;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

// refresh task. 0=city comments refresh; other=feed refresh.
public final class RefreshTask implements Runnable {

	public final AppCompatActivity host;
	public final int mode;

	public RefreshTask(AppCompatActivity attachTo, int what) {
		mode = what;
		host = attachTo;
	}

	@Override
	public final void run() {
		switch (mode) {

			case 0: {

				City_Comments_List_Activity activity = (City_Comments_List_Activity) host;

				activity.loadLikedComments();
				activity.loadLikedMessages();
				// true is passed to the blocked-users load in this refresh path.
				activity.loadBlockedUsers(true);
				break;
			}

			default: {

				Feed_Posts_List_Activity activity = (Feed_Posts_List_Activity) host;

				// Does nothing while a load is running, so two loads never fill the list at once.
				if (!activity.loading) {

					if (Feed_Posts_List_Activity.posts != null) {
						Feed_Posts_List_Activity.posts.clear();
					}

					// Clears the static posts list and sets direction 0 before a new FeedLoader
					// runs.
					activity.loadDirection = 0;
					Feed_Posts_List_Activity.FeedLoader.load(activity.new FeedLoader());
				}
				break;
			}
		}
	}

}
