package tracks;

/**
 * Stand-in for ExoPlayer's TrackGroupArray (renamed): EMPTY is the empty array of track groups.
 */
public class TrackGroupInfo {
    public static final TrackGroupInfo EMPTY = new TrackGroupInfo();
}
