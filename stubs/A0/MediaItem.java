/*
 * Stand-in for ExoPlayer's MediaItem as the listener callbacks name it.
 */
package A0;

public final class MediaItem {
}
