/*
 * Runs one of several small UI actions on a target object, chosen by kind. The actions are
 * starting the overlay animator, showing the main activity's status view, or hiding a progress bar
 * reached through one of the group callbacks.
 */
package app.ui;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.groups.GroupChangeCallback2;
import tat.example.ildar.seer.groups.GroupJoinCallback;

public final class ActivityTaskRunnable implements Runnable {
	public final int kind;
	public final Object target;
	
	public ActivityTaskRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public void run() {
		// The target must be of the type its kind expects, or run throws ClassCastException. Every
		// kind above 2 falls to the default branch.
		switch (kind) {
			case 0: {
				((OverlayController) target).overlayAnimator.start();
				break;
			}

			case 1: {
				((Main_Activity) target).statusView.setVisibility(View.VISIBLE);
				break;
			}
			
			case 2: {
				((GroupChangeCallback2) target).target.activity.progressBar.setVisibility(View.INVISIBLE);
				break;
			}
			
			default: {
				((GroupJoinCallback) target).owner.client.progressBar.setVisibility(View.INVISIBLE);
			}
		}
	}
}
