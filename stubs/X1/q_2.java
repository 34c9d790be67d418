package X1;

/**
 * Stand-in for ExoPlayer's ListenerSet (obfuscated as X1.q_2): only its per-listener event
 * interface.
 */
public class q_2 {

    public interface a_2 {
        void invoke(Object listener);
    }
}
