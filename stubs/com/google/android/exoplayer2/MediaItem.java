/*
 * Stand-in for ExoPlayer's MediaItem as the listener callbacks name it.
 */
package com.google.android.exoplayer2;

public final class MediaItem {
}
