package captions;

/**
 * Stand-in for ExoPlayer's text Cue (renamed): one caption.
 */
public class Caption {
}
