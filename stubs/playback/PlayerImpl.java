/*
 * Stand-in for ExoPlayer's ExoPlayerImpl: a plain engine. It keeps the playlist it is given, and
 * prepare() (from idle only) reports buffering (2), opens the current item on the playback thread
 * and reports ready (3), or an error and idle (1) when the item does not answer. Volume and
 * play-when-ready are stored. All reports reach the listeners on the application looper.
 */
package playback;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import media.ShuffleOrder;

import util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public final class PlayerImpl implements Player {
    public final Looper applicationLooper;
    public final Handler applicationHandler;
    public final MediaSourceFactoryAdapter mediaSourceFactory;
    public final ListenerSet listeners;
    public final InternalPlayer internalPlayer;
    /** The playlist slots (MediaSourceInfo), in playlist order. */
    public final ArrayList playlist = new ArrayList();
    public ShuffleOrder shuffleOrder = new ShuffleOrder(new int[0], new Random());
    public PlaybackInfo playbackInfo;
    public int pendingOperationAcks;
    public int repeatMode;
    /** Only the current item is opened, when the player prepares. */
    public boolean useLazyPreparation = true;
    public boolean playWhenReady;
    public float playerVolume = 1.0f;

    public PlayerImpl(PlayerBuilder builder) {
        applicationLooper = builder.looper;
        applicationHandler = new Handler(applicationLooper);
        mediaSourceFactory = builder.mediaSourceFactory;
        listeners = new ListenerSet(applicationLooper);
        internalPlayer = new InternalPlayer(this);
        playbackInfo = new PlaybackInfo(new PlaylistTimeline(playlist, shuffleOrder), PlaybackInfo.NO_PERIOD, 0, 1);
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public int getCurrentWindowIndexInternal(PlaybackInfo info) {
        return info.timeline.isEmpty() ? 0 : info.timeline.getIndexOfUid(info.periodId.uid);
    }

    public int getCurrentWindowIndex() {
        return getCurrentWindowIndexInternal(playbackInfo);
    }

    public long getPositionForPlayback(PlaybackInfo info) {
        // Elapsed playback time is not added while playing, unlike ExoPlayer.
        return info.positionUs / 1000;
    }

    public long getCurrentPosition() {
        return getPositionForPlayback(playbackInfo);
    }

    /** The uid and position (us) of a window; an unset position is the window's start. Null if empty. */
    public Pair<Object, Long> getPeriodPosition(PlaylistTimeline timeline, int windowIndex, long positionMs) {
        if (timeline.isEmpty()) {
            return null;
        }
        return Pair.create(timeline.getUid(windowIndex), Util.toUs(positionMs == Util.TIME_UNSET ? 0 : positionMs));
    }

    /** The playback info moved to the given timeline and period position, in the same state. */
    public PlaybackInfo resolvePlaybackInfo(PlaybackInfo info, PlaylistTimeline timeline, Pair<Object, Long> periodPosition) {
        if (periodPosition == null) {
            return new PlaybackInfo(timeline, PlaybackInfo.NO_PERIOD, 0, info.playbackState);
        }
        return new PlaybackInfo(timeline, periodPosition.first, periodPosition.second, info.playbackState);
    }

    /** Takes the new playback info for operationAcks finished operations and reports a changed state. */
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, int operationAcks,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionMs,
            int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        // Only a playback state change is reported; the timeline, discontinuity and transition
        // arguments are ignored, unlike ExoPlayer.
        pendingOperationAcks -= operationAcks;
        int oldState = playbackInfo.playbackState;
        playbackInfo = info;
        if (info.playbackState != oldState) {
            reportPlaybackState();
        }
    }

    public void seekTo(int windowIndex, long positionMs, boolean repeatCurrentMediaItem) {
        verifyApplicationThread();
        PlaylistTimeline timeline = playbackInfo.timeline;
        // The playback thread is not told and no discontinuity is reported, unlike ExoPlayer.
        playbackInfo = resolvePlaybackInfo(playbackInfo, timeline, getPeriodPosition(timeline, windowIndex, positionMs));
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    @Override
    public void setVolume(float volume) {
        // Only stored, with no range check or audio change, unlike ExoPlayer, which keeps volume
        // within 0 to 1.
        playerVolume = volume;
    }

    @Override
    public void prepare() {
        if (playbackInfo.playbackState != 1) {
            return;
        }
        setPlaybackState(2);
        internalPlayer.handler.sendMessage(InternalPlayer.MSG_PREPARE, getCurrentWindowIndex()).sendToTarget();
    }

    public void release() {
        internalPlayer.release();
        listeners.release();
    }

    /** Called on the application thread when the playback thread has opened the current item. */
    void onSourceOpened(IOException error) {
        if (error == null) {
            setPlaybackState(3);
            return;
        }
        PlaybackException exception = new PlaybackException("Source error", error);
        listeners.send(listener -> listener.onPlayerError(exception));
        setPlaybackState(1);
    }

    private void setPlaybackState(int state) {
        playbackInfo = playbackInfo.withPlaybackState(state);
        reportPlaybackState();
    }

    private void reportPlaybackState() {
        int state = playbackInfo.playbackState;
        boolean ready = playWhenReady;
        listeners.send(listener -> listener.onPlayerStateChanged(state, ready));
    }
}
