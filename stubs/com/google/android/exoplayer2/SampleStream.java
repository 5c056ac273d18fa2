/*
 * Stand-in for ExoPlayer's track information as the track callbacks name it.
 */
package com.google.android.exoplayer2;

public final class SampleStream {
}
