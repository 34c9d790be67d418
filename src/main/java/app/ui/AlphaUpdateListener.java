/*
 * Copies each animation frame's value as alpha onto the overlay controller's background, center
 * and overlay views, so all three fade together.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
	public final OverlayController owner;
	
	public AlphaUpdateListener(OverlayController controller) {
		owner = controller;
	}
	
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		OverlayController controller = owner;
		// The animator must produce Float values, for example from ValueAnimator.ofFloat, or this
		// cast fails.
		float alpha = (Float) animation.getAnimatedValue();
		View view = controller.backgroundView;
		if (view != null) {
			view.setAlpha(alpha);
		}

		view = controller.centerView;
		if (view != null) {
			view.setAlpha(alpha);
		}

		view = controller.overlayView;
		if (view != null) {
			view.setAlpha(alpha);
		}
	}
}
