/*
 * Stand-in for ExoPlayer's Timeline as onTimelineChanged names it.
 */
package com.google.android.exoplayer2;

public final class TimelineInfo {
}
