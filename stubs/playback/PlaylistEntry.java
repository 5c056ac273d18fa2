/*
 * Stand-in for ExoPlayer's playlist media source holder: one entry and its uid.
 */
package playback;

import media.MediaSource;

public final class PlaylistEntry {
    public final Object uid = new Object();
    public final MediaSource mediaSource;

    public PlaylistEntry(MediaSource mediaSource, boolean useLazyPreparation) {
        // Lazy flag ignored.
        this.mediaSource = mediaSource;
    }
}
