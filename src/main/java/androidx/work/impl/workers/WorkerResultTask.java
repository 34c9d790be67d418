package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import app.future.ResultFuture;

/**
 * Completes the worker's future: with a retry result when its constraints are unmet,
 * otherwise with the given future.
 */
public final class WorkerResultTask implements Runnable {
    public final ResultFuture completer;
    public final ConstraintTrackingWorker viewHolder;

    public WorkerResultTask(final ConstraintTrackingWorker viewHolder1, final ResultFuture completer) {
        this.viewHolder = viewHolder1;
        this.completer = completer;
    }

    @Override
    public final void run() {
        ConstraintTrackingWorker viewHolder1 = this.viewHolder;
        ResultFuture completer = this.completer;
        // The check of mAreConstraintsUnmet and the completion of mFuture happen while holding
        // mLock, so code synchronized on mLock cannot change the flag between them.
        synchronized (viewHolder1.mLock) {
            if (viewHolder1.mAreConstraintsUnmet) {
                viewHolder1.mFuture.set(new ListenableWorker.Result.Retry());
            } else {
                viewHolder1.mFuture.setFuture(completer);
            }
        }
    }
}
