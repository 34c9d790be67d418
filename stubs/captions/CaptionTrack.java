package captions;

import java.util.List;

/**
 * Stand-in for ExoPlayer's Subtitle (renamed): captions indexed by event time.
 */
public interface CaptionTrack {

    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<Caption> getCues(long timeUs);
}
