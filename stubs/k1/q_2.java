// Stands in for ExoPlayer.Builder's media-source-factory supplier under the shrunk name k1.q_2: the
// default media source factory for the given context.
package k1;

import android.content.Context;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;

public final class q_2 {
    public final Context a;

    public q_2(Context context) {
        this.a = context;
    }

    public MediaSource.Factory get() {
        return new DefaultMediaSourceFactory(a);
    }
}
