/*
 * On each animation frame, copies the animator's current value into the target's G field and calls
 * the target's invalidate with its b field so it redraws; getAnimatedValue must return a Float, or
 * the cast throws ClassCastException.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class FloatAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final com.google.android.exoplayer2.ui.b_2 target;

    public FloatAnimationUpdater(com.google.android.exoplayer2.ui.b_2 target) {
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        com.google.android.exoplayer2.ui.b_2 target = this.target;
        target.G = (Float) valueAnimator.getAnimatedValue();
        target.invalidate(target.b);
    }
}
