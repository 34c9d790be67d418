package captions;

/**
 * Stand-in for ExoPlayer's SubtitleOutputBuffer (renamed): holds the decoded captions of one time.
 */
public abstract class CaptionOutputBuffer {

    public int flags;
    public long timeUs;
    public CaptionTrack subtitle;
    public long subsampleOffsetUs;

    public final void setFlags(int flags) {
        this.flags = flags;
    }

    public void setContent(long timeUs, CaptionTrack subtitle, long subsampleOffsetUs) {
        // Offset kept as given; ExoPlayer turns sample-relative into timeUs.
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }

    public abstract void reset();
}
