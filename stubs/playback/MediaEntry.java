/*
 * Stand-in for ExoPlayer's MediaItem.LocalConfiguration; only the URI is used by this engine.
 */
package playback;

import android.net.Uri;

import java.util.List;

public final class MediaEntry {
    public final Uri uri;

    public MediaEntry(Uri uri, String mimeType, DrmSessionFactory drmSessionFactory, Object adsConfiguration,
            List streamKeys, String customCacheKey, List subtitleConfigurations, Object tag) {
        this.uri = uri;
    }
}
