package playerutil;

import com.google.android.exoplayer2.util.FlagSet;

/**
 * Stand-in for ExoPlayer's ListenerSet (com.google.android.exoplayer2.util, renamed package): the
 * event given to each listener and the callback run with the flags of an iteration.
 */
public class ListenerSet {

    /**
     * ExoPlayer's Event is generic; this takes Object.
     */
    public interface Event {
        void invoke(Object listener);
    }

    public interface FlagsCallback {
        void invoke(Object listener, FlagSet flags);
    }
}
