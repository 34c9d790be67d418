package playerutil;

/**
 * Stand-in for ExoPlayer's Util (renamed package): hands on to the real
 * com.google.android.exoplayer2.util.Util.
 */
public class Util {

    public static long msToUs(long timeMs) {
        return com.google.android.exoplayer2.util.Util.msToUs(timeMs);
    }

    public static long usToMs(long timeUs) {
        return com.google.android.exoplayer2.util.Util.usToMs(timeUs);
    }
}
