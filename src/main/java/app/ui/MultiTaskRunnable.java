/*
 * Runs one of six deferred tasks chosen by kind against a target object. The tasks are setting the
 * overlay state to 2, running the div transition handler's step, initializing the app cache,
 * removing the banner and hiding the speed panel, hiding a group progress bar, or unfollowing the
 * current group. The target must match the type its kind expects, or a ClassCastException is
 * thrown. Every kind above 4 takes the last branch.
 */
package app.ui;

import app.cache.AppCacheInitializer;
import app.listeners.PurchaseQueryResponseListener;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.i0_2;

import com.yandex.div.core.view2.animations.DivTransitionHandler;

import java.util.Collection;
import java.util.HashSet;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupChangeRetryCallback;
import tat.example.ildar.seer.groups.Group_Messages_List_Activity;

public final class MultiTaskRunnable implements Runnable {
	public final int kind;
	public final Object target;
	
	public MultiTaskRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public void run() {
		switch (kind) {
			case 0: {
				((OverlayController) target).setState(2);
				break;
			}
			
			case 1: {
				DivTransitionHandler.a((DivTransitionHandler) target);
				break;
			}

			case 2: {
				Context context = ((Main_Activity) target);
				// The application context is passed to the initializer, not the activity, so it
				// does not keep a reference to the activity.
				Context applicationContext = context.getApplicationContext();
				// Locking on the class object serializes this call with other code that locks on
				// AppCacheInitializer.class, including any static synchronized methods it has.
				synchronized (AppCacheInitializer.class) {
					AppCacheInitializer.initialize(applicationContext);
				}
				break;
			}

			case 3: {
				Main_Activity activity = ((PurchaseQueryResponseListener) target).activity;
				// The banner is removed only if one exists, but the speed panel is hidden either
				// way.
				if (activity.bannerView != null) {
					Main_Activity.removeBanner(activity);
				}
				activity.speedPanel.setVisibility(View.GONE);
				break;
			}
			
			case 4: {
				((GroupChangeRetryCallback) target).target.activity.progressBar.setVisibility(View.INVISIBLE);
				break;
			}
			
			default: {
				Group_Messages_List_Activity activity = (Group_Messages_List_Activity) target;
				String groupId = activity.groupId;
				// When no followgroupid key is stored, nothing changes and the list is not
				// reloaded.
				if (activity.prefs.contains("followgroupid")) {
					// Works on a new HashSet copy rather than the stored collection. If the id is
					// not in the set, the set is written back unchanged.
					HashSet set = new HashSet((Collection) i0_2.b(activity.prefs, "followgroupid"));
					set.remove(groupId);
					// Writes the changed set back with apply, which saves in the background before
					// the followed groups are reloaded.
					activity.prefs.edit().putStringSet("followgroupid", set).apply();
					activity.loadFollowedGroups();
				}
			}
		}
	}
}
