package app.work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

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
        // The check of i and the completion of j happen while holding the monitor of h, so code
        // synchronized on h cannot change i between them.
        synchronized (viewHolder1.h) {
            if (viewHolder1.i) {
                viewHolder1.j.j(new ListenableWorker.a_2.b_2());
            } else {
                viewHolder1.j.l(completer);
            }
        }
    }
}
