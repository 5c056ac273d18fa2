/*
 * Stand-in for ExoPlayer's PlaybackParameters (speed and pitch).
 */
package A0;

public final class PlaybackParameters {
}
