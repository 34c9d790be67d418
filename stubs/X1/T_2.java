package X1;

import com.google.android.exoplayer2.util.Util;

/**
 * Stand-in for ExoPlayer's Util (obfuscated as X1.T_2): the SDK level, taken from the real
 * com.google.android.exoplayer2.util.Util.
 */
public class T_2 {
    public static final int a = Util.SDK_INT;
}
