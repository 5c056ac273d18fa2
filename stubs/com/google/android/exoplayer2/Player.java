/*
 * Stand-in for ExoPlayer's Player interface: the calls the player's controls make.
 */
package com.google.android.exoplayer2;

public interface Player {
    void setVolume(float volume);

    void setPlayWhenReady(boolean playWhenReady);

    void prepare();
}
