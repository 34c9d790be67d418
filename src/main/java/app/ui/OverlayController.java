/*
 * The fields are set from outside. The posted runnables call relayoutBar and applyCompactMode, and
 * handleClick removes the follow-up queued on rootView before it restarts the overlay animator.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows and hides the overlay controls of a player view: the views it lays out, whether they are in
 * compact mode, the animators that fade them and the action that follows a partial hide.
 */
public final class OverlayController {
	public View rootView;
	public View backgroundView;
	public View centerView;
	public View overlayView;
	public View leftView;
	public View rightView;
	public View barView;
	/**
	 * Only applyCompactMode reads compactMode, so a change shows on the views only when that
	 * method runs.
	 */
	public boolean compactMode;
	public int state;
	public ValueAnimator overlayAnimator;
	public ValueAnimator partialAnimator;
	public Runnable followUpAction;

	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Posts the action on the root view after the delay; a negative delay posts nothing.
	 */
	public void runDelayed(Runnable action, long delayMs) {
		// A null root view or a negative delay drops the action without posting it; a delay of
		// zero still queues it behind the pending messages.
		if (rootView != null && delayMs >= 0) {
			rootView.postDelayed(action, delayMs);
		}
	}

	/**
	 * A click on the overlay drops the pending follow-up and shows the overlay again.
	 */
	public static void handleClick(OverlayController controller, View view) {
		// removeCallbacks drops only posts of this same Runnable instance, so followUpAction must
		// be the object that was posted.
		if (controller.rootView != null && controller.followUpAction != null) {
			controller.rootView.removeCallbacks(controller.followUpAction);
		}
		if (controller.overlayAnimator != null) {
			controller.overlayAnimator.start();
		}
	}

	/**
	 * Shows the side views and the bar in full mode and hides them in compact mode.
	 */
	public void applyCompactMode() {
		// GONE rather than INVISIBLE, so the hidden views give their space back to the layout.
		int visibility = compactMode ? View.GONE : View.VISIBLE;
		if (leftView != null) {
			leftView.setVisibility(visibility);
		}
		if (rightView != null) {
			rightView.setVisibility(visibility);
		}
		if (barView != null) {
			barView.setVisibility(visibility);
		}
	}

	/**
	 * Lays the bar out again after the width of the root view changed.
	 */
	public void relayoutBar() {
		if (barView != null) {
			barView.requestLayout();
		}
	}

	/**
	 * The view's width plus its horizontal margins; 0 for no view.
	 */
	public static int widthWithMargins(View view) {
		if (view == null) {
			return 0;
		}
		// getWidth is 0 until the view is laid out. Margins are added only for MarginLayoutParams:
		// width 100 with margins 8 and 12 gives 120, while plain LayoutParams give 100.
		int width = view.getWidth();
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
			width += params.leftMargin + params.rightMargin;
		}
		return width;
	}
}
