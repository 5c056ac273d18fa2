/*
 * Stand-in for ExoPlayer's MediaSource: one playlist item's media, read from its URI.
 */
package media;

import android.net.Uri;

import playback.DataSourceFactory;

import util.Util;

import java.io.IOException;
import java.io.InputStream;

public final class MediaSource {
    /** A live stream has no known duration. */
    public final long durationUs = Util.TIME_UNSET;
    public final Uri uri;
    private final DataSourceFactory dataSourceFactory;

    public MediaSource(Uri uri, DataSourceFactory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Opens the media and reads its first bytes; throws when it does not answer. */
    public void open() throws IOException {
        try (InputStream in = dataSourceFactory.open(uri)) {
            in.read();
        }
    }
}
