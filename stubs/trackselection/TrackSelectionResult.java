package trackselection;

/**
 * Stand-in for ExoPlayer's TrackSelectorResult (renamed): the outcome of a track selection.
 */
public class TrackSelectionResult {
}
