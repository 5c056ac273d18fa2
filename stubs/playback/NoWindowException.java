/*
 * Stand-in for ExoPlayer's IllegalSeekPositionException: the start window is not in the timeline.
 */
package playback;

public final class NoWindowException extends IllegalStateException {
}
