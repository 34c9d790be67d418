/*
 * Decides on each layout change whether the overlay must switch to compact mode. It compares the
 * root's inner size against the room the center view, side views and bars need, measuring each
 * view with its margins but without its padding. A change of mode posts a show task. In
 * non-compact mode, a change in the reporting view's width posts a hide task. Both tasks are
 * posted rather than run directly, so they happen after the current layout pass.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class OverlayLayoutListener implements View.OnLayoutChangeListener {
	public final OverlayController owner;
	
	public OverlayLayoutListener(OverlayController controller) {
		owner = controller;
	}
	
	@Override
	public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		boolean compact;
		OverlayController controller = owner;
		View root = controller.rootView;
		// Usable root size excludes its padding; for example, a 1080 px wide root with 20 px
		// padding on each side leaves 1040.
		int widthPx = root.getWidth() - root.getPaddingLeft() - root.getPaddingRight();
		int heightPx = root.getHeight() - root.getPaddingBottom() - root.getPaddingTop();
		View center = controller.centerView;
		// Center padding is subtracted only when the view exists; the center height stays 0
		// without it.
		int centerWidthPx = OverlayController.widthWithMargins(center);
		if (center != null) {
			centerWidthPx -= center.getPaddingLeft() + center.getPaddingRight();
		}
		int centerHeightPx = 0;
		if (center != null) {
			centerHeightPx = center.getHeight();
			ViewGroup.LayoutParams layoutParams = center.getLayoutParams();
			if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
				centerHeightPx += params.topMargin + params.bottomMargin;
			}
			centerHeightPx -= center.getPaddingTop() + center.getPaddingBottom();
		}
		int leftWidthPx = OverlayController.widthWithMargins(controller.leftView);
		// The needed width is the wider of the center view and the left and right views side by
		// side. For example, with center 600, left 300 and right 400, it is max(600, 700) = 700.
		int menuWidthPx = Math.max(centerWidthPx, OverlayController.widthWithMargins(controller.rightView) + leftWidthPx);
		View bar = controller.barView;
		int barHeightPx = 0;
		if (bar != null) {
			barHeightPx = bar.getHeight();
			ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
			if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
				barHeightPx += params.topMargin + params.bottomMargin;
			}
		}
		// Compact when the root has no room for the center view and two bars
		if (widthPx > menuWidthPx && heightPx > barHeightPx * 2 + centerHeightPx) {
			compact = false;
		} else {
			compact = true;
		}
		// The show task is posted only when the mode flips, so repeated layouts with the same
		// result do not queue it again.
		if (controller.compactMode != compact) {
			controller.compactMode = compact;
			view.post(new ShowOverlayRunnable(0, controller));
		}
		// Width change is measured on the view that reported the layout, not on the root.
		boolean widthChanged = right - left != oldRight - oldLeft;
		if (!controller.compactMode && widthChanged) {
			view.post(new HideOverlayRunnable(0, controller));
		}
	}
}
