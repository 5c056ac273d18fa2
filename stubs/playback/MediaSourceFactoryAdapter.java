/*
 * Stand-in for ExoPlayer's MediaSource.Factory: makes an item's media source over a data source
 * factory.
 */
package playback;

import media.MediaSource;

public final class MediaSourceFactoryAdapter {
    private final DataSourceFactory dataSourceFactory;

    public MediaSourceFactoryAdapter(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public MediaSource createMediaSource(MediaItemHolder mediaItem) {
        return new MediaSource(mediaItem.localConfiguration.uri, dataSourceFactory);
    }
}
