package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play services' internal Handler subclass (renamed): a plain Handler on the given
 * looper.
 */
public class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
