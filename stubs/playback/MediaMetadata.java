/*
 * Stand-in for ExoPlayer's MediaMetadata (title, artist...): only the empty value is used.
 */
package playback;

public final class MediaMetadata {
    public static final MediaMetadata EMPTY = new MediaMetadata();

    private MediaMetadata() {
    }
}
