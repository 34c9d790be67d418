package X1;

import com.google.android.exoplayer2.util.Assertions;

/**
 * Stand-in for ExoPlayer's Assertions (obfuscated as X1.a_2): hands on to the real
 * com.google.android.exoplayer2.util.Assertions.
 */
public class a_2 {

    public static void b(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
