/*
 * Stand-in for ExoPlayer's track information as the track callbacks name it.
 */
package A0;

public final class SampleStream {
}
