package l1;

/**
 * Stand-in for ExoPlayer's AnalyticsListener (obfuscated as l1.b_2), with its event time (a_2).
 */
public interface b_2 {

    class a_2 {
    }
}
