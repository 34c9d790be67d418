package util;

import com.google.android.exoplayer2.util.Assertions;

/**
 * Stand-in for ExoPlayer's Assertions (renamed): hands on to the real
 * com.google.android.exoplayer2.util.Assertions.
 */
public class Checks {

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
