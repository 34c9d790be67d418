/*
 * Attaches itself as the view's touch listener and drives the picture through two matrices.
 * baseMatrix holds the fit computed by update, and zoomMatrix holds the user's pinch and drag.
 * apply draws the base fit followed by the zoom, so the zoom works in view coordinates. update
 * must run after a drawable is loaded and the view is laid out; otherwise the fit is skipped or
 * left as identity.
 */
package viewer;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch-zoom and drag for one picture (the media viewer, the opened image, the group image). While
 * enabled (from the start), the view draws through a matrix: update() fits the loaded drawable
 * into the view (centred, zoom 1), a pinch zooms between 1 and 3 times around the fingers, and a
 * drag moves a zoomed picture.
 */
public final class PreviewViewer implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * The pinch limit that onScale clamps the zoom to; the lower limit is 1.
     */
    public static final float MAX_SCALE = 3.0F;

    public final ImageView imageView;
    /**
     * When false, update does nothing, onTouch returns false and no pinch can begin.
     */
    public boolean enabled = true;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix zoomMatrix = new Matrix();
    public final ScaleGestureDetector scaleDetector;
    /**
     * The finger position from the last DOWN or MOVE, so each move translates only by the distance
     * since the previous event.
     */
    public float lastX;
    public float lastY;

    public PreviewViewer(ImageView imageView) {
        this.imageView = imageView;
        this.scaleDetector = new ScaleGestureDetector(imageView.getContext(), this);
        imageView.setOnTouchListener(this);
    }

    /**
     * Fits the current drawable into the view and drops any zoom. Does nothing while disabled or
     * before a drawable is set.
     */
    public void update() {
        if (!enabled) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // Padding is subtracted so the picture is fitted into the content area only.
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        baseMatrix.reset();
        // Before layout the sizes are zero, so the base stays identity and the picture draws at
        // its natural size until update runs again.
        if (viewWidth > 0 && viewHeight > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio; a 200x100 drawable in a 400x400 area is scaled by 2
            // and shifted 100 down.
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        zoomMatrix.reset();
        apply();
    }

    /**
     * The zoom holds equal x and y scale, so MSCALE_X alone is the current zoom. The base fit is
     * not included, so a fitted picture reads 1.
     */
    public float currentScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void apply() {
        Matrix drawMatrix = new Matrix(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!enabled || imageView.getDrawable() == null) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag moves the picture only with one finger, outside a pinch and above zoom 1.
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1 && currentScale() > 1.0F) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    apply();
                }
                // The position is updated even when nothing moved, so a drag right after a pinch
                // starts from the current finger.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // A picture at zoom 1 leaves swipes to the pager.
        return event.getActionMasked() == MotionEvent.ACTION_DOWN || currentScale() > 1.0F || scaleDetector.isInProgress();
    }

    /**
     * Clamps the target zoom, then turns it back into a relative factor. From 2.5 with a gesture
     * factor of 1.5, 3.75 is clamped to 3 and the applied factor becomes 1.2. Scale is never 0
     * because the zoom starts at identity and stays at 1 or more.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scale = currentScale();
        float factor = detector.getScaleFactor();
        float next = Math.max(1.0F, Math.min(MAX_SCALE, scale * factor));
        factor = next / scale;
        zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        // At zoom 1 the reset also drops any leftover drag offset, so the picture returns to the
        // centred fit.
        if (next == 1.0F) {
            zoomMatrix.reset();
        }
        apply();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning false while disabled means the detector never calls onScale.
        return enabled;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
