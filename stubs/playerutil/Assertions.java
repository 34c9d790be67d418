package playerutil;

/**
 * Stand-in for ExoPlayer's Assertions (renamed package): hands on to the real
 * com.google.android.exoplayer2.util.Assertions.
 */
public class Assertions {

    public static void checkArgument(boolean expression) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(expression);
    }
}
