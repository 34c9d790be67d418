package I1;

import com.google.android.exoplayer2.Bundleable;

/**
 * Stand-in for ExoPlayer's TrackGroup (obfuscated as I1.D_2): i is its bundle creator, which
 * restores nothing; b is its track count.
 */
public class D_2 {

    public static final Bundleable.Creator i = bundle -> null;

    public int b;
}
