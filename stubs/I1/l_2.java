package I1;

/**
 * Stand-in for ExoPlayer's LoadEventInfo (obfuscated as I1.l_2).
 */
public class l_2 {
}
