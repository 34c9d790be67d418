/*
 * Runnable with two jobs chosen by type. Type 0 hides the progress bar of the screen reached
 * through a CitiesResponseHandler. Any other type loads the feed screen's settings. It reads two
 * saved string sets of ids into numeric arrays on the activity. Between the two reads, it asks the
 * activity to load blocked users and liked messages.
 */
package app.callbacks;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import tat.example.ildar.seer.cities.CitiesResponseHandler;
import tat.example.ildar.seer.feed.Feed_Posts_List_Activity;

public final class LoadPreferencesRunnable implements Runnable {
    public final int type;
    public final Object target;

    public LoadPreferencesRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((CitiesResponseHandler) this.target).loader.outer.progressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                Feed_Posts_List_Activity feedPostsListActivity = (Feed_Posts_List_Activity) this.target;
                ArrayList<Feed_Posts_List_Activity.PostItem> arrayList = Feed_Posts_List_Activity.posts;
                // prefs is stored on the activity before any read, so later code on the activity
                // uses the same settings file.
                feedPostsListActivity.prefs = feedPostsListActivity.getSharedPreferences("mysettings", 0);
                if (feedPostsListActivity.prefs.contains("blockgroupid")) {
                    Set<String> stringSet = feedPostsListActivity.prefs.getStringSet("blockgroupid", new HashSet<>());
                    // The array is sized from the saved set and filled in the set's iteration
                    // order, which carries no meaning; when the key is absent, otherUserIds keeps
                    // its previous value.
                    feedPostsListActivity.otherUserIds = new long[stringSet.size()];
                    int i = 0;
                    for (String str : stringSet) {
                        // Each entry must be a decimal long; a value such as "abc" throws
                        // NumberFormatException and stops the rest of this run.
                        feedPostsListActivity.otherUserIds[i] = Long.parseLong(str);
                        i++;
                    }
                }
                feedPostsListActivity.loadBlockedUsers();
                feedPostsListActivity.loadLikedMessages();
                if (feedPostsListActivity.prefs.contains("followgroupid")) {
                    Set<String> stringSet2 = feedPostsListActivity.prefs.getStringSet("followgroupid", new HashSet<>());
                    // Same pattern for followed ids, but parsed as int, so a saved value above
                    // 2147483647 also throws NumberFormatException.
                    feedPostsListActivity.otherMessageIds = new int[stringSet2.size()];
                    int i2 = 0;
                    for (String str2 : stringSet2) {
                        feedPostsListActivity.otherMessageIds[i2] = Integer.parseInt(str2);
                        i2++;
                    }
                }
                break;
        }
    }
}
