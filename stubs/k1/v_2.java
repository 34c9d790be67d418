// Stands in for ExoPlayer.Builder under the shrunk name k1.v_2 (a = build, giving the player
// adapter com.google.android.exoplayer2.j_2).
package k1;

import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.j_2;

public class v_2 {
    public final ExoPlayer.Builder builder;

    public v_2(Context context) {
        this.builder = new ExoPlayer.Builder(context);
    }

    public v_2(Context context, p_2 renderersFactory, q_2 mediaSourceFactory) {
        this.builder = new ExoPlayer.Builder(context, renderersFactory.a, mediaSourceFactory.get());
    }

    public final j_2 a() {
        return new j_2(builder.build());
    }

    public final j_2 build() {
        return a();
    }
}
