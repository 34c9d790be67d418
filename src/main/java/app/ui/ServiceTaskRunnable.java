/*
 * Runs one of three deferred tasks chosen by kind against a target object. It either starts the
 * overlay's partial animation and schedules its follow-up action, resets the main activity's
 * selected marker and comment list after a sheet change, or hides a group progress bar.
 */
package app.ui;

import android.view.View;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.SheetStateListener;
import tat.example.ildar.seer.groups.GroupChangeRetryCallback;

public final class ServiceTaskRunnable implements Runnable {
	public final int kind;
	public final Object target;
	
	public ServiceTaskRunnable(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}
	
	@Override
	public void run() {
		// A target of the wrong type throws ClassCastException. Every kind above 1 reaches the
		// default branch.
		switch (kind) {
			case 0: {
				OverlayController controller = (OverlayController) target;
				controller.partialAnimator.start();
				// The follow-up is queued only after the animator has started, with a delay of
				// 2000 given to runDelayed.
				controller.runDelayed(controller.followUpAction, 2000L);
				break;
			}

			case 1: {
				SheetStateListener listener = (SheetStateListener) target;
				Main_Activity activity = listener.activity;
				// The marker is restored before the comment list is cleared.
				activity.restoreSelectedMarker();
				Main_Activity.clearCommentList(activity);
				break;
			}
			
			default: {
				((GroupChangeRetryCallback) target).target.activity.progressBar.setVisibility(View.INVISIBLE);
			}
		}
	}
}
