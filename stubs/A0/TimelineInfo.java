/*
 * Stand-in for ExoPlayer's Timeline as onTimelineChanged names it.
 */
package A0;

public final class TimelineInfo {
}
