// Stands in for Play services' Task implementation under the shrunk name app.tasks.A_2: b is its
// listener queue (a adds a completion listener), v() flushes it once the task is complete.
package app.tasks;

import java.util.ArrayList;
import java.util.List;

public class A_2 extends t3.g_2 {
    public final Queue b = new Queue();

    public void v() {
        if (isComplete()) {
            b.flush(this);
        }
    }

    // addOnSuccessListener
    public A_2 p(android.app.Activity activity, tasks.OnSuccessListener listener) {
        addSuccessListener(activity, listener);
        return this;
    }

    // addOnFailureListener
    public A_2 o(android.app.Activity activity, tasks.OnFailureListener listener) {
        addFailureListener(activity, listener);
        return this;
    }

    @Override
    public void setResult(Object value) {
        super.setResult(value);
        b.flush(this);
    }

    @Override
    public void setException(Exception e) {
        super.setException(e);
        b.flush(this);
    }

    public static final class Queue {
        private final List<t3.p_2> queued = new ArrayList<>();

        public synchronized void a(t3.p_2 listener) {
            queued.add(listener);
        }

        void flush(t3.g_2 task) {
            List<t3.p_2> run;
            synchronized (this) {
                run = new ArrayList<>(queued);
                queued.clear();
            }
            for (t3.p_2 listener : run) {
                listener.a.execute(() -> listener.b.onComplete(task));
            }
        }
    }
}
