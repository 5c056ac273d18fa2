/*
 * Stand-in for ExoPlayer's MediaItem.RequestMetadata: only the default value is used.
 */
package playback;

public final class MediaOptions {
    public static final MediaOptions DEFAULT = new MediaOptions();

    private MediaOptions() {
    }
}
