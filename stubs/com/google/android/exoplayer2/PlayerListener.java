/*
 * Stand-in for ExoPlayer's Player.Listener: the player's event callbacks.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.text.CueGroup;

import playback.MediaMetadata;

import java.util.List;

/**
 * Unlike ExoPlayer's Player.Listener, whose methods all have empty default bodies, every method
 * here is abstract, so an implementation must define each one.
 */
public interface PlayerListener {
    void onCues(CueGroup cueGroup);

    void onMediaItemTransition(MediaItem mediaItem, int reason);

    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onMetadata(Metadata metadata);

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

    void onPlayerError(PlaybackException error);

    void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition);

    void onSeekForwardIncrementChanged(int incrementMs);

    void onTracksChanged(SampleStream tracks);

    void onVideoSizeChanged(int width, int height);

    void onVolumeChanged(float volume);

    void onCues(List cues);

    void onDeviceVolumeChanged(int volume, boolean muted);

    void onIsPlayingChanged(boolean isPlaying);

    void onLoadingChanged(boolean isLoading);

    void onRenderedFirstFrame();

    void onTrackSelectionsChanged(SampleStream trackSelections);

    void onAudioSessionIdChanged(int audioSessionId);

    void onAvailableCommandsChanged(Commands commands);

    void onDeviceInfoChanged(DeviceInfo deviceInfo);

    void onPlayWhenReadyChanged(boolean playWhenReady);

    void onPlaybackSuppressionReasonChanged(int reason);

    void onRepeatModeChanged(int repeatMode);

    void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

    void onTimelineChanged(TimelineInfo timeline);

    void onPlayerStateChanged(int playbackState, boolean playWhenReady);
}
