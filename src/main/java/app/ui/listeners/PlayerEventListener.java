/*
 * Listens to player events for MainActivity and acts only on playback state changes. Every other
 * callback, including both onCues overloads, has an empty body. State 1 runs setupPlayer and then
 * shows the loading dialog, and states 2 and 4 only show it. State 3 closes the dialog if it is
 * showing, and any other state does nothing.
 */
package app.ui.listeners;

import com.google.android.exoplayer2.Commands;
import com.google.android.exoplayer2.MediaItem;
import playback.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.PlayerListener;
import com.google.android.exoplayer2.PositionInfo;
import com.google.android.exoplayer2.SampleStream;
import com.google.android.exoplayer2.TimelineInfo;

import com.google.android.exoplayer2.DeviceInfo;

import com.google.android.exoplayer2.metadata.Metadata;

import android.app.Dialog;

import com.zenmeto.mmtv.ui.MainActivity;

import com.google.android.exoplayer2.text.CueGroup;

import java.util.List;

public final class PlayerEventListener implements PlayerListener {
    public final MainActivity activity;

    public PlayerEventListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Ignored, like every callback here except onPlayerStateChanged.
     */
    @Override // PlayerListener
    public final void onCues(CueGroup cueGroup) {
    }

    @Override // PlayerListener
    public final void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override // PlayerListener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override // PlayerListener
    public final void onMetadata(Metadata metadata) {
    }

    @Override // PlayerListener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * Playback errors are neither reported nor handled by this listener.
     */
    @Override // PlayerListener
    public final void onPlayerError(PlaybackException playbackException) {
    }

    @Override // PlayerListener
    public final void onPositionDiscontinuity(int i, PositionInfo positionInfo, PositionInfo positionInfo2) {
    }

    @Override // PlayerListener
    public final void onSeekForwardIncrementChanged(int i) {
    }

    @Override // PlayerListener
    public final void onTracksChanged(SampleStream sampleStream) {
    }

    @Override // PlayerListener
    public final void onVideoSizeChanged(int i, int i2) {
    }

    @Override // PlayerListener
    public final void onVolumeChanged(float f) {
    }

    /**
     * This List overload is separate from the CueGroup one above; both are ignored.
     */
    @Override // PlayerListener
    public final void onCues(List list) {
    }

    @Override // PlayerListener
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override // PlayerListener
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override // PlayerListener
    public final void onLoadingChanged(boolean z) {
    }

    @Override // PlayerListener
    public final void onRenderedFirstFrame() {
    }

    @Override // PlayerListener
    public final void onTrackSelectionsChanged(SampleStream sampleStream) {
    }

    @Override // PlayerListener
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override // PlayerListener
    public final void onAvailableCommandsChanged(Commands commands) {
    }

    @Override // PlayerListener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override // PlayerListener
    public final void onPlayWhenReadyChanged(boolean z) {
    }

    @Override // PlayerListener
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override // PlayerListener
    public final void onRepeatModeChanged(int i) {
    }

    @Override // PlayerListener
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    /**
     * Timeline changes are ignored; only onPlayerStateChanged affects the activity.
     */
    @Override // PlayerListener
    public final void onTimelineChanged(TimelineInfo timelineInfo) {
    }

    /**
     * The nested tests route by state. State 1 takes the else branch, states 2 and 4 fall through
     * to the shared showLoadingDialog call, state 3 returns early, and other states return without
     * action.
     */
    @Override // PlayerListener
    public final void onPlayerStateChanged(int i, boolean z) {
        MainActivity mainActivity = this.activity;
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    // Ready: close the loading dialog if it is showing
                    Dialog dialog = mainActivity.loadingDialog;
                    // The null check covers a dialog that was never created, and isShowing limits
                    // cancel to a dialog currently on screen.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.cancel();
                    }
                    return;
                }
                // Trace: state 4 passes both tests above and reaches showLoadingDialog, while
                // state 5 returns here.
                if (i != 4) {
                    return;
                }
            }
        } else {
            // State 1 is the only state that calls setupPlayer. It then leaves the if and reaches
            // the same showLoadingDialog call as states 2 and 4.
            mainActivity.setupPlayer();
        }
        // Shared by states 1, 2 and 4; it runs on every such event.
        mainActivity.showLoadingDialog();
    }
}
