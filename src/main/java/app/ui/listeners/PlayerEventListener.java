package app.ui.listeners;

import A0.Commands;
import A0.MediaItem;
import playback.MediaMetadata;
import A0.PlaybackException;
import A0.PlaybackParameters;
import A0.PlayerListener;
import A0.PositionInfo;
import A0.SampleStream;
import A0.TimelineInfo;

import C1.DeviceInfo;

import T0.Metadata;

import android.app.Dialog;

import com.zenmeto.mmtv.ui.MainActivity;

import o1.CueGroup;

import java.util.List;

/**
 * Only onPlayerStateChanged acts; every other callback, including both onCues overloads, is an
 * empty body.
 */
public final class PlayerEventListener implements PlayerListener {
    public final MainActivity activity;

    public PlayerEventListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // A0.PlayerListener
    public final void onCues(CueGroup cueGroup) {
    }

    @Override // A0.PlayerListener
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override // A0.PlayerListener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override // A0.PlayerListener
    public final void onMetadata(Metadata metadata) {
    }

    @Override // A0.PlayerListener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override // A0.PlayerListener
    public final void onPlayerError(PlaybackException playbackException) {
    }

    @Override // A0.PlayerListener
    public final void onPositionDiscontinuity(int i, PositionInfo positionInfo, PositionInfo positionInfo2) {
    }

    @Override // A0.PlayerListener
    public final void onSeekForwardIncrementChanged(int i) {
    }

    @Override // A0.PlayerListener
    public final void onTracksChanged(SampleStream sampleStream) {
    }

    @Override // A0.PlayerListener
    public final void onVideoSizeChanged(int i, int i2) {
    }

    @Override // A0.PlayerListener
    public final void onVolumeChanged(float f) {
    }

    @Override // A0.PlayerListener
    public final void onCues(List list) {
    }

    @Override // A0.PlayerListener
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override // A0.PlayerListener
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override // A0.PlayerListener
    public final void onLoadingChanged(boolean z) {
    }

    @Override // A0.PlayerListener
    public final void onRenderedFirstFrame() {
    }

    @Override // A0.PlayerListener
    public final void onTrackSelectionsChanged(SampleStream sampleStream) {
    }

    @Override // A0.PlayerListener
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override // A0.PlayerListener
    public final void onAvailableCommandsChanged(Commands commands) {
    }

    @Override // A0.PlayerListener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override // A0.PlayerListener
    public final void onPlayWhenReadyChanged(boolean z) {
    }

    @Override // A0.PlayerListener
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override // A0.PlayerListener
    public final void onRepeatModeChanged(int i) {
    }

    @Override // A0.PlayerListener
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override // A0.PlayerListener
    public final void onTimelineChanged(TimelineInfo timelineInfo) {
    }

    /**
     * The flag z is ignored; only the state value i counts.
     */
    @Override // A0.PlayerListener
    public final void onPlayerStateChanged(int i, boolean z) {
        MainActivity mainActivity = this.activity;
        // State 1 first rebuilds the player with setupPlayer. States 1, 2 and 4 then fall through
        // to show the loading dialog. State 3 closes it and returns. Any other value does nothing.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    // Ready: close the loading dialog if it is showing
                    Dialog dialog = mainActivity.loadingDialog;
                    // The dialog may be null or already hidden; cancel runs only on one that is
                    // showing.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                    return;
                }
                if (i != 4) {
                    return;
                }
            }
        } else {
            mainActivity.setupPlayer();
        }
        // Reached only for states 1, 2 and 4.
        mainActivity.showLoadingDialog();
    }
}
