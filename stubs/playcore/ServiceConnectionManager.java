// Stands in for Play Core's service connection (never made here: the review client keeps it null).
package playcore;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.tasks.ResultSource;

public final class ServiceConnectionManager {
    public final Object lock = new Object();
    public final Set<ResultSource> pendingSources = new HashSet<>();
    public final AtomicInteger bindCount = new AtomicInteger();
    public final Logger logger = new Logger("ServiceConnectionManager");

    public Handler getHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
