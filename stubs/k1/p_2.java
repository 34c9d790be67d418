// Stands in for ExoPlayer.Builder's renderers-factory supplier under the shrunk name k1.p_2.
package k1;

import com.google.android.exoplayer2.RenderersFactory;

public final class p_2 {
    public final RenderersFactory a;

    public p_2(RenderersFactory renderersFactory) {
        this.a = renderersFactory;
    }
}
