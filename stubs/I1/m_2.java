package I1;

/**
 * Stand-in for ExoPlayer's MediaLoadData (obfuscated as I1.m_2).
 */
public class m_2 {
}
