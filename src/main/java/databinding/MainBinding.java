/*
 * Gives the main layout's root and seven other views as final fields, set once by the constructor,
 * so the activity reads each through a field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding for layout main: the root and the child views MainActivity reads.
 */
public final class MainBinding {
    public final RelativeLayout rootView;
    public final TextView statusText;
    public final ImageView offVolume;
    public final ImageView onVolume;
    public final ImageView pauseButton;
    public final ImageView playButton;
    public final PlayerView playerView;
    public final RelativeLayout controlsLayout;

    /**
     * Copies each argument into the field of the same name without checks; the four ImageView
     * parameters sit side by side, so passing them out of order compiles and mixes up the volume
     * and play buttons.
     */
    public MainBinding(RelativeLayout rootView, TextView statusText, ImageView offVolume, ImageView onVolume,
            ImageView pauseButton, ImageView playButton, PlayerView playerView, RelativeLayout controlsLayout) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.offVolume = offVolume;
        this.onVolume = onVolume;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playerView = playerView;
        this.controlsLayout = controlsLayout;
    }
}
