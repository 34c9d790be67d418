/*
 * Logs a warning with the exception for any failed task. Nothing else is done and no error reaches
 * the user.
 */
package handlers;

import android.util.Log;

import tasks.OnFailureListener;

/**
 * Failure listener of a background task whose failure needs no action but a log line (kind 16:
 * reading the Dynamic Link that opened the map screen).
 */
public final class IndexedFailureListener implements OnFailureListener {
    public final int kind;

    public IndexedFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        // The same tag and text are logged whatever the kind, so the exception itself is the only
        // thing that tells failures apart.
        Log.w("IndexedFailureListener", "task failed", e);
    }
}
