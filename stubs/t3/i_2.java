// Stands in for Play services' TaskExecutors under the shrunk name t3.i_2: a is the main thread.
package t3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class i_2 {
    public static final Executor a = r -> new Handler(Looper.getMainLooper()).post(r);
}
