// Stands in for Play services' Task under the shrunk name t3.g_2: completes once with a result or
// an exception and then calls its listeners on the main looper (m is isSuccessful, i getResult).
package t3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean m() {
        return complete && exception == null;
    }

    /**
     * Unlike Play services' getResult, an incomplete task gives null rather than throwing, and a
     * failed one throws IllegalStateException rather than RuntimeExecutionException.
     */
    public synchronized Object i() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    private void finish(Object value, Exception e) {
        List<Runnable> run;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable r : run) {
            post(r);
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        post(r);
    }

    // addOnCompleteListener
    public g_2 addListener(c_2 listener) {
        whenComplete(() -> listener.onComplete(this));
        return this;
    }

    // addOnSuccessListener
    public g_2 addSuccessListener(Activity activity, tasks.OnSuccessListener listener) {
        // The activity is ignored, so the listener outlives it; Play services drops it when the
        // activity stops.
        whenComplete(() -> {
            if (m()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    // addOnFailureListener
    public g_2 addFailureListener(Activity activity, tasks.OnFailureListener listener) {
        whenComplete(() -> {
            if (getException() != null) {
                listener.onFailure(getException());
            }
        });
        return this;
    }
}
