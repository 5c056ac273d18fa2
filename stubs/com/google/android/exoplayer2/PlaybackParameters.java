/*
 * Stand-in for ExoPlayer's PlaybackParameters (speed and pitch).
 */
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
