/*
 * Times below zero get an empty list and see event index 0 still ahead; times from zero on get the
 * stored cue list and no next event, returned as -1.
 */
package app.decoder;

import captions.Caption;
import captions.CaptionTrack;

import util.Checks;

import java.util.Collections;
import java.util.List;

/**
 * Subtitle with a single event at time zero that carries all of its cues.
 */
@Deprecated
public final class SubtitleSet implements CaptionTrack {
    /**
     * Kept as given and returned as is by getCues.
     */
    public final List<Caption> cues;
    public SubtitleSet(List<Caption> cues) { this.cues = cues; }
    @Override public final int getNextEventTimeIndex(long timeUs) { return timeUs < 0 ? 0 : -1; }
    @Override public final long getEventTime(int index) { Checks.checkArgument(index == 0); return 0; }
    @Override public final List<Caption> getCues(long timeUs) { return timeUs >= 0 ? cues : Collections.emptyList(); }
    @Override public final int getEventTimeCount() { return 1; }
}
