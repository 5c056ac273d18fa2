/*
 * Stand-in for ExoPlayer's MediaItem; this engine uses its local configuration (the URI).
 */
package playback;

public final class MediaItemHolder {
    public final MediaEntry localConfiguration;

    public MediaItemHolder(String mediaId, MediaSourceFactoryAdapter sourceFactory, MediaEntry localConfiguration,
            MediaTiming timing, MediaMetadata mediaMetadata, MediaOptions options) {
        this.localConfiguration = localConfiguration;
    }
}
