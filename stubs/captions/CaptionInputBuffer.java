package captions;

/**
 * Stand-in for ExoPlayer's SubtitleInputBuffer (renamed): f is the sample time, f(flag) tests a
 * buffer flag and g() clears the buffer.
 */
public class CaptionInputBuffer {

    public int flags;
    public long f;

    public final boolean f(int flag) {
        return (flags & flag) == flag;
    }

    public void g() {
        flags = 0;
    }
}
