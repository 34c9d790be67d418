// Stands in for ExoPlayer's MediaItem under the shrunk name com.google.android.exoplayer2.p_2
// (a = MediaItem.fromUri); item is the real media item.
package com.google.android.exoplayer2;

public final class p_2 {
    public final MediaItem item;

    public p_2(MediaItem item) {
        this.item = item;
    }

    public static p_2 a(String uri) {
        return new p_2(MediaItem.fromUri(uri));
    }
}
