/*
 * Stand-in for ExoPlayer's CueGroup (the subtitle cues of one moment).
 */
package com.google.android.exoplayer2.text;

public final class CueGroup {
}
