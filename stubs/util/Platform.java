package util;

import com.google.android.exoplayer2.util.Util;

/**
 * Stand-in for ExoPlayer's Util.SDK_INT (renamed): the SDK level, taken from the real
 * com.google.android.exoplayer2.util.Util.
 */
public class Platform {
    public static final int SDK_INT = Util.SDK_INT;
}
