/*
 * Holds one final field, set once in the constructor, and has no behaviour of its own.
 */
package app.callbacks2;

import trackselection.TrackSelectionResult;

/**
 * The player state a tracks change is read from: i is the current track selection, whose d holds
 * the tracks.
 */
public final class D0_2 {
    public final TrackSelectionResult i;

    public D0_2(TrackSelectionResult i) {
        this.i = i;
    }
}
