/*
 * A snapshot of player state. Each copyWith method builds a new instance that replaces one group
 * of fields and carries every other field over. createInitial supplies the starting values.
 * getCurrentPositionUs extrapolates the position from the stored position, its update time and the
 * playback speed, but only while isPlaying holds. The buffered and position fields are volatile
 * and non-final, so another thread may update them after construction. Among the copies, only
 * copyWithNewPosition stamps a new positionUpdateTimeMs; the others keep the old one.
 */
package app.callbacks2;

import android.os.SystemClock;

import collect.ImmutableLists;

import com.google.android.exoplayer2.D_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.List;

import playerutil.Util;
import trackselection.TrackSelectionResult;
import tracks.TrackGroupInfo;

@Deprecated
public final class PlaybackInfo {

	/**
	 * A shared id built around a fresh Object; createInitial uses it for both the playing period
	 * and the loading period.
	 */
	public static final MediaSource.MediaPeriodId UNSET_PERIOD_ID = new MediaSource.MediaPeriodId(new Object());
	public final boolean isLoading;
	public final int playbackState;
	public final long requestedPositionUs;
	public final long durationUs;
	public final TrackSelectionResult trackSelection;
	public final MediaSource.MediaPeriodId periodId;
	public final MediaSource.MediaPeriodId loadingPeriodId;
	public final D_2 player;
	public final TrackGroupInfo trackGroupInfo;
	public final int playbackSuppressionReason;
	public final ExoPlaybackException playbackError;
	public final List<Metadata> staticMetadata;
	public final boolean playWhenReady;
	public final PlaybackParameters playbackParameters;
	/**
	 * Unlike most fields, this one and the three below it are non-final and volatile, so writes on
	 * one thread become visible to readers calling getCurrentPositionUs on another.
	 */
	public volatile long bufferedPositionUs;
	public volatile long totalBufferedDurationUs;
	public volatile long positionUs;
	/**
	 * The SystemClock.elapsedRealtime reading, in milliseconds, taken when positionUs was
	 * recorded; getCurrentPositionUs measures elapsed time from it.
	 */
	public volatile long positionUpdateTimeMs;
	public final boolean offloadEnabled;

	public PlaybackInfo(D_2 player, MediaSource.MediaPeriodId periodId, long requestedPositionUs, long durationUs,
			int playbackState, ExoPlaybackException playbackError, boolean isLoading, TrackGroupInfo trackGroupInfo,
			TrackSelectionResult trackSelection, List<Metadata> staticMetadata,
			MediaSource.MediaPeriodId loadingPeriodId, boolean playWhenReady, int playbackSuppressionReason,
			PlaybackParameters playbackParameters, long bufferedPositionUs, long totalBufferedDurationUs,
			long positionUs, long positionUpdateTimeMs, boolean offloadEnabled) {
		this.player = player;
		this.periodId = periodId;
		this.requestedPositionUs = requestedPositionUs;
		this.durationUs = durationUs;
		this.playbackState = playbackState;
		this.playbackError = playbackError;
		this.isLoading = isLoading;
		this.trackGroupInfo = trackGroupInfo;
		this.trackSelection = trackSelection;
		this.staticMetadata = staticMetadata;
		this.loadingPeriodId = loadingPeriodId;
		this.playWhenReady = playWhenReady;
		this.playbackSuppressionReason = playbackSuppressionReason;
		this.playbackParameters = playbackParameters;
		this.bufferedPositionUs = bufferedPositionUs;
		this.totalBufferedDurationUs = totalBufferedDurationUs;
		this.positionUs = positionUs;
		this.positionUpdateTimeMs = positionUpdateTimeMs;
		this.offloadEnabled = offloadEnabled;
	}

	public static PlaybackInfo createInitial(TrackSelectionResult trackSelection) {
		// Starts with playbackState 1, duration 0, no error, empty track info and metadata,
		// playWhenReady false and default parameters; because the state is not 3, isPlaying is
		// false and the position reads as the stored 0.
		return new PlaybackInfo(D_2.b, UNSET_PERIOD_ID, -9223372036854775807L, 0L, 1, null, false, TrackGroupInfo.EMPTY, trackSelection, ImmutableLists.EMPTY, UNSET_PERIOD_ID, false, 0, PlaybackParameters.DEFAULT, 0L, 0L, 0L, 0L, false);
	}

	/**
	 * Replaces only the error; passing null yields a copy with no error.
	 */
	public final PlaybackInfo copyWithPlaybackError(ExoPlaybackException playbackError) {
		return new PlaybackInfo(player, periodId, requestedPositionUs, durationUs, playbackState, playbackError, isLoading, trackGroupInfo, trackSelection, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, positionUpdateTimeMs, offloadEnabled);
	}

	public final long getCurrentPositionUs() {
		long time;
		// While not playing, the stored position is returned as is, without extrapolation.
		if (!isPlaying()) {
			time = this.positionUs;
		} else {
			long lastPositionUs;
			// Reads both volatile fields until they come from the same update.
			do {
				time = this.positionUpdateTimeMs;
				lastPositionUs = this.positionUs;
			} while (time != this.positionUpdateTimeMs);

			// Extrapolates by elapsed real time scaled by playbackParameters.speed: at 1.5, 2000
			// ms after a stored 10 s gives 13 s.
			time = SystemClock.elapsedRealtime() - time;
			// The product of elapsed milliseconds and speed is cast from float to long, which
			// truncates toward zero, so a fractional millisecond is dropped.
			time = Util.msToUs(Util.usToMs(lastPositionUs) + (long) ((float) time * this.playbackParameters.speed));
		}

		return time;
	}

	public final boolean isPlaying() {
		// Playing means state 3, with playWhenReady set and suppression reason 0; any other
		// combination returns false, which freezes the reported position.
		return this.playbackState == 3 && this.playWhenReady && this.playbackSuppressionReason == 0;
	}

	/**
	 * Takes the new period, positions, tracks and metadata, and stamps positionUpdateTimeMs with
	 * the current elapsed real time, so extrapolation starts from this call.
	 */
	public final PlaybackInfo copyWithNewPosition(MediaSource.MediaPeriodId periodId, long positionUs, long requestedPositionUs, long durationUs, long totalBufferedDurationUs, TrackGroupInfo trackGroupInfo, TrackSelectionResult trackSelection, List<Metadata> staticMetadata) {
		return new PlaybackInfo(this.player, periodId, requestedPositionUs, durationUs, this.playbackState, this.playbackError, this.isLoading, trackGroupInfo, trackSelection, staticMetadata, this.loadingPeriodId, this.playWhenReady, this.playbackSuppressionReason, this.playbackParameters, this.bufferedPositionUs, totalBufferedDurationUs, positionUs, SystemClock.elapsedRealtime(), this.offloadEnabled);
	}

	/**
	 * Only the parameters change, while the stored position and its time stamp stay; the next
	 * getCurrentPositionUs therefore applies the new speed to all the time elapsed since the last
	 * position update.
	 */
	public final PlaybackInfo copyWithPlaybackParameters(PlaybackParameters playbackParameters) {
		return new PlaybackInfo(player, periodId, requestedPositionUs, durationUs, playbackState, playbackError, isLoading, trackGroupInfo, trackSelection, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, positionUpdateTimeMs, offloadEnabled);
	}

	public final PlaybackInfo copyWithLoadingPeriodId(MediaSource.MediaPeriodId loadingPeriodId) {
		return new PlaybackInfo(player, periodId, requestedPositionUs, durationUs, playbackState, playbackError, isLoading, trackGroupInfo, trackSelection, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, positionUpdateTimeMs, offloadEnabled);
	}

	/**
	 * Arguments come in the order reason then flag, the reverse of their order in the constructor.
	 */
	public final PlaybackInfo copyWithPlayWhenReady(int playbackSuppressionReason, boolean playWhenReady) {
		return new PlaybackInfo(player, periodId, requestedPositionUs, durationUs, playbackState, playbackError, isLoading, trackGroupInfo, trackSelection, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, positionUpdateTimeMs, offloadEnabled);
	}

	/**
	 * Replaces the D_2 value held in player and keeps both period ids as they are.
	 */
	public final PlaybackInfo copyWithTimeline(D_2 timeline) {
		return new PlaybackInfo(timeline, periodId, requestedPositionUs, durationUs, playbackState, playbackError, isLoading, trackGroupInfo, trackSelection, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, positionUpdateTimeMs, offloadEnabled);
	}

	/**
	 * Moving into or out of state 3 changes isPlaying, and so whether getCurrentPositionUs
	 * extrapolates.
	 */
	public final PlaybackInfo copyWithPlaybackState(int playbackState) {
		return new PlaybackInfo(player, periodId, requestedPositionUs, durationUs, playbackState, playbackError, isLoading, trackGroupInfo, trackSelection, staticMetadata, loadingPeriodId, playWhenReady, playbackSuppressionReason, playbackParameters, bufferedPositionUs, totalBufferedDurationUs, positionUs, positionUpdateTimeMs, offloadEnabled);
	}
}
