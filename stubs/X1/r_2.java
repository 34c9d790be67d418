package X1;

import com.google.android.exoplayer2.util.Log;

/**
 * Stand-in for ExoPlayer's Log (obfuscated as X1.r_2): hands on to the real
 * com.google.android.exoplayer2.util.Log.
 */
public class r_2 {

    public static void d(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
