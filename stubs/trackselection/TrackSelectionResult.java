package trackselection;

import com.google.android.exoplayer2.Tracks;

/**
 * Stand-in for ExoPlayer's TrackSelectorResult (renamed): the outcome of a track selection; d is
 * the tracks it selected from.
 */
public class TrackSelectionResult {
    public Tracks d = Tracks.EMPTY;
}
