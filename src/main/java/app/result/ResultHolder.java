/*
 * An abstract holder typed by Result that only declares a callback receiving a Status.
 */
package app.result;

import com.google.android.gms.common.api.Status;

public abstract class ResultHolder<R extends Result> {

    public interface StatusCallback {
        void onResult(Status status);
    }
}
