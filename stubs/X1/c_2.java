package X1;

import com.google.android.exoplayer2.Bundleable;

import java.util.List;

/**
 * Stand-in for ExoPlayer's BundleableUtil (obfuscated as X1.c_2): a() rebuilds a list of values
 * from their bundles with the given creator.
 */
public class c_2 {

    public static T3.K_2 a(Bundleable.Creator creator, List bundles) {
        // Ignores both arguments; ExoPlayer builds one value per bundle.
        return new T3.K_2();
    }
}
